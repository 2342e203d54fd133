/*
 * Wires FeedbackActivity's view fields to the views of a given root, looking up each id and
 * casting it to the field's type. For the three clickable views it also attaches debounced
 * listeners that forward to FeedbackActivity.onClick. unbind reverses the wiring by clearing the
 * fields and removing the listeners.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private FeedbackActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach the listeners after the activity
   * fields are cleared.
   */
  private View imageBackView;
  private View submitView;
  private View feedbackMoreBtnView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, which holds the content from setContentView, so
    // that call must run first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent from the layout
    // or the view has another type.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, then calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.eTcontact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'eTcontact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    view = Utils.findRequiredView(source, R.id.feedback_more_btn, "field 'feedbackMoreBtn' and method 'onClick'");
    target.feedbackMoreBtn = Utils.castView(view, R.id.feedback_more_btn, "field 'feedbackMoreBtn'", TextView.class);
    feedbackMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.commentEdit = null;
    target.eTcontact = null;
    target.mSubmit = null;
    target.my_topbar = null;
    target.feedbackMoreBtn = null;
    target.leftNum = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    feedbackMoreBtnView.setOnClickListener(null);
    feedbackMoreBtnView = null;
  }
}
