/*
 * Binds the arrow, title and root fields of CommonTitleBar to views found under a source view and
 * routes taps on root to onViewClicked. unbind reverses this and may be called only once.
 */
package com.evdatix.matching_clothes.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class CommonTitleBar_ViewBinding implements Unbinder {
  private CommonTitleBar target;

  private View rootView;

  public CommonTitleBar_ViewBinding(CommonTitleBar target) {
    // Uses the bar itself as the source, so the lookups search the bar's own inflated hierarchy.
    this(target, target);
  }

  public CommonTitleBar_ViewBinding(final CommonTitleBar target, View source) {
    this.target = target;

    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    View view;
    // findRequiredView fails if R.id.root is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonTitleBar target = this.target;
    // A cleared target marks a second unbind, which throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowView = null;
    target.titleView = null;
    target.root = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
