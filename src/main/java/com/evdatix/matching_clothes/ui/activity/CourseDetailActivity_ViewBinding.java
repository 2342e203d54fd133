/*
 * Connects CourseDetailActivity's view fields to the views of its layout and routes clicks on
 * eight of those views to the activity's single onClick(View) method. The constructor looks up
 * each view by id under a root view and assigns it to the matching field of the activity. For each
 * clickable view it also keeps a private reference and installs a listener that forwards to
 * onClick. unbind undoes this: it clears the activity's fields, strips the listeners and drops the
 * references, and it may be called only once.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.my_cache.VideoCacheView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * There is one field per clicked view, kept so unbind can remove the listener installed on it.
   * The activity's own fields would not be enough, since three of the clicked views have no
   * activity field.
   */
  private View videoContainerView;

  private View icPlayBtnView;

  private View addStuView;

  private View imageBackView;

  private View btnCollectView;

  private View jianjieView;

  private View menuView;

  private View commentView;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched. If this runs
   * before setContentView, every required lookup fails.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // The target reference also serves as the bound/unbound flag that unbind checks.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // under source. castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.video_detail_container, "field 'videoContainer' and method 'onClick'");
    target.videoContainer = Utils.castView(view, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    videoContainerView = view;
    // Every clicked view forwards to the same target.onClick, so that method must tell them apart,
    // for example by view id. The debouncing listener drops a second click that arrives before the
    // first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no listener.
    target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", RecyclerView.class);
    target.otherRecView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'otherRecView'", RecyclerView.class);
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.currVideoViews = Utils.findRequiredViewAsType(source, R.id.curr_video_views, "field 'currVideoViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    icPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", TextView.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", TextView.class);
    target.line_three = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'line_three'", TextView.class);
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btn_comment'", TextView.class);
    target.btn_jianjie = Utils.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btn_jianjie'", TextView.class);
    target.btn_menu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btn_menu'", TextView.class);
    target.detail_jianjie = Utils.findRequiredViewAsType(source, R.id.detail_jianjie, "field 'detail_jianjie'", ImageView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_stu, "field 'add_stu' and method 'onClick'");
    target.add_stu = Utils.castView(view, R.id.add_stu, "field 'add_stu'", TextView.class);
    addStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topBar and myTopBar are bound as plain View, so no type check applies to them.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A layout holding a view of another class under this id fails here, because the view must be
    // a VideoCacheView.
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", LinearLayout.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jianjie, menu and comment get a click listener but no activity field. Only the private
    // references below keep them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.jianjie, "method 'onClick'");
    jianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws instead of repeating, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the references the activity holds to the views.
    target.videoContainer = null;
    target.comment_view = null;
    target.otherRecView = null;
    target.currVideoImg = null;
    target.currVideoTitle = null;
    target.currVideoViews = null;
    target.icPlayBtn = null;
    target.line_one = null;
    target.line_two = null;
    target.line_three = null;
    target.course_num = null;
    target.comment_num = null;
    target.btn_comment = null;
    target.btn_jianjie = null;
    target.btn_menu = null;
    target.detail_jianjie = null;
    target.img_collect = null;
    target.add_stu = null;
    target.topBar = null;
    target.myTopBar = null;
    target.imageBack = null;
    target.dkPlayer = null;
    target.btn_collect = null;

    // The listeners are detached as well, because each one holds the activity through its captured
    // target.
    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    icPlayBtnView.setOnClickListener(null);
    icPlayBtnView = null;
    addStuView.setOnClickListener(null);
    addStuView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    jianjieView.setOnClickListener(null);
    jianjieView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
