/*
 * Shows one course: the intent extras are copied into paramsBean, the course's video list is
 * fetched through RequestGetVideo, and one video is chosen for the player and the catalogue list.
 * updateVideoInfo is the single path that puts a video on screen. For bilibili entries it resolves
 * a playable link asynchronously through BiliUtil; for other entries it hands the bean's link
 * straight to dkPlayer. Three tabs (catalogue, intro, comments) are switched by cleanStyle. The
 * favourite and add-to-study buttons write to the local database through DbUtil, and adding to
 * study also fetches the course's videos and saves each as a CHILD row. onCreate must run
 * initParams before initView, initData and initComment, because all three read paramsBean.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.CommentBean;
import com.evdatix.matching_clothes.entity.my_cache.VideoCacheView;
import com.evdatix.matching_clothes.ui.adapter.CommentDataAdapter;
import com.evdatix.matching_clothes.ui.adapter.CourseDetailDataAdapter;
import com.evdatix.matching_clothes.util.BiliUtil;
import com.evdatix.matching_clothes.util.CommentDataUtil;
import com.evdatix.matching_clothes.util.DbUtil;
import com.evdatix.matching_clothes.util.RandDataUntil;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "CourseDetailActivity";
    /**
     * Paging state for setCourseVideoList. total and totalPage are only filled from the first
     * page's response, and loadFlag is set back to true after each successful response.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;

    private String categoryId = "";
    @BindView(R.id.myTopBar) View myTopBar;
    @BindView(R.id.topBar) View topBar;
    @BindView(R.id.iv_back)
    ImageView imageBack;
    // 播放器容器
    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;
    @BindView(R.id.curr_video_img)
    ImageView currVideoImg; // 小图
    @BindView(R.id.curr_video_title)
    TextView currVideoTitle; // 标题
    @BindView(R.id.curr_video_views)
    TextView currVideoViews; // 热度
    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;
    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;

    @BindView(R.id.detail_rec_view) RecyclerView otherRecView;
    private CourseDetailDataAdapter otherDataAdapter;

    @BindView(R.id.btn_collect) LinearLayout btn_collect;


    @BindView(R.id.comment_view) RecyclerView comment_view;
    private CommentDataAdapter commentDataAdapter;

    @BindView(R.id.img_collect) ImageView img_collect;
    @BindView(R.id.btn_menu) TextView btn_menu;
    @BindView(R.id.btn_jianjie) TextView btn_jianjie;
    @BindView(R.id.btn_comment) TextView btn_comment;
    @BindView(R.id.line_one) TextView line_one;
    @BindView(R.id.line_two) TextView line_two;
    @BindView(R.id.line_three) TextView line_three;
    @BindView(R.id.detail_jianjie) ImageView detail_jianjie;

    @BindView(R.id.add_stu) TextView add_stu;

    @BindView(R.id.course_num) TextView course_num;
    @BindView(R.id.comment_num) TextView comment_num;

    private Activity activity;

    /**
     * Player controller used for non-bilibili videos; its control components are rebuilt with the
     * current title each time a video is shown.
     */
    private StandardVideoController controller;

    private boolean showMore = true;

    /**
     * Index into otherList of the video now shown; add_stu saves the video at this index as the
     * course's INDEX row.
     */
    private int currentPosition = 0;
    //头像
    private int[] imgs = {};

    private List<VideoInfoBean> otherList = new ArrayList<>();

    private PromptDialog promptDialog;

    /**
     * Raw "vid" extra; when it is null or empty, the first video of the list is shown and recorded
     * in history.
     */
    private String mPosition;

    private IntentParamsBean paramsBean = new IntentParamsBean();

    private List<CommentBean> commentBeans = new ArrayList<>();

    private boolean isFirst = false;

    private boolean isLoad = false;
    private boolean isCollect=false;

    private VideoInfoBean mbean; //视频详情

    private BiliUtil biliUtil;

    /**
     * Maps videoId to sourceLink for every video in otherList; it is refilled before each
     * BiliUtil.getLink call so the lookup can find the selected id.
     */
    private Map<String,String> urlMap = new HashMap<>();

    /**
     * When true, a newly shown video starts playing without a tap on the play button; it comes
     * from the "videoType" extra and is forced to true by a catalogue item click.
     */
    private boolean videoType = false;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with( this )
                .statusBarDarkFont( true )
                .navigationBarColor( R.color.transparent )
                .autoDarkModeEnable( true )
                .init();

        ActionBar actionBar = getSupportActionBar();
        if ( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled( true );
        }
        setContentView( R.layout.activity_course_detail );
        ButterKnife.bind( this );
        // Clears BiliUtil's static map before this page issues any link lookups.
        BiliUtil.clearMap();  //清空Map
        // Both bars get the status bar height from StatusBarUtil, so content sits below the
        // immersive status bar set up above.
        StatusBarUtil.setMyBarHeight( myTopBar, this );
        StatusBarUtil.setMyBarHeight( topBar, this );
        activity = this;
        this.promptDialog = new PromptDialog( this );
        // paramsBean must be filled here first, because the three calls below read its
        // sourceItemId.
        initParams();
        initView();
        initData();

        initComment();

    }

    /**
     * Loads the stored comments for the course id and puts their count in comment_num; the list
     * stays hidden (see initView) until the comments tab is chosen.
     */
    private void initComment() {
        List<CommentBean> beans = CommentDataUtil.findAll(paramsBean.getSourceItemId());

        LinearLayoutManager manager = new LinearLayoutManager( this );
        commentDataAdapter = new CommentDataAdapter( this, beans );
        comment_view.setLayoutManager( manager );
        comment_view.setAdapter( commentDataAdapter );
        comment_view.setFocusable( false );
        comment_view.setNestedScrollingEnabled( false );
        // Concatenating with "" passes a String, since setText(int) would treat the count as a
        // resource id.
        comment_num.setText(beans.size()+"");
    }

    /**
     * Copies the intent extras into paramsBean; any missing extra is stored as null, and videoType
     * defaults to false.
     */
    private void initParams() {
        mPosition = getIntent().getStringExtra( "vid" );
        String sourceUrl = getIntent().getStringExtra( "sourceUrl" );
        String coverImage = getIntent().getStringExtra( "coverImage" );
        String sourceTitle = getIntent().getStringExtra( "sourceTitle" );
        String sourceDuration = getIntent().getStringExtra( "sourceDuration" );
        String sourceItemId = getIntent().getStringExtra( "sourceItemId" );
        String sourceViews = getIntent().getStringExtra( "sourceViews" );
        videoType = getIntent().getBooleanExtra("videoType",false);

        paramsBean.setSourceUrl( sourceUrl );
        paramsBean.setCoverImage( coverImage );
        paramsBean.setSourceTitle( sourceTitle );
        paramsBean.setSourceDuration( sourceDuration );
        paramsBean.setSourceViews( sourceViews );
        paramsBean.setSourceItemId( sourceItemId );
    }

    /**
     * If the course id is already in the study list, the button starts in its joined state. Hiding
     * the comment and intro panels leaves the catalogue list as the visible tab.
     */
    private void initView() {
        if(DbUtil.stuExists(paramsBean.getSourceItemId())) {
            add_stu.setText("已加入学习");
            add_stu.setBackgroundResource(R.drawable.btn_stu1);
        }
        comment_view.setVisibility( View.GONE );
        detail_jianjie.setVisibility( View.GONE );
    }

    /**
     * Creates the player controller and turns off audio focus handling; a separate controller
     * titled "resource" is attached at first, and updateVideoInfo swaps in the field controller
     * for non-bilibili videos.
     */
    private void initData() {
        this.controller = new StandardVideoController(this);
        dkPlayer.setEnableAudioFocus(false);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("resource", false);
        dkPlayer.setVideoController(controller);
        initRecyView();
    }

    /**
     * Puts otherList[position] on screen: the favourite heart, cover, title, a heat figure and the
     * stream. It is called with 0 or the resolved "vid" position after the first page loads, and
     * again on each catalogue item click.
     */
    public void updateVideoInfo( int position ) {
        try {
            // The DbUtil.update calls come before the bounds check, so an out-of-range position
            // throws here and is swallowed by the catch below; nothing on screen changes in that
            // case. A course in the study list gets the shown video's CHILD row flagged as watched.
            DbUtil.update(otherList.get(position).getCategoryId(), null, otherList.get(position).getVideoId(), "INDEX", false);
            DbUtil.update(otherList.get(position).getCategoryId(), otherList.get(position).getVideoId(), null, "CHILD", true);
        if(position>=0&&otherList!=null&&otherList.size()-1>=position) {
            VideoInfoBean bean = otherList.get( position );
            // Asked of the database for each video, so toggles made on this page count.
            isCollect = DbUtil.exists(bean.getVideoId(), "collect");
            img_collect.setImageResource( isCollect ? R.mipmap.heart_icon_red : R.mipmap.heart_icon );
            mbean = bean;
            this.currentPosition = position;
            Glide.with(this).load(bean.getCoverImage()).into(currVideoImg);
            currVideoTitle.setText(bean.getTitle());
            // The heat figure is RandDataUntil.getNum(10000), not a value taken from the bean.
            currVideoViews.setText(RandDataUntil.getNum(10000) + "");
            //视频播放
            String source = otherList.get(position).getSourceLink();
            // The bilibili path needs both the author "bilibili" and a non-empty sourceLink; any
            // other video plays bean.getLink() directly.
            if ( "bilibili".equals( otherList.get( position ).getAuthor() ) &&  !EmptyUtils.isEmpty( source ) ) {
                //b站视频
                Log.d(TAG, "source 1 : "+source);
                // The old stream is released before the link lookup, so the player stays empty
                // until the success callback sets a URL; on error it stays empty and the message is
                // shown.
                dkPlayer.release();
                // Every video of the list goes into urlMap so that BiliUtil.getLink can look up
                // the selected video id.
                for (VideoInfoBean videoInfoBean :
                        otherList) {
                    urlMap.put(videoInfoBean.getVideoId(),videoInfoBean.getSourceLink());
                }
                BiliUtil.getLink(otherList.get(position).getVideoId(), urlMap, new BiliUtil.BiliListener() {
                    @Override
                    public void success(String path) {
                        Log.d(TAG, "BiliUtil: path"+path);
                        // The player and Toast calls are posted to the UI thread from the BiliUtil
                        // callbacks. Playback starts automatically only if videoType is set.
                        runOnUiThread(() -> {
                            dkPlayer.setUrl(path);
                            if(videoType){
                                dkPlayer.start();
                            }
                        });
                    }

                    @Override
                    public void error(String msg) {
                        Log.d(TAG, "BiliUtil: msg"+msg);
                        runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
                    }
                });
            } else {
                //非b站视频
                    dkPlayer.release();
                    // The non-bilibili path swaps in the field controller, shows the cover,
                    // container and play overlays, and rebuilds the controls with the video title.
                    // Unless videoType is set, the user starts playback by tapping the play
                    // button.
                    dkPlayer.setUrl(bean.getLink());
                    dkPlayer.setVideoController(controller);
                    currVideoImg.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.VISIBLE);
                    icPlayBtn.setVisibility(View.VISIBLE);
                    controller.removeAllControlComponent();
                    controller.addDefaultControlComponent(bean.getTitle(), false);

                    if(videoType){
                        dkStart();
                    }

            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes all eight bound ids here; R.id.menu, R.id.jianjie and R.id.comment are
     * the three tabs, numbered 0, 1 and 2 for cleanStyle.
     */
    @OnClick({R.id.add_stu,R.id.btn_collect,R.id.menu,R.id.comment,R.id.jianjie,R.id.ic_play_btn,R.id.video_detail_container,R.id.iv_back})
    @Override
    public void onClick( View v ) {
        switch (v.getId()){
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.comment:   //评论
                cleanStyle(2);

                break;
            case R.id.jianjie: //简介
                cleanStyle( 1 );
                break;
            case R.id.menu: // 目录
                cleanStyle( 0 );
                break;
            case R.id.btn_collect:  // 收藏
                // mbean stays null until updateVideoInfo has shown a video, so taps before then do
                // nothing. Each tap swaps the icon, writes or deletes the "collect" row, and flips
                // isCollect to match.
                if(mbean != null){
                    if(isCollect){
                        img_collect.setImageResource( R.mipmap.heart_icon );
                        DbUtil.deleteByCollect(App.getDaoSession(),mbean);
                    }else{
                        img_collect.setImageResource( R.mipmap.heart_icon_red );
                        DbUtil.insert(App.getDaoSession(),mbean,"collect");
                    }
                    isCollect = !isCollect;
                }
                break;
            case R.id.add_stu: //加入学习
                try {
                    // Saves the current video under the course id as the INDEX row with count 0,
                    // then insertData fetches the course's videos as CHILD rows. Failures are only
                    // logged, for example an empty otherList at currentPosition.
                    if (!DbUtil.stuExists(paramsBean.getSourceItemId())) {
                        DbUtil.saveStu(otherList.get(currentPosition), paramsBean.getSourceItemId(), getIntent().getStringExtra("sourceTitle"), "INDEX", 0);
                        insertData(paramsBean.getSourceItemId());
                        Toast.makeText(this,"已成功加入学习",Toast.LENGTH_SHORT).show();
                        add_stu.setText("已加入学习");
                        add_stu.setBackgroundResource(R.drawable.btn_stu1);
                    }else {
                        Toast.makeText(this,"已经在学习任务了，无需重复添加",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.e(TAG, "initView: "+e);
                }
                break;
            case R.id.ic_play_btn:
                dkStart();
                break;
            // Tapping the cover area only hides the overlays; it does not start playback, unlike
            // ic_play_btn.
            case R.id.video_detail_container:
                currVideoImg.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                icPlayBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs to grey, hides every underline and panel, then highlights only the
     * chosen tab in #FF6604. Type 0 shows the catalogue and colours course_num, type 1 shows the
     * intro image, and type 2 shows the comments and colours comment_num. Any other value leaves
     * every panel hidden.
     */
    private void cleanStyle(int type) {
        btn_jianjie.setTextColor( Color.parseColor( "#999999" ) );
        btn_menu.setTextColor( Color.parseColor( "#999999" ) );
        btn_comment.setTextColor( Color.parseColor( "#999999" ) );
        comment_num.setTextColor( Color.parseColor( "#999999" ) );
        course_num.setTextColor( Color.parseColor( "#999999" ) );

        line_one.setVisibility( View.GONE );
        line_two.setVisibility( View.GONE );
        line_three.setVisibility( View.GONE );

        comment_view.setVisibility( View.GONE );
        detail_jianjie.setVisibility( View.GONE );
        otherRecView.setVisibility( View.GONE );
        switch ( type ) {
            case 0:
                line_one.setVisibility( View.VISIBLE );
                otherRecView.setVisibility( View.VISIBLE );
                course_num.setTextColor( Color.parseColor( "#FF6604" ) );
                btn_menu.setTextColor( Color.parseColor( "#FF6604" ) );
                break;
            case 1:
                detail_jianjie.setVisibility( View.VISIBLE );
                line_two.setVisibility( View.VISIBLE );
                btn_jianjie.setTextColor( Color.parseColor( "#FF6604" ) );
                break;
            case 2:
                line_three.setVisibility( View.VISIBLE );
                comment_view.setVisibility( View.VISIBLE );
                comment_num.setTextColor( Color.parseColor( "#FF6604" ) );
                btn_comment.setTextColor( Color.parseColor( "#FF6604" ) );
                break;
        }
    }

    /**
     * Hides the cover, container and play button before starting, so the player surface is no
     * longer covered.
     */
    private void dkStart() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        dkPlayer.start();
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit as the back icon, so any shared element transition runs in reverse.
        supportFinishAfterTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the page leaves the foreground and the player is released in
        // onDestroy.
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        dkPlayer.release();
    }

    /**
     * Sends the list request first, then binds a single-column grid adapter to the current
     * otherList. The response later replaces otherList and pushes the rows into the adapter with
     * updateData.
     */
    private void initRecyView() {
        setCourseVideoList(paramsBean.getSourceItemId());
        GridLayoutManager manager = new GridLayoutManager( this, 1 );
        otherDataAdapter = new CourseDetailDataAdapter( CourseDetailActivity.this, otherList );
        otherRecView.setLayoutManager( manager );
        otherRecView.setAdapter( otherDataAdapter );
        otherRecView.setFocusable( false );
        otherRecView.setNestedScrollingEnabled( false );
        otherDataAdapter.setOnItemClickListener( new CourseDetailDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( int position ) {
                try {
                    // Setting videoType first makes updateVideoInfo start the chosen video at
                    // once.
                    videoType = true;
                    updateVideoInfo( position );
                }catch (Exception e){
                    Log.d(TAG, "报错: "+e.getMessage());
                    e.printStackTrace();
                }
            }
        } );
    }


    /**
     * Shows a loading dialog and requests page pageIndex of pageSize rows for the course, with
     * order "1" and app id "fitting". Both callbacks dismiss the dialog; a network error is only
     * logged.
     */
    public void setCourseVideoList( String categoryId ) {
        try {
            promptDialog.showLoading( "加载中..." );
            ReqVideoBean bean = new ReqVideoBean();
            bean.setCategoryId( categoryId );
            bean.setOrderBy( "1" );
            bean.setAppId( "fitting" );
            bean.setPageSize( String.valueOf( pageSize ) );
            bean.setPageIndex( String.valueOf( pageIndex ) );

            RequestGetVideo.getData( bean, new StringCallback() {
                @Override
                public void onError( Call call, Exception e, int id ) {
                    promptDialog.dismiss();
                    Log.d( TAG, "TAG 网络错误:" + e.getMessage() );
                }

                @Override
                public void onResponse( String response, int id ) {
                    promptDialog.dismiss();
                    String realResp = ResponseBaseUtils.getRealResponse( response );
                    Log.d( TAG, "返回:" + realResp );
                    RespVideoBean mRespVideoBean = new Gson().fromJson(realResp, RespVideoBean.class);
                    // Code "0" marks success; any other code or an unparsed body shows the "no
                    // more data" info instead.
                    if (mRespVideoBean != null&&"0".equals(mRespVideoBean.getCode())) {
                        if (EmptyUtils.isNotEmpty(mRespVideoBean.getTotal()) && pageIndex == 1) {
                            total = Integer.valueOf(mRespVideoBean.getTotal());  // 总条数
                            // Rounds up to whole pages: total 120 gives 120 / 50 = 2 with
                            // remainder 20, so totalPage is 3; total 100 gives exactly 2.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            Log.d( TAG, "返回 -total :" + total);
                            Log.d( TAG, "返回 -totalPage :" + totalPage );
                        }
                        loadFlag = true;
                        // 当前数据
                        if (mRespVideoBean.getRows() != null) {
                            // The first page replaces otherList and the adapter data, then chooses
                            // the video to show; later pages are appended to both.
                            if (pageIndex == 1) {
                                otherList = mRespVideoBean.getRows();
                                otherDataAdapter.updateData(mRespVideoBean.getRows());
                                if(StringUtils.isEmpty(mPosition)){
                                    updateVideoInfo(0);
                                    if (!otherList.isEmpty()) {
                                        DbUtil.insert(App.getDaoSession(), otherList.get(0), "history");
                                    }
                                }else{
                                    // "vid" is a video id (study and favourites lists) or a list
                                    // position (course lists); anything else throws here.
                                    int pos = -1;
                                    // The loop keeps the last index whose videoId matches. With no
                                    // match, a "vid" of "3" is parsed to position 3, and the
                                    // adapter marks that row before it is shown.
                                    for (int i = 0; i < otherList.size(); i++) {
                                        if (mPosition.equals(otherList.get(i).getVideoId())) pos = i;
                                    }
                                    if (pos < 0) pos = Integer.parseInt(mPosition);
                                    otherDataAdapter.updatePos(pos);
                                    updateVideoInfo(pos);
                                }
                            } else {
                                otherList.addAll(mRespVideoBean.getRows());
                                otherDataAdapter.addData(mRespVideoBean.getRows());
                            }
                        }
                    }else{
                        promptDialog.showInfo( "没有更多数据..." );
                    }
                }
            } );
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }

    /**
     * Fetches up to 60 videos of the course, with no page index, and saves each as a CHILD study
     * row with the response total as its count. updateVideoInfo later flags these CHILD rows as
     * watched. Network errors and failed responses are only logged.
     */
    private void insertData(String categoryId ){
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId( categoryId );
            reqVideoBean.setPageSize( "60" );
            reqVideoBean.setOrderBy( "1" );
            reqVideoBean.setAppId( "fitting" );

            RequestGetVideo.getData( reqVideoBean, new StringCallback() {
                @Override
                public void onError( Call call, Exception e, int id ) {
                    Logger.d( TAG,  "网络错误:" + e.getMessage() );
                }
                @Override
                public void onResponse( String response, int id ) {
                    String realResp = ResponseBaseUtils.getRealResponse( response );
                    Log.d( TAG,  "小视频返回:" + realResp);
                    if ( ResponseUtils.isSuccess( realResp ) ) {
                        RespVideoBean mRespVideoBean = new Gson().fromJson(realResp, RespVideoBean.class);
                        if ( mRespVideoBean != null && "0".equals(mRespVideoBean.getCode()) ){
                            List<VideoInfoBean> xsList = mRespVideoBean.getRows();
                            if(xsList != null && xsList.size() > 0){
                                for (VideoInfoBean videoInfoBean : xsList) {
                                    // Each row is saved under the video's own category id and the
                                    // page's "sourceTitle" extra, so a child row's title is the
                                    // course title rather than the video title.
                                    DbUtil.saveStu(videoInfoBean, videoInfoBean.getCategoryId(), getIntent().getStringExtra("sourceTitle"), "CHILD", Integer.valueOf(mRespVideoBean.getTotal()));
                                }
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.e(TAG, "setXSList: "+e);
        }
    }
}
