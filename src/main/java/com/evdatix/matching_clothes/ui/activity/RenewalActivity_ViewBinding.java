/*
 * Connects RenewalActivity's top bar and back image fields to the views found by id under a root
 * view, and routes back-image taps to RenewalActivity.onClick. The one-argument constructor uses
 * the window's decor view as that root.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class RenewalActivity_ViewBinding implements Unbinder {
  private RenewalActivity target;

  private View imageBackView;

  public RenewalActivity_ViewBinding(RenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewalActivity_ViewBinding(final RenewalActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // Kept so that unbind can detach the click listener, and wrapped in a debouncing listener so
    // quick repeated taps count once.
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenewalActivity target = this.target;
    // A second unbind fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
