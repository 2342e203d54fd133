/*
 * Binds a MyFragment's view fields to views found by id inside a root view, and sends clicks on
 * twelve of those views to the fragment's single onClick(View) handler. The constructor does every
 * lookup and attaches every listener in one pass, keeping its own reference to each clickable
 * view. unbind later uses those references to detach the listeners, after nulling the fragment's
 * fields. The constructor runs once per binding; unbind may be called only once, because a second
 * call throws.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private MyFragment target;

  /**
   * Each of these holds the same view that was cast into the fragment's field, so unbind can still
   * clear its click listener after the fragment's field has been nulled.
   */
  private View linBasicSettingsView;
  private View myUserHeadView;
  private View tvNameView;
  private View linProblemFeedbackView;
  private View linBrowseRecordsView;
  private View linMyCollectionView;
  private View linCollectionView;
  private View linOfflineCacheView;
  private View linGoVipView;
  private View linAddQQView;
  private View linExclusiveView;
  private View linProblemView;

  /**
   * If any id is missing from source, Utils.findRequiredView throws with the quoted description
   * naming the field. The layout must therefore contain every id used here, and binding stops at
   * the first missing one, leaving earlier fields already assigned.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // my_topbar is kept as a plain View, with no cast and no click listener.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    View view;
    // Each clickable view follows the same steps: find it once, cast it into the typed fragment
    // field, remember the raw view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.linBasicSettings, "field 'linBasicSettings' and method 'onClick'");
    // castView throws if the view under this id is not a LinearLayout, so the layout's element
    // type has to match the field's declared type.
    target.linBasicSettings = Utils.castView(view, R.id.linBasicSettings, "field 'linBasicSettings'", LinearLayout.class);
    linBasicSettingsView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views share this one handler, so the fragment's onClick must tell
        // them apart from the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // Field names need not match ids: id myUserHead fills my_user_head, and id tvName fills
    // my_user_name.
    view = Utils.findRequiredView(source, R.id.myUserHead, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.myUserHead, "field 'my_user_head'", ImageView.class);
    myUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'my_user_name' and method 'onClick'");
    target.my_user_name = Utils.castView(view, R.id.tvName, "field 'my_user_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one call. No
    // extra reference is kept for them, because unbind has no listener to remove.
    target.qqCustomerService = Utils.findRequiredViewAsType(source, R.id.qqCustomerService, "field 'qqCustomerService'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tvMailbox, "field 'tvMailbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linProblemFeedback, "field 'linProblemFeedback' and method 'onClick'");
    target.linProblemFeedback = Utils.castView(view, R.id.linProblemFeedback, "field 'linProblemFeedback'", LinearLayout.class);
    linProblemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linVip = Utils.findRequiredViewAsType(source, R.id.linVip, "field 'linVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linBrowseRecords, "field 'linBrowseRecords' and method 'onClick'");
    target.linBrowseRecords = Utils.castView(view, R.id.linBrowseRecords, "field 'linBrowseRecords'", LinearLayout.class);
    linBrowseRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMyCollection, "field 'linMyCollection' and method 'onClick'");
    target.linMyCollection = Utils.castView(view, R.id.linMyCollection, "field 'linMyCollection'", LinearLayout.class);
    linMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.imageVip, "field 'imageVip'", ImageView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tvZhuce, "field 'tvZhuce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCollection, "field 'linCollection' and method 'onClick'");
    target.linCollection = Utils.castView(view, R.id.linCollection, "field 'linCollection'", LinearLayout.class);
    linCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loveQuantity = Utils.findRequiredViewAsType(source, R.id.loveQuantity, "field 'loveQuantity'", TextView.class);
    target.collQuantity = Utils.findRequiredViewAsType(source, R.id.collQuantity, "field 'collQuantity'", TextView.class);
    target.browseQuantity = Utils.findRequiredViewAsType(source, R.id.browseQuantity, "field 'browseQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linOfflineCache, "field 'linOfflineCache' and method 'onClick'");
    target.linOfflineCache = Utils.castView(view, R.id.linOfflineCache, "field 'linOfflineCache'", LinearLayout.class);
    linOfflineCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageVipBs = Utils.findRequiredViewAsType(source, R.id.imageVipBs, "field 'imageVipBs'", ImageView.class);
    // mAbout_us is bound but gets no listener here, so its clicks are not routed to onClick by
    // this class.
    target.mAbout_us = Utils.findRequiredViewAsType(source, R.id.mAbout_us, "field 'mAbout_us'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linGoVip, "field 'linGoVip' and method 'onClick'");
    target.linGoVip = Utils.castView(view, R.id.linGoVip, "field 'linGoVip'", LinearLayout.class);
    linGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAddQQ, "field 'linAddQQ' and method 'onClick'");
    target.linAddQQ = Utils.castView(view, R.id.linAddQQ, "field 'linAddQQ'", LinearLayout.class);
    linAddQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linExclusive, "field 'linExclusive' and method 'onClick'");
    target.linExclusive = Utils.castView(view, R.id.linExclusive, "field 'linExclusive'", LinearLayout.class);
    linExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linProblem, "field 'linProblem' and method 'onClick'");
    target.linProblem = Utils.castView(view, R.id.linProblem, "field 'linProblem'", LinearLayout.class);
    linProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first to mark this binding as spent; the local copy still lets the fields
    // below be reset.
    this.target = null;

    target.my_topbar = null;
    target.linBasicSettings = null;
    target.my_user_head = null;
    target.my_user_name = null;
    target.qqCustomerService = null;
    target.tvMailbox = null;
    target.linProblemFeedback = null;
    target.linVip = null;
    target.linBrowseRecords = null;
    target.linMyCollection = null;
    target.imageVip = null;
    target.tvZhuce = null;
    target.linCollection = null;
    target.loveQuantity = null;
    target.collQuantity = null;
    target.browseQuantity = null;
    target.linOfflineCache = null;
    target.imageVipBs = null;
    target.mAbout_us = null;
    target.linGoVip = null;
    target.linAddQQ = null;
    target.linExclusive = null;
    target.linProblem = null;

    // Listeners are removed through the saved views rather than the fragment's fields, because
    // those fields were nulled just above. Each anonymous listener captures the fragment, so
    // removing it drops that reference.
    linBasicSettingsView.setOnClickListener(null);
    linBasicSettingsView = null;
    myUserHeadView.setOnClickListener(null);
    myUserHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    linProblemFeedbackView.setOnClickListener(null);
    linProblemFeedbackView = null;
    linBrowseRecordsView.setOnClickListener(null);
    linBrowseRecordsView = null;
    linMyCollectionView.setOnClickListener(null);
    linMyCollectionView = null;
    linCollectionView.setOnClickListener(null);
    linCollectionView = null;
    linOfflineCacheView.setOnClickListener(null);
    linOfflineCacheView = null;
    linGoVipView.setOnClickListener(null);
    linGoVipView = null;
    linAddQQView.setOnClickListener(null);
    linAddQQView = null;
    linExclusiveView.setOnClickListener(null);
    linExclusiveView = null;
    linProblemView.setOnClickListener(null);
    linProblemView = null;
  }
}
