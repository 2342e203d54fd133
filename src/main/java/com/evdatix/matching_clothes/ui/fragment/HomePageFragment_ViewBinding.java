/*
 * Wires a HomePageFragment to its layout. The constructor finds the top bar, the banner, four
 * RecyclerViews and two LinearLayouts by id. It attaches a debounced click listener to both the
 * recommendFemale and recommendMale views, and each listener forwards to the fragment's onClick.
 * unbind clears every field and detaches both listeners, and it can be called only once.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after
   * target.recommendFemale has been nulled.
   */
  private View recommendFemaleClickTarget;

  private View recommendMaleClickTarget;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.styleView = Utils.findRequiredViewAsType(source, R.id.styleView, "field 'styleView'", RecyclerView.class);
    target.guideView = Utils.findRequiredViewAsType(source, R.id.guideView, "field 'guideView'", RecyclerView.class);
    // The same view is cast into the LinearLayout field and given the listener. Both clicks reach
    // the one onClick, which receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.recommendFemale, "field 'recommendFemale' and method 'onClick'");
    target.recommendFemale = Utils.castView(view, R.id.recommendFemale, "field 'recommendFemale'", LinearLayout.class);
    recommendFemaleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recommendFemaleView = Utils.findRequiredViewAsType(source, R.id.recommendFemaleView, "field 'recommendFemaleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommendMale, "field 'recommendMale' and method 'onClick'");
    target.recommendMale = Utils.castView(view, R.id.recommendMale, "field 'recommendMale'", LinearLayout.class);
    recommendMaleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recommendMaleView = Utils.findRequiredViewAsType(source, R.id.recommendMaleView, "field 'recommendMaleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.banner = null;
    target.styleView = null;
    target.guideView = null;
    target.recommendFemale = null;
    target.recommendFemaleView = null;
    target.recommendMale = null;
    target.recommendMaleView = null;

    // The saved references remove the listeners after the fields are cleared, so the views no
    // longer call back into the fragment.
    recommendFemaleClickTarget.setOnClickListener(null);
    recommendFemaleClickTarget = null;
    recommendMaleClickTarget.setOnClickListener(null);
    recommendMaleClickTarget = null;
  }
}
