/*
 * Connects MembershipCenterActivity's fields to the views of its layout and later removes those
 * links. The constructor looks up each view by id under the given root, casts it to its field type
 * and stores it in the activity. For each clickable view it also keeps a local reference and
 * installs a debouncing listener that forwards to the activity. unbind may run only once: it
 * clears the activity's fields, detaches every listener it installed and drops its own references.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

/**
 * Binds MembershipCenterActivity's views and wires its thirteen clickable views to the same
 * onClick, which tells them apart by view id.
 */
public class MembershipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  private MembershipCenterActivity target;

  /**
   * These views are kept only so unbind can later remove the click listeners from exactly these
   * views.
   */
  private View imageBackView;
  private View cBoxWixiView;
  private View linBoxWixiView;
  private View cBoxZfbView;
  private View linBoxZfbView;
  private View textRenewalView;
  private View textVipProtocolView;
  private View linRenewBoxView;
  private View linActivateNowView;
  private View myUserHeadView;
  private View tvUserNameView;
  private View textProtocolView;
  private View textPrivacyView;

  public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field if the layout lacks the
    // id. A missing view therefore fails here at bind time, not later as a null.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all such listeners, re-enabled by
    // a posted runnable. A second tap on any bound view before the main thread runs that post is
    // ignored, so onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are found and cast in one step.
    target.rechagerecview = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechagerecview'", RecyclerView.class);
    target.textIdentification = Utils.findRequiredViewAsType(source, R.id.textIdentification, "field 'textIdentification'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    // The checkbox and its surrounding row both get a listener, so a tap on either reaches
    // onClick, each carrying its own id.
    view = Utils.findRequiredView(source, R.id.cBoxWixi, "field 'cBoxWixi' and method 'onClick'");
    target.cBoxWixi = Utils.castView(view, R.id.cBoxWixi, "field 'cBoxWixi'", CheckBox.class);
    cBoxWixiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBoxWixi, "field 'linBoxWixi' and method 'onClick'");
    target.linBoxWixi = Utils.castView(view, R.id.linBoxWixi, "field 'linBoxWixi'", LinearLayout.class);
    linBoxWixiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cBoxZfb, "field 'cBoxZfb' and method 'onClick'");
    target.cBoxZfb = Utils.castView(view, R.id.cBoxZfb, "field 'cBoxZfb'", CheckBox.class);
    cBoxZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBoxZfb, "field 'linBoxZfb' and method 'onClick'");
    target.linBoxZfb = Utils.castView(view, R.id.linBoxZfb, "field 'linBoxZfb'", LinearLayout.class);
    linBoxZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRenewal, "field 'textRenewal' and method 'onClick'");
    target.textRenewal = Utils.castView(view, R.id.textRenewal, "field 'textRenewal'", TextView.class);
    textRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textVipProtocol, "field 'textVipProtocol' and method 'onClick'");
    target.textVipProtocol = Utils.castView(view, R.id.textVipProtocol, "field 'textVipProtocol'", TextView.class);
    textVipProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // renewBox gets no listener here; taps on its row, linRenewBox, reach onClick instead.
    target.renewBox = Utils.findRequiredViewAsType(source, R.id.renewBox, "field 'renewBox'", AnimCheckBox.class);
    view = Utils.findRequiredView(source, R.id.linRenewBox, "field 'linRenewBox' and method 'onClick'");
    target.linRenewBox = Utils.castView(view, R.id.linRenewBox, "field 'linRenewBox'", LinearLayout.class);
    linRenewBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linRenewal = Utils.findRequiredViewAsType(source, R.id.linRenewal, "field 'linRenewal'", LinearLayout.class);
    target.txtRenewalContent = Utils.findRequiredViewAsType(source, R.id.txtRenewalContent, "field 'txtRenewalContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linActivateNow, "field 'linActivateNow' and method 'onClick'");
    target.linActivateNow = Utils.castView(view, R.id.linActivateNow, "field 'linActivateNow'", LinearLayout.class);
    linActivateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and the user name are clickable too and share onClick with the payment controls.
    view = Utils.findRequiredView(source, R.id.my_user_head, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.my_user_head, "field 'my_user_head'", ImageView.class);
    myUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
    target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    target.imageVipBs = Utils.findRequiredViewAsType(source, R.id.imageVipBs, "field 'imageVipBs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textProtocol, "field 'textProtocol' and method 'onClick'");
    target.textProtocol = Utils.castView(view, R.id.textProtocol, "field 'textProtocol'", TextView.class);
    textProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPrivacy, "field 'textPrivacy' and method 'onClick'");
    target.textPrivacy = Utils.castView(view, R.id.textPrivacy, "field 'textPrivacy'", TextView.class);
    textPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flipper is bound last and has no listener.
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    MembershipCenterActivity target = this.target;
    // The field is nulled right after this check, so a second call finds it null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they are not held after unbinding.
    target.my_topbar = null;
    target.imageBack = null;
    target.rechagerecview = null;
    target.textIdentification = null;
    target.textPrice = null;
    target.cBoxWixi = null;
    target.linBoxWixi = null;
    target.cBoxZfb = null;
    target.linBoxZfb = null;
    target.textRenewal = null;
    target.textVipProtocol = null;
    target.renewBox = null;
    target.linRenewBox = null;
    target.linRenewal = null;
    target.txtRenewalContent = null;
    target.linActivateNow = null;
    target.my_user_head = null;
    target.tv_user_name = null;
    target.tv_vip_desc = null;
    target.imageVipBs = null;
    target.textProtocol = null;
    target.textPrivacy = null;
    target.flipper = null;

    // Each listener is an anonymous class holding target, so removing it drops the view's
    // reference to the activity; the local field is then nulled as well.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    cBoxWixiView.setOnClickListener(null);
    cBoxWixiView = null;
    linBoxWixiView.setOnClickListener(null);
    linBoxWixiView = null;
    cBoxZfbView.setOnClickListener(null);
    cBoxZfbView = null;
    linBoxZfbView.setOnClickListener(null);
    linBoxZfbView = null;
    textRenewalView.setOnClickListener(null);
    textRenewalView = null;
    textVipProtocolView.setOnClickListener(null);
    textVipProtocolView = null;
    linRenewBoxView.setOnClickListener(null);
    linRenewBoxView = null;
    linActivateNowView.setOnClickListener(null);
    linActivateNowView = null;
    myUserHeadView.setOnClickListener(null);
    myUserHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    textProtocolView.setOnClickListener(null);
    textProtocolView = null;
    textPrivacyView.setOnClickListener(null);
    textPrivacyView = null;
  }
}
