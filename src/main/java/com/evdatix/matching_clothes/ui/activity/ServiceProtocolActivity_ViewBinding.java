/*
 * Fills ServiceProtocolActivity's view fields from its layout and sends back-image clicks to its
 * onClick. The constructor resolves each id against the source view and assigns the result to the
 * activity. unbind clears the fields and the listener and refuses a second call.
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

public class ServiceProtocolActivity_ViewBinding implements Unbinder {
  private ServiceProtocolActivity target;

  private View imageBackView;

  @UiThread
  public ServiceProtocolActivity_ViewBinding(ServiceProtocolActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProtocolActivity_ViewBinding(final ServiceProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The layout id web_common_view is stored in the field webPrivacy; a missing id throws
    // IllegalStateException with the given description.
    target.webPrivacy = Utils.findRequiredViewAsType(source, R.id.web_common_view, "field 'webPrivacy'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Rapid repeat taps are collapsed, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.txtFrequently = Utils.findRequiredViewAsType(source, R.id.txtFrequently, "field 'txtFrequently'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProtocolActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPrivacy = null;
    target.imageBack = null;
    target.topBar = null;
    target.txtFrequently = null;
    target.txtTitle = null;

    // Detaching the listener drops its reference to the activity through the captured target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
