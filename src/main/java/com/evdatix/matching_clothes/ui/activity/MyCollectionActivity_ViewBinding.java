/*
 * Connects MyCollectionActivity's ten annotated view fields to the views found by id under a root
 * view. Four of those views, the back image, the edit label, select-all and delete, route their
 * taps to the one MyCollectionActivity.onClick, which switches on the view id. unbind clears every
 * field and each of those four listeners exactly once, and throws on a second call.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View imageBackView;

  private View tvEditView;

  private View selectAllView;

  private View toDeleteView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view is
    // of a different type.
    target.collectionView = Utils.findRequiredViewAsType(source, R.id.collectionView, "field 'collectionView'", RecyclerView.class);
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // Each clickable view is kept in its own field so that unbind can remove its listener.
    imageBackView = view;
    // The debouncing wrapper collapses quick repeated taps into one call before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.temTitle = Utils.findRequiredViewAsType(source, R.id.temTitle, "field 'temTitle'", TextView.class);
    // tvEdit is looked up as a plain view first so that the same instance can be cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataMessage = Utils.findRequiredViewAsType(source, R.id.data_message, "field 'dataMessage'", RelativeLayout.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", LinearLayout.class);
    target.select_container = Utils.findRequiredViewAsType(source, R.id.select_container, "field 'select_container'", LinearLayout.class);
    // select_all and to_delete are wired the same way and also go through the shared onClick.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'onClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_delete, "field 'to_delete' and method 'onClick'");
    target.to_delete = Utils.castView(view, R.id.to_delete, "field 'to_delete'", TextView.class);
    toDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionView = null;
    target.my_topbar = null;
    target.imageBack = null;
    target.temTitle = null;
    target.tvEdit = null;
    target.dataMessage = null;
    target.noMessage = null;
    target.select_container = null;
    target.select_all = null;
    target.to_delete = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    toDeleteView.setOnClickListener(null);
    toDeleteView = null;
  }
}
