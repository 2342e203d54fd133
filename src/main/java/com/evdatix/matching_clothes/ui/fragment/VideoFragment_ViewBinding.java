/*
 * Binds VideoFragment's annotated fields to views in its inflated layout and sends clicks on the
 * two tab containers to the fragment's onClick. The constructor finds every view and attaches
 * debounced listeners, keeping the two clickable views so unbind can detach them later. unbind
 * nulls the fragment's fields and may run only once.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View linActressWearView;
  private View linMaleStarWearView;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if an id is missing, so the layout must contain
    // all six ids.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.linActressWear, "field 'linActressWear' and method 'onClick'");
    target.linActressWear = Utils.castView(view, R.id.linActressWear, "field 'linActressWear'", LinearLayout.class);
    linActressWearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleActressWear = Utils.findRequiredViewAsType(source, R.id.titleActressWear, "field 'titleActressWear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linMaleStarWear, "field 'linMaleStarWear' and method 'onClick'");
    target.linMaleStarWear = Utils.castView(view, R.id.linMaleStarWear, "field 'linMaleStarWear'", LinearLayout.class);
    linMaleStarWearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleMaleStarWear = Utils.findRequiredViewAsType(source, R.id.titleMaleStarWear, "field 'titleMaleStarWear'", TextView.class);
    target.collocationView = Utils.findRequiredViewAsType(source, R.id.collocationView, "field 'collocationView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.linActressWear = null;
    target.titleActressWear = null;
    target.linMaleStarWear = null;
    target.titleMaleStarWear = null;
    target.collocationView = null;

    // Listeners are removed through the saved references, because the fragment's fields are
    // already null; each listener captures the fragment.
    linActressWearView.setOnClickListener(null);
    linActressWearView = null;
    linMaleStarWearView.setOnClickListener(null);
    linMaleStarWearView = null;
  }
}
