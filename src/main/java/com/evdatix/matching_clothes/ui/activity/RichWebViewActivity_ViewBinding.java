/*
 * Connects RichWebViewActivity's annotated fields to views in its layout and routes the back
 * image's clicks to its onClick. The constructor looks up each id in the source view, casts it and
 * stores it in the activity. unbind reverses this and may run only once.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.view.RichEditor;

public class RichWebViewActivity_ViewBinding implements Unbinder {
  private RichWebViewActivity target;

  private View imageBackView;

  @UiThread
  public RichWebViewActivity_ViewBinding(RichWebViewActivity target) {
    // The window's decor view is the root that is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichWebViewActivity_ViewBinding(final RichWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // Required lookups throw IllegalStateException naming the field when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debouncing drops taps that arrive before the previous click has been dispatched, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.temTitle = Utils.findRequiredViewAsType(source, R.id.temTitle, "field 'temTitle'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditor.class);
    target.webPrivacy = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webPrivacy'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichWebViewActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;
    target.temTitle = null;
    target.richEditor = null;
    target.webPrivacy = null;

    // The view is kept in its own field because target.imageBack is already null at this point.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
