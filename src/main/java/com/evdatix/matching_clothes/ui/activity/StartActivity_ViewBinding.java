/*
 * Binds StartActivity's two FrameLayout fields to views looked up by id under a given root, which
 * defaults to the activity's decor view. A lookup throws when its view is missing or of the wrong
 * type. unbind clears both fields and the stored target, and rejects a second call.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.start_splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.rl_splash = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'rl_splash'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.rl_splash = null;
  }
}
