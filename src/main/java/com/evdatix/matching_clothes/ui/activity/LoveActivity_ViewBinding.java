/*
 * Wires LoveActivity's view fields to the views of a given root, looking up each id and casting it
 * to the field's type. The back image and both titles get debounced listeners that forward to
 * LoveActivity.onClick, where the id picks the action. unbind clears all six fields and the three
 * listeners, and throws if the bindings are already cleared.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.view.Indicator2;

public class LoveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value here as a sign the bindings were already
   * cleared.
   */
  private LoveActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View imageBackView;
  private View audioTitleView;
  private View videoTitleView;

  public LoveActivity_ViewBinding(LoveActivity target) {
    // Uses the decor view as root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public LoveActivity_ViewBinding(final LoveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with this description in the
    // message.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator2.class);
    // Both titles share onClick with the back image, and the view id decides which page is shown.
    view = Utils.findRequiredView(source, R.id.audio_title, "field 'audioTitle' and method 'onClick'");
    target.audioTitle = Utils.castView(view, R.id.audio_title, "field 'audioTitle'", TextView.class);
    audioTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'onClick'");
    target.videoTitle = Utils.castView(view, R.id.video_title, "field 'videoTitle'", TextView.class);
    videoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoveActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_topbar = null;
    target.imageBack = null;
    target.indicator = null;
    target.audioTitle = null;
    target.videoTitle = null;
    target.viewPager = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    audioTitleView.setOnClickListener(null);
    audioTitleView = null;
    videoTitleView.setOnClickListener(null);
    videoTitleView = null;
  }
}
