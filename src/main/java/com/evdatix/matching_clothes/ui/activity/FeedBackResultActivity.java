/*
 * Shows a paged list of feedback entries fetched from a remote service for the current device or
 * user, and loads further pages as the user scrolls to the end. onCreate styles the status bar,
 * inflates the layout, binds the views and calls initView. initView sets up the one-column
 * RecyclerView with its adapter and a scroll listener, then requests page 1. getFeedBackListData
 * sends one request for pageIndex; its callback computes totalPage from the first page's total,
 * replaces or extends dataList and the adapter, and switches the empty and data panels. pageIndex,
 * totalPage, loadFlag and showMore are shared between the scroll listener and the callback, and
 * together they keep at most one next-page request pending.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.adapter.FeedBackListAdapter;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackResultActivity extends AppCompatActivity implements View.OnClickListener{
    private static String TAG = "FeedBackResultActivity";
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    @BindView(R.id.data_message)
    LinearLayout dataMessage;
    @BindView(R.id.feedback_list_rec_view)
    RecyclerView mRecyclerView;
    /**
     * The adapter receives dataList when it is created and later gets each page's rows through
     * updateData and addData.
     */
    private FeedBackListAdapter fbAdapter;
    private PromptDialog promptDialog;

    private List<FeedBackBean> dataList = new ArrayList<>();

    /**
     * The 1-based index of the last page requested. The scroll listener raises it before a
     * request, and it is lowered again when that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;// 分页查询数据时每页的行数
    private int total = 0;// 符合条件的总条数
    private int totalPage = 1;// 分页查询符合条件的数据需要的分页页数

    /**
     * loadFlag blocks a second page request until the current one answers; showMore lets the "no
     * more data" prompt show only once.
     */
    private boolean loadFlag = true;
    private boolean showMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//使用ImmersionBar
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();

        ActionBar actionBar1 = getSupportActionBar();
        if (null != actionBar1) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it. bind
        // fails on any missing id.
        setContentView(R.layout.activity_feed_back_result);

        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(my_topbar, this);


        promptDialog = new PromptDialog(this);
        //设置自定义属性
        promptDialog.setViewAnimDuration(1000);
        initView();
    }

    private void initView() {

        // A span count of 1 makes the grid a plain one-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        fbAdapter = new FeedBackListAdapter(FeedBackResultActivity.this, dataList);
        mRecyclerView.setAdapter(fbAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This runs on every scroll-state change, not only when scrolling stops, so the
                // conditions below are what prevent repeated requests.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();

                Log.d(TAG, "currentPos = " + currentPos );
                Log.d(TAG, "videoInfoList = size " + dataList.size());


                // 滑到最后一项时加载下一页
                if(currentPos > 0){
                    // Example with pageSize 10 and total 23, so totalPage is 3. After page 1 the
                    // last position is 9; 9 + 1 equals the 10 items held, so page 2 is requested.
                    // After page 3, with 23 items, position 22 shows the one-time prompt instead.
                    if(currentPos+1 == dataList.size()){
                        // When loadFlag is false a page request is still pending, so neither
                        // branch runs until its reply arrives.
                        if(loadFlag && totalPage  > pageIndex){
                            pageIndex =  pageIndex + 1;
                            // 加载数据
                            getFeedBackListData();
                            // 刷新该变量，使得此次判断结束
                            loadFlag = false;
                        }else if(loadFlag && pageIndex >= totalPage && showMore){
                            promptDialog.showInfo("没有更多数据...");
                            showMore = false;
                        }

                    }
                }

            }
        });



        getFeedBackListData();

    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {

        if (v.getId() == R.id.iv_back) {
            supportFinishAfterTransition();

        }
    }


    @Override
    public void onBackPressed()
    {
        // Replaces the default back handling with the same transition-aware finish the back arrow
        // uses.
        supportFinishAfterTransition();

    }


    public void getFeedBackListData(){
        try {
            ReqFeedBackList reqFeedBackList = new ReqFeedBackList();
            // The identity sent with the request is the stored app_aoid if it is non-empty,
            // otherwise the device UUID.
            String my_aoid =  String.valueOf(DeviceUuidFactory.getInstance(FeedBackResultActivity.this).getDeviceUuid());
            String aoid =  SPUtils.getInstance().getString("app_aoid", "");
            if(!StringUtils.isEmpty(aoid)){
                my_aoid = aoid;
            }
            reqFeedBackList.setImei(my_aoid);
            reqFeedBackList.setAppId("fitting");
            reqFeedBackList.setAppCode("1.0.3");
            reqFeedBackList.setPageSize(String.valueOf(pageSize));
            reqFeedBackList.setPageIndex(String.valueOf(pageIndex));
            // The token is empty when no login token is stored.
            reqFeedBackList.setToken(SPUtils.getInstance().getString("login_token", ""));


            RequsetFeedBack.getData(reqFeedBackList, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // Only a failed next page, with loadFlag false, is rolled back. A failed first
                    // load leaves pageIndex at 1.
                    if (!loadFlag) {
                        // The next page failed: it is asked for again on the next scroll.
                        pageIndex--;
                        loadFlag = true;
                    }

                }
                @Override
                public void onResponse(String response, int id) {
                    // The raw body passes through ResponseBaseUtils.getRealResponse before the
                    // success check and JSON parsing.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);

                    Log.d(TAG, "返回:" + realResponse);

                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespFeedBackListBean mBean = new Gson().fromJson(
                                realResponse, RespFeedBackListBean.class);

                        if (mBean != null && "0".equals(mBean.getCode())) {
                            // The total is read only on page 1, so totalPage stays fixed while
                            // later pages load.
                            if (EmptyUtils.isNotEmpty(mBean.getTotal())
                                    &&
                                    pageIndex == 1) {
                                total = Integer.valueOf(mBean.getTotal());
                                // Ceiling division: a total of 23 with pageSize 10 gives 2 + 1 = 3
                                // pages, a total of 20 gives exactly 2, and a total of 0 gives 0.
                                totalPage = total / pageSize +  (total % pageSize > 0 ? 1 : 0);

                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }

                            // Clearing the pending flag here re-enables scroll loading even when
                            // the page has no rows.
                            loadFlag = true;
                            if (null != mBean.getRows()
                                    && mBean.getRows().size() > 0) {
                                // The data panel is shown and the empty panel hidden only when
                                // non-empty rows arrive while the list is still empty. An empty
                                // first page leaves both panels as the layout set them.
                                if (dataList == null || dataList.size() == 0 ){
                                    dataMessage.setVisibility(View.VISIBLE);
                                    noMessage.setVisibility(View.GONE);
                                }
                                if(pageIndex == 1){
                                    // Page 1 replaces the list object itself, so later addAll
                                    // calls extend the returned rows list.
                                    dataList = mBean.getRows();
                                    fbAdapter.updateData(mBean.getRows());

                                }else{
                                    dataList.addAll(mBean.getRows());
                                    fbAdapter.addData(mBean.getRows());
                                }

                            }
                        }else{
                            // A reply whose code is not "0", or that parses to null, shows the
                            // no-more-data prompt.
                            promptDialog.showInfo("没有更多数据...");
                        }

                    } else if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }



                }
            });
        }catch (Exception e){
            // An exception while building or sending the request is only printed, and pageIndex
            // and loadFlag keep the values the caller set.
            e.printStackTrace();
        }

    }





}
