/*
 * Connects an AtlasFragment to its inflated layout. The constructor looks up the top bar and the
 * RecyclerView by id and stores them in the fragment's fields, and unbind clears those fields
 * again. Each binding can be unbound only once; a second call throws.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class AtlasFragment_ViewBinding implements Unbinder {
  private AtlasFragment target;

  @UiThread
  public AtlasFragment_ViewBinding(AtlasFragment target, View source) {
    this.target = target;

    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
    target.atlasView = Utils.findRequiredViewAsType(source, R.id.atlasView, "field 'atlasView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTopBar = null;
    target.atlasView = null;
  }
}
