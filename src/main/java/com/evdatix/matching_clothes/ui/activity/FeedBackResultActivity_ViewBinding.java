/*
 * Connects FeedBackResultActivity's five view fields to its layout and sends clicks on the back
 * arrow to the activity's onClick(View). The constructor looks up each id under the root view and
 * throws if an id is missing or the view has the wrong type. unbind clears the fields and the
 * listener, and it throws if called a second time.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  private FeedBackResultActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back arrow.
   */
  private View imageBackView;

  @UiThread
  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackResultActivity_ViewBinding(final FeedBackResultActivity target, View source) {
    this.target = target;

    View view;
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops a second click that arrives before the first is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", LinearLayout.class);
    target.dataMessage = Utils.findRequiredViewAsType(source, R.id.data_message, "field 'dataMessage'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_list_rec_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_topbar = null;
    target.iv_back = null;
    target.noMessage = null;
    target.dataMessage = null;
    target.mRecyclerView = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
