/*
 * Binds a CompleteFragment to its layout. The constructor fills the top bar, the record list and
 * the empty-records panel from the source view by id. unbind drops its own reference first, then
 * nulls all three fields, and it throws if it is called a second time.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  @UiThread
  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
    target.completeView = Utils.findRequiredViewAsType(source, R.id.completeView, "field 'completeView'", RecyclerView.class);
    target.none_records = Utils.findRequiredViewAsType(source, R.id.none_records, "field 'none_records'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTopBar = null;
    target.completeView = null;
    target.none_records = null;
  }
}
