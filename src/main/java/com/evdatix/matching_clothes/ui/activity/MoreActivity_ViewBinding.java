/*
 * Connects MoreActivity's annotated view fields to the views found by id under a root view, and
 * routes taps on the back image to MoreActivity.onClick. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work once, clearing the fields
 * and the click listener, and throws if it is called again.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View imageBackView;

  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when the id is not present under
    // source.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.temTitle = Utils.findRequiredViewAsType(source, R.id.temTitle, "field 'temTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    imageBackView = view;
    // The debouncing listener collapses quick repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreView = Utils.findRequiredViewAsType(source, R.id.moreView, "field 'moreView'", RecyclerView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.temTitle = null;
    target.imageBack = null;
    target.moreView = null;
    target.textGuide = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
