/*
 * Shows a paged, single-column list of outfit-guide videos for one category and opens a detail or
 * membership screen when a row is tapped. onCreate styles the bars, binds the views and calls
 * initView, which reads the intent extras, sets the header text and passes the category to
 * initMore. initMore sends the first page request through setMore, attaches the adapter, and adds
 * a scroll listener that asks for the next page once the last row is visible. The listener and
 * setMore's callback share pageIndex, totalPage and loadFlag: the listener clears loadFlag when it
 * asks for a page, and the callback sets it again.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.ui.adapter.MoreAdapter;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//更多搭配指南
public class MoreActivity extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "MoreActivity";

    /**
     * Holds the "title_more" extra; "1" selects the female label, and any other value selects the
     * male one.
     */
    private String titleType;
    /**
     * Category id from the "data_type" extra, sent unchanged with every page request.
     */
    private String dataType;
    /**
     * 1-based number of the last page requested; setMore reads it when building each request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Starts at 1 so that no second page is requested until the first response has reported a
     * total.
     */
    private int totalPage = 1;
    /**
     * False from the moment the scroll listener asks for a page until the callback answers, so
     * repeated scroll events cannot request the same page twice.
     */
    private boolean loadFlag = true;
    private boolean showMore = true;


    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.temTitle)
    TextView temTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.moreView)
    RecyclerView moreView;

    @BindView(R.id.textGuide)
    TextView textGuide;

    private MoreAdapter adapter;
    /**
     * Mirrors the rows handed to the adapter, so a click position indexes the same item here.
     */
    private List<VideoInfoBean> moreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_more);
        // Runs after setContentView because the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        // Must follow bind, since topBar is assigned there.
        StatusBarUtil.setMyBarHeight(topBar, this);
        initView();
    }

    private void initView() {
        titleType = getIntent().getStringExtra("title_more");
        dataType = getIntent().getStringExtra("data_type");
        // A missing extra gives null, which fails this test and so gets the male label.
        if ("1".equals(titleType)) {
            temTitle.setText("搭配指南");
            textGuide.setText("（女生）");
        } else {
            temTitle.setText("搭配指南");
            textGuide.setText("（男生）");
        }
        initMore(dataType);
    }


    private void initMore(String categoryId) {
        try {
            // Requests page 1, since pageIndex still holds its initial value here.
            setMore(categoryId);
            // A span count of 1 lays the grid out as a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            moreView.setLayoutManager(gridLayoutManager);
            adapter = new MoreAdapter(this, moreList);
            moreView.setAdapter(adapter);
            //内容不变时性能提升，独立隔开
            moreView.setHasFixedSize(true);
            //流畅度提升，滑动效果不突兀
            moreView.setNestedScrollingEnabled(false);

            moreView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                    Log.d(TAG, "currentPos = " + currentPos);
                    Log.d(TAG, "videoInfoList = size " + moreList.size());
                    // Fires only when the last loaded row is visible; with 10 rows loaded, the
                    // last visible position 9 gives 9 + 1 == 10. Requiring a position above 0 also
                    // rules out the -1 that is reported when nothing is visible.
                    if (currentPos > 0 && (currentPos + 1) == moreList.size()) {
                        //滚动到底部  加载更多数据
                        if (loadFlag && totalPage > pageIndex) {
                            // The page number is advanced before setMore runs, because setMore
                            // sends whatever pageIndex holds.
                            pageIndex = pageIndex + 1;
                            setMore(categoryId);
                            loadFlag = false;
                        } else {
                            //到了最后一页
                            if (loadFlag && pageIndex >= totalPage && showMore) {
                                showMore = false;
                            }
                        }
                    }
                }
            });

            //跳转
            adapter.setOnItemClickListener(position -> {
                // Non-VIP users are sent to the membership center while the pay flag is on;
                // everyone else gets the detail screen.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(this, MembershipCenterActivity.class));
                } else {
                    Intent intent = new Intent(this, CourseDetailActivity.class);
                    VideoInfoBean videoBean = moreList.get(position);
                    intent.putExtra("sourceUrl", videoBean.getLink());
                    intent.putExtra("coverImage", videoBean.getCoverImage());
                    intent.putExtra("sourceTitle", videoBean.getTitle());
                    intent.putExtra("sourceViews", videoBean.getUpVote());
                    intent.putExtra("sourceDuration", videoBean.getDuration());
                    intent.putExtra("sourceItemId", videoBean.getCategoryId());
                    // "vid" carries the row's list position as a string, not an id taken from the
                    // bean.
                    intent.putExtra("vid", String.valueOf(position));
                    intent.putExtra("videoType", false);
                    startActivity(intent);

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a request from the current pageIndex and pageSize and sends it asynchronously; the
     * try covers only building and sending, not the callback.
     */
    private void setMore(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("fitting");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("0");
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    // A failed next page is stepped back, so that the next scroll asks for it again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // Re-enables loading so that the scroll listener can retry.
                    loadFlag = true;
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + result);
                    // The null check also covers Gson returning null when the unwrapped result is
                    // empty.
                    RespVideoBean videoBean = new Gson().fromJson(result, RespVideoBean.class);
                    if (videoBean != null && "0".equals(videoBean.getCode())) {
                        //代表成功
                        if (EmptyUtils.isNotEmpty(videoBean.getTotal()) && pageIndex == 1) {
                            // The page count is fixed from page 1 only. For example, a total of 25
                            // gives 25 / 10 = 2 plus 1 for the remainder of 5, so 3 pages; a total
                            // of 20 gives exactly 2.
                            total = Integer.valueOf(videoBean.getTotal());
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                        }
                        //加载数据成功
                        loadFlag = true;
                        if (videoBean.getRows() != null) {
                            // Page 1 replaces both the list and the adapter data, while later
                            // pages are appended to both, keeping list positions aligned with
                            // adapter positions.
                            if (pageIndex == 1) {
                                moreList = videoBean.getRows();
                                adapter.updateData(videoBean.getRows());
                            } else {
                                moreList.addAll(videoBean.getRows());
                                adapter.addData(videoBean.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.imageBack})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageBack) {
            // Closes the screen, reversing any activity transition that is present.
            this.supportFinishAfterTransition();
        }
    }
}
