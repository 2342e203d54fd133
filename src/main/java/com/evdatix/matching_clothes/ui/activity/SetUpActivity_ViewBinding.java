/*
 * Wires SetUpActivity's views and clicks: the constructor finds each required view in the source
 * view, casts it to the field's type and assigns it. For every id in the @OnClick list, it also
 * installs a debouncing listener that forwards the tap to target.onClick. Views that only carry a
 * click, ll_list_privacy and ll_list_sdk, are kept only in this object so that unbind can still
 * detach their listeners. unbind may be called once; it clears every injected field and listener,
 * and afterwards the activity's view fields are null.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

/**
 * Holds the target and each clickable view so listeners can be removed later; target becomes null
 * once unbound.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Each of these fields mirrors one clicked view and exists only so that unbind can call
   * setOnClickListener(null) on it.
   */
  private View imageBackView;
  private View mCacheCleanupView;
  private View mVersionView;
  private View cancellationView;
  private View mAboutUsView;
  private View signOutView;
  private View mPrivacyPolicyView;
  private View mProblemUserGreementView;
  private View linFilingNumberView;
  private View llListPrivacyView;
  private View llListSdkView;

  /**
   * Uses the window's decor view as the lookup root, which is why the activity's content view must
   * be set before binding.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the layout, so a layout missing any of these ids fails at bind time rather than on first
    // use.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the given field
    // description if it is not.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a double tap does not open a dialog or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCache_cleanup, "field 'mCache_cleanup' and method 'onClick'");
    target.mCache_cleanup = Utils.castView(view, R.id.mCache_cleanup, "field 'mCache_cleanup'", LinearLayout.class);
    mCacheCleanupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVersion, "field 'mVersion' and method 'onClick'");
    target.mVersion = Utils.castView(view, R.id.mVersion, "field 'mVersion'", LinearLayout.class);
    mVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tvBanben, "field 'tvBanben'", TextView.class);
    target.tvCleanup = Utils.findRequiredViewAsType(source, R.id.tvCleanup, "field 'tvCleanup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAboutUs, "field 'mAboutUs' and method 'onClick'");
    target.mAboutUs = Utils.castView(view, R.id.mAboutUs, "field 'mAboutUs'", LinearLayout.class);
    mAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation, "field 'cancellation' and method 'onClick'");
    target.cancellation = Utils.castView(view, R.id.cancellation, "field 'cancellation'", LinearLayout.class);
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut, "field 'signOut' and method 'onClick'");
    target.signOut = Utils.castView(view, R.id.signOut, "field 'signOut'", TextView.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewVip is kept as a plain View, so no cast is needed.
    target.viewVip = Utils.findRequiredView(source, R.id.viewVip, "field 'viewVip'");
    target.mAbout_us = Utils.findRequiredViewAsType(source, R.id.mAbout_us, "field 'mAbout_us'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy' and method 'onClick'");
    target.mPrivacy_Policy = Utils.castView(view, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy'", LinearLayout.class);
    mPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mProblem_User_greement, "field 'mProblem_User_greement' and method 'onClick'");
    target.mProblem_User_greement = Utils.castView(view, R.id.mProblem_User_greement, "field 'mProblem_User_greement'", LinearLayout.class);
    mProblemUserGreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    view = Utils.findRequiredView(source, R.id.linFilingNumber, "field 'linFilingNumber' and method 'onClick'");
    target.linFilingNumber = Utils.castView(view, R.id.linFilingNumber, "field 'linFilingNumber'", LinearLayout.class);
    linFilingNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtFilingNumber = Utils.findRequiredViewAsType(source, R.id.txtFilingNumber, "field 'txtFilingNumber'", TextView.class);
    // No field is assigned for this id, which is why the description names only the method; the
    // stored view is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_list_privacy, "method 'onClick'");
    llListPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_sdk, "method 'onClick'");
    llListSdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second unbind call reaches the
    // null check and throws.
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree after unbinding.
    target.my_topbar = null;
    target.imageBack = null;
    target.mCache_cleanup = null;
    target.mVersion = null;
    target.tvBanben = null;
    target.tvCleanup = null;
    target.mAboutUs = null;
    target.cancellation = null;
    target.signOut = null;
    target.viewVip = null;
    target.mAbout_us = null;
    target.mPrivacy_Policy = null;
    target.mProblem_User_greement = null;
    target.switcher = null;
    target.linFilingNumber = null;
    target.txtFilingNumber = null;

    // Listener removal goes through the views stored here rather than the activity fields, which
    // were already nulled above; the two id-only views can be reached no other way.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    mCacheCleanupView.setOnClickListener(null);
    mCacheCleanupView = null;
    mVersionView.setOnClickListener(null);
    mVersionView = null;
    mAboutUsView.setOnClickListener(null);
    mAboutUsView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    mPrivacyPolicyView.setOnClickListener(null);
    mPrivacyPolicyView = null;
    mProblemUserGreementView.setOnClickListener(null);
    mProblemUserGreementView = null;
    linFilingNumberView.setOnClickListener(null);
    linFilingNumberView = null;
    llListPrivacyView.setOnClickListener(null);
    llListPrivacyView = null;
    llListSdkView.setOnClickListener(null);
    llListSdkView = null;
  }
}
