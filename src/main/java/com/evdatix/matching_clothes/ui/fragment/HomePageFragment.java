/*
 * Builds a home screen with an ad banner and four video sections, each filled by a server request
 * whose callback updates the section later. onViewCreated resets the page indexes, then starts the
 * banner request and the four init methods. Each init method sends its first-page request and then
 * builds the RecyclerView, layout manager and adapter that the response handler fills. The basics
 * row and the female and male grids load further pages on scroll, each with its own page index and
 * page count, but they share the loadFlag guard, the total field and the showMore flag. Banner,
 * basics, female and male clicks send non-VIP users to the membership screen while the pay flag is
 * on; otherwise they, and every practical-grid click, open a detail screen with the item's fields
 * as extras.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.ui.activity.MembershipCenterActivity;
import com.evdatix.matching_clothes.ui.activity.MoreActivity;
import com.evdatix.matching_clothes.ui.activity.RichWebViewActivity;
import com.evdatix.matching_clothes.ui.adapter.BasicsAdapter;
import com.evdatix.matching_clothes.ui.adapter.EfficientAdapter;
import com.evdatix.matching_clothes.ui.adapter.FemaleAdapter;
import com.evdatix.matching_clothes.ui.adapter.ImageTitleAdapter;
import com.evdatix.matching_clothes.ui.adapter.MaleAdapter;
import com.evdatix.matching_clothes.ui.bean.DataBean;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.view.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//主页
public class HomePageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only by getInstance, which creates it lazily; newInstance builds a separate fragment and
     * never assigns this field.
     */
    private static volatile HomePageFragment instance;

    /**
     * ButterKnife fills these view fields in onSubViewLoaded, and every loader and listener below
     * reads them, so they must be bound before onViewCreated starts the loads.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.recommendFemale)
    LinearLayout recommendFemale;
    @BindView(R.id.recommendMale)
    LinearLayout recommendMale;
    @BindView(R.id.recommendFemaleView)
    RecyclerView recommendFemaleView;
    @BindView(R.id.guideView)
    RecyclerView guideView;
    @BindView(R.id.styleView)
    RecyclerView styleView;
    @BindView(R.id.recommendMaleView)
    RecyclerView recommendMaleView;
    /**
     * Root view inflated in onSubViewLoaded and bound by ButterKnife.
     */
    private View view;

    private static final String TAG = "HomePageFragment";
    /**
     * Argument key under which newInstance stores its content string.
     */
    private static final String SECTION_STRING = "fragment_string";

    /**
     * Holds the ad materials from the last banner response that had a non-empty list; it is
     * reassigned to that response's list, not filled element by element.
     */
    private List<AdMaterialBean> bannerList = new ArrayList<>();

    private List<Object> imageUrlData = new ArrayList<>();

    /**
     * Item lists behind the four sections; each click handler indexes its list by adapter
     * position, and each response handler replaces its list on the first page and appends to it on
     * later pages.
     */
    private List<VideoInfoBean> basList = new ArrayList<>();
    private List<VideoInfoBean> guideList = new ArrayList<>();
    private List<VideoInfoBean> femaleList = new ArrayList<>();
    private List<VideoInfoBean> maleList = new ArrayList<>();

    /**
     * Banner items shown by the ImageTitleAdapter and read by the banner click handler;
     * setBannerList clears and refills this same list object, so the adapter built in inBanner
     * goes on seeing it.
     */
    private List<DataBean> imageTemp = new ArrayList<>();

    /**
     * pageIndex and totalPage page the basics row. The practical grid keeps its own page index,
     * the female and male grids their own page index and page count; total and loadFlag are
     * shared by all four.
     */
    private int pageIndex = 1;
    /**
     * Page size for the basics request and for its page-count arithmetic; the practical grid asks
     * for 4 and the two gendered grids for 9 instead.
     */
    private int pageSize = 10;
    /**
     * Last total parsed from any section's first-page response; whichever of those responses
     * arrives last leaves its value here.
     */
    private int total = 0;
    /**
     * Starts at 1 so that, until a first-page total arrives, the basics listener's test totalPage
     * > pageIndex is 1 > 1 and no further page is requested.
     */
    private int totalPage = 1;
    private int practicalPageIndex = 1;
    private int femalePageIndex = 1;
    /**
     * Starts at 1 for the same reason as totalPage: the female listener requests nothing more
     * until a first-page total sets it.
     */
    private int femaleTotalPage = 1;
    private int malePageIndex = 1;
    /**
     * Starts at 1, so the male grid pages only after its first-page response supplies a total.
     */
    private int maleTotalPage = 1;

    /**
     * Set to false right after a next-page request is sent, and back to true when any successful
     * video response arrives or a request fails. While it is false, the scroll listeners send no
     * further page requests.
     */
    private boolean loadFlag = true;

    private BasicsAdapter basicsAdapter;
    private EfficientAdapter efficientAdapter;
    private FemaleAdapter femaleAdapter;
    private MaleAdapter maleAdapter;

    /**
     * Category ids sent with each section's requests; onViewCreated passes each to its init
     * method, which hands it on to the request method and to the scroll listener that requests
     * later pages.
     */
    private String basicsId = "3237";
    private String practicalId = "3239";
    private String femaleId = "3235";
    private String maleId = "3236";

    /**
     * Cleared when any of the three paged sections is scrolled to its end while already on its
     * last page; it is only read by those same three checks and nothing here sets it back to true.
     */
    private boolean showMore = true;

    /**
     * Builds a fresh fragment with the given string stored in its arguments under SECTION_STRING;
     * the shared singleton is left untouched.
     */
    public static HomePageFragment newInstance(String content) {
        HomePageFragment homePageFragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    /**
     * 返回单例模式对象
     */
    public static HomePageFragment getInstance() {
        // Double-checked locking: the outer test skips the lock once an instance exists, the inner
        // test stops two threads that both saw null from creating two fragments, and the volatile
        // field makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached; ButterKnife then binds the
        // annotated fields and click handlers against this view.
        view = layoutInflater.inflate(R.layout.home_page_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setMyBarHeight(topBar, getContext());
        // A recreated view loads every section from its first page again.
        pageIndex = femalePageIndex = malePageIndex = 1;
        // The banner and each of the four sections only send a request here, and each callback
        // fills its section later, so responses can arrive in any order; the sections meet only in
        // the shared total, loadFlag and showMore fields.
        setBannerList("index_banner");
        // Each init method sends its request before it builds its list, so the RecyclerViews must
        // already be bound when these calls run.
        initBasics(basicsId);
        initPractical(practicalId);
        initFemale(femaleId);
        initMale(maleId);
    }

    /**
     * Sets the banner to loop on its own, moving every 2000 ms with a 500 ms slide, over
     * imageTemp, with a circle indicator at the right in the main colour and a 12 dp bottom
     * margin; the banner is also registered with this fragment's lifecycle.
     */
    private void inBanner() {
        banner.isAutoLoop(true);
        banner.setLoopTime(2000);
        banner.setScrollTime(500);
        banner.setAdapter(new ImageTitleAdapter(getContext(), imageTemp));
        banner.setIndicator(new CircleIndicator(getContext()), false);
        banner.setIndicatorSelectedColorRes(R.color.main_color);
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
        banner.addBannerLifecycleObserver(this);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                // The position indexes imageTemp and is also passed on as the style id, so a tap
                // on the third banner sends "2"; any failure, such as a position past the end of
                // imageTemp, is caught and printed, so the tap then does nothing.
                try {
                    DataBean dataBean = imageTemp.get(position);
                    String picId = String.valueOf(position);
                    setStyle(picId, dataBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //跳转风格
    private void setStyle(String picId, String title) {
        // Non-VIP users go to the membership screen only while the pay flag is on; if either test
        // fails they reach the web style page with the position string under "mPosition" and the
        // title under "style_title".
        if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
            startActivity(new Intent(getContext(), MembershipCenterActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), RichWebViewActivity.class);
            intent.putExtra("mPosition", picId);
            intent.putExtra("style_title", title);
            startActivity(intent);
        }
    }

    //获取动态Banner
    public void setBannerList(String code) {
        // Any exception while building or sending the request, or while inBanner configures the
        // banner, is caught here and logged with its message.
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("fitting");
            // The channel number is read through SPUtils under "app_channel_no", with a fixed
            // default string when that key has no value.
            reqGetAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqGetAdListBean.setAppCode("1.0.3");

            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error only logs; bannerList, imageTemp and the banner keep what
                    // they had.
                    Logger.e("homan_logger==CommentActivity网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Logger.e("homan_logger==CommentActivity返回:" + realResponse);

                    RespAdBean respAdBean = new Gson().fromJson(realResponse, RespAdBean.class);
                    // Only a parsed reply with code "0", non-null data and a non-empty data list
                    // changes the banner; any other reply leaves it as it was.
                    if (respAdBean != null && "0".equals(respAdBean.getCode())) {
                        if (respAdBean.getData() != null) {
                            AdBean adBean = respAdBean.getData();
                            if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                bannerList = adBean.getDataList();

                                List<DataBean> dataBeans = new ArrayList<>();
                                for (AdMaterialBean adMaterialBean : bannerList) {
                                    // A null or non-numeric duration counts as 0.
                                    int dur = 0;
                                    try {
                                        // For instance a duration of "15" gives 15, while "abc"
                                        // leaves 0 after the trace is printed.
                                        dur = Integer.parseInt(adMaterialBean.getDuration());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // Each material becomes a DataBean built from its cover image,
                                    // title, views, description and parsed duration, in that order
                                    // of constructor arguments.
                                    dataBeans.add(new DataBean(adMaterialBean.getCoverImage(),adMaterialBean.getTitle(),
                                            adMaterialBean.getViews(),adMaterialBean.getMaterialDesc(),dur
                                            ));
                                }
                                // The new items replace those in imageTemp, so a reload shows
                                // each returned banner once.
                                imageTemp.clear();
                                imageTemp.addAll(dataBeans);
                                // setDatas hands the refilled list to the banner so it shows the
                                // new items.
                                banner.setDatas(imageTemp);
                            }
                        }
                    }
                }
            });
            // This runs right after the request is sent, not after its reply, so the banner is
            // first set up over whatever imageTemp holds at that moment, which is empty on the
            // first load; the reply later refills imageTemp and calls setDatas.
            inBanner();
        } catch (Exception e) {
            Log.d(TAG, "setBannerList: " + e.getMessage());
            e.printStackTrace();
        }
    }

    //初始推荐视频
    private void initBasics(String categoryId) {
        try {
            // The request goes out before basicsAdapter is assigned below, and its response
            // handler calls that adapter, so the handler must run only after this method has
            // finished.
            setBasics(categoryId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            styleView.setLayoutManager(layoutManager);
            basicsAdapter = new BasicsAdapter(getActivity(), basList);
            styleView.setAdapter(basicsAdapter);
            // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter's items
            // change, and nested scrolling is turned off for this horizontal row.
            styleView.setHasFixedSize(true);
            styleView.setNestedScrollingEnabled(false);

            //滑动监听列表（水平）
            styleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //获取屏幕中最后一个可见条目position
                    int currentPos = layoutManager.findLastVisibleItemPosition();
                    Log.d(TAG, "currentPos = " + currentPos);
                    Log.d(TAG, "videoInfoList = size " + basList.size());

                    // This runs on every scroll-state change and pages only when the last visible
                    // position is the final item of basList; position 0 is excluded, so a one-item
                    // list never pages. With total 23, totalPage is 3: after page 1 (10 items)
                    // reaching position 9 requests page 2, reaching 19 requests page 3, and
                    // reaching 22 then clears showMore.
                    if (currentPos > 0 && (currentPos + 1) == basList.size()) {
                        if (loadFlag && totalPage > pageIndex){
                            //加载下一页
                            pageIndex++;
                            setBasics(categoryId);
                            // Cleared after the request is sent, so further scroll events at the
                            // end skip paging until a response or error sets it back.
                            loadFlag = false;
                        }else if (loadFlag && pageIndex >= totalPage && showMore){
                            showMore = false;
                        }
                    }
                }
            });
            // A tap passes the adapter position to setVideoData, which indexes basList with it.
            basicsAdapter.setOnItemClickListener(position ->  setVideoData(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转视频详情
    private void setVideoData(int vid) {
        if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
            startActivity(new Intent(getContext(), MembershipCenterActivity.class));
        } else {
            // The extras carry the item's link, cover, title, up-vote count, duration and category
            // id, plus the position as a string under "vid" and videoType false; an item click on
            // another section builds the same set.
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            VideoInfoBean videoInfoBean = basList.get(vid);
            intent.putExtra("sourceUrl", videoInfoBean.getLink());
            intent.putExtra("coverImage", videoInfoBean.getCoverImage());
            intent.putExtra("sourceTitle", videoInfoBean.getTitle());
            intent.putExtra("sourceViews", videoInfoBean.getUpVote());
            intent.putExtra("sourceDuration", videoInfoBean.getDuration());
            intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
            intent.putExtra("vid", String.valueOf(vid));
            intent.putExtra("videoType", false);
            startActivity(intent);
        }
    }

    /**
     * This fetches one page of pageSize items for the given category, at the basics row's
     * pageIndex, with video type 0 and orderBy "1".
     */
    private void setBasics(String categoryId) {
        // Failures while building or sending the request are caught and printed only. A network
        // error steps a next page back, so that the next scroll to the end asks for it again.
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("fitting");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType(String.valueOf(0));
            reqVideoBean.setOrderBy("1");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    loadFlag = true;
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);
                    RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                    if (respVideoBean != null) {
                        if ("0".equals(respVideoBean.getCode())) {
                            // total and totalPage are taken only from a first-page reply, so later
                            // pages keep the count read at page 1; a reply with an empty total
                            // leaves both as they were.
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                // Worked numbers for the page count below: total 20 gives 2 + 0 =
                                // 2 pages, total 21 gives 2 + 1 = 3.
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // The basics request asks for pageSize items a page.
                                totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                            }
                            // A reply with code "0" reopens paging even when it carries no rows; a
                            // reply with another code leaves loadFlag as it was until a later
                            // response or error.
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                // On page 1 the rows replace basList and the adapter data, so a
                                // reload after onViewCreated does not stack a second copy; on
                                // later pages the same rows are appended to both.
                                if (pageIndex == 1) {
                                    basList = respVideoBean.getRows();//第一页时重新赋值
                                    basicsAdapter.updateData(respVideoBean.getRows());
                                } else {
                                    basList.addAll(respVideoBean.getRows());
                                    basicsAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //实用技巧
    private void initPractical(String categoryId) {
        try {
            setPractical(categoryId);
            // Two-column grid over guideList; its click handler below has no membership check,
            // unlike the other sections, and opens the detail screen with the same extras as
            // setVideoData.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            guideView.setLayoutManager(layoutManager);
            efficientAdapter = new EfficientAdapter(getActivity(), guideList);
            guideView.setAdapter(efficientAdapter);
            guideView.setHasFixedSize(true);
            guideView.setNestedScrollingEnabled(false);

            efficientAdapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                // The position indexes guideList, which the first-page reply replaces with its
                // rows.
                VideoInfoBean videoInfoBean = guideList.get(position);
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                intent.putExtra("vid", String.valueOf(position));
                intent.putExtra("videoType", false);
                startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This requests 4 items per page for the practical-tips grid. It has no scroll listener of its
     * own, so it stays on its first page.
     */
    private void setPractical(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("fitting");
            reqVideoBean.setPageSize(String.valueOf(4));
            reqVideoBean.setPageIndex(String.valueOf(practicalPageIndex));
            reqVideoBean.setVideoType(String.valueOf(0));
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors are only logged; the grid keeps what it had and loadFlag is not
                    // touched.
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);

                    RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                    if (respVideoBean != null) {
                        if ("0".equals(respVideoBean.getCode())) {
                            // Only the shared total is updated here; this grid keeps no page count
                            // of its own.
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && practicalPageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                            }
                            // This reply reopens loadFlag for the paged sections as well, even
                            // though this grid itself never pages.
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                // practicalPageIndex stays 1, so the rows always replace guideList
                                // and the adapter data rather than being appended.
                                if (practicalPageIndex == 1) {
                                    guideList = respVideoBean.getRows();//第一页时重新赋值
                                    efficientAdapter.updateData(respVideoBean.getRows());
                                } else {
                                    guideList.addAll(respVideoBean.getRows());
                                    efficientAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化女士穿搭
    private void initFemale(String categoryId) {
        try {
            setFemale(categoryId);
            // Three-column grid; with 9 items per page each full page fills exactly three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            recommendFemaleView.setLayoutManager(layoutManager);
            femaleAdapter = new FemaleAdapter(getActivity(), femaleList);
            recommendFemaleView.setAdapter(femaleAdapter);
            recommendFemaleView.setHasFixedSize(true);
            recommendFemaleView.setNestedScrollingEnabled(false);

            //滑动监听列表
            recommendFemaleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //获取屏幕中最后一个可见条目position
                    int currentPos = layoutManager.findLastVisibleItemPosition();
                    Log.d("HomePageFragment", "currentPos = " + currentPos);
                    Log.d("HomePageFragment", "videoInfoList = size " + femaleList.size());

                    // This uses the same end-of-list rule as the basics row, on the female grid's
                    // own page index and page count.
                    if (currentPos > 0 && (currentPos + 1) == femaleList.size()) {
                        if (loadFlag && femaleTotalPage > femalePageIndex){
                            //加载下一页
                            femalePageIndex++;
                            setFemale(categoryId);
                            loadFlag = false;
                        }else if (loadFlag && femalePageIndex >= femaleTotalPage && showMore){
                            showMore = false;
                        }
                    }
                }
            });

            femaleAdapter.setOnItemClickListener(position -> {
                // Same gate as the basics row: non-VIP users see the membership screen only while
                // the pay flag is on.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(getContext(), MembershipCenterActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    // The position indexes femaleList. The first page's rows replace that list
                    // and later pages are appended, as they are to the adapter.
                    VideoInfoBean videoInfoBean = femaleList.get(position);
                    intent.putExtra("sourceUrl", videoInfoBean.getLink());
                    intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                    intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                    intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                    intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                    intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                    intent.putExtra("vid", String.valueOf(position));
                    intent.putExtra("videoType", false);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This requests page femalePageIndex of 9 items. A network error steps a next page back, so
     * that the next scroll to the end asks for it again.
     */
    private void setFemale(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("fitting");
            reqVideoBean.setPageSize(String.valueOf(9));
            reqVideoBean.setPageIndex(String.valueOf(femalePageIndex));
            reqVideoBean.setVideoType(String.valueOf(0));
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    if (femalePageIndex > 1) {
                        femalePageIndex--;
                    }
                    loadFlag = true;
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);
                    // Unlike the basics and practical handlers, the body must first pass
                    // ResponseUtils.isSuccess before Gson parses it; a body that fails this leaves
                    // loadFlag as it was.
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null) {
                            if ("0".equals(respVideoBean.getCode())) {
                                if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && femalePageIndex == 1) {
                                    total = Integer.valueOf(respVideoBean.getTotal());
                                    // The count rounds up by 9: total 20 gives 2 + 1 = 3 pages,
                                    // total 18 gives exactly 2, and the result is kept in
                                    // femaleTotalPage while total itself is shared.
                                    femaleTotalPage = (total / 9) + (total % 9 > 0 ? 1 : 0);
                                }
                                loadFlag = true;
                                if (respVideoBean.getRows() != null) {
                                    if (femalePageIndex == 1) {
                                        femaleList = respVideoBean.getRows();//第一页时重新赋值
                                        femaleAdapter.updateData(respVideoBean.getRows());
                                    } else {
                                        femaleList.addAll(respVideoBean.getRows());
                                        femaleAdapter.addData(respVideoBean.getRows());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化男士穿搭
    private void initMale(String categoryId) {
        try {
            setMale(categoryId);
            // Three-column grid mirroring the female one, with its own page index and page count
            // but the same loadFlag and showMore.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            recommendMaleView.setLayoutManager(layoutManager);
            maleAdapter = new MaleAdapter(getActivity(), maleList);
            recommendMaleView.setAdapter(maleAdapter);
            recommendMaleView.setHasFixedSize(true);
            recommendMaleView.setNestedScrollingEnabled(false);

            //滑动监听列表
            recommendMaleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //获取屏幕中最后一个可见条目position
                    int currentPos = layoutManager.findLastVisibleItemPosition();
                    Log.d("HomePageFragment", "currentPos = " + currentPos);
                    Log.d("HomePageFragment", "videoInfoList = size " + maleList.size());

                    // Same end-of-list rule as the female grid, checked against maleList,
                    // malePageIndex and maleTotalPage.
                    if (currentPos > 0 && (currentPos + 1) == maleList.size()) {
                        if (loadFlag && maleTotalPage > malePageIndex){
                            //加载下一页
                            malePageIndex++;
                            setMale(categoryId);
                            loadFlag = false;
                        }else if (loadFlag && malePageIndex >= maleTotalPage && showMore){
                            showMore = false;
                        }
                    }
                }
            });

            maleAdapter.setOnItemClickListener(position -> {
                // Same membership gate as the female grid; otherwise the position indexes
                // maleList.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(getContext(), MembershipCenterActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    VideoInfoBean videoInfoBean = maleList.get(position);
                    intent.putExtra("sourceUrl", videoInfoBean.getLink());
                    intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                    intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                    intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                    intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                    intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                    intent.putExtra("vid", String.valueOf(position));
                    intent.putExtra("videoType", false);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This mirrors setFemale. It requests page malePageIndex of 9 items for the male category.
     */
    private void setMale(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("fitting");
            reqVideoBean.setPageSize(String.valueOf(9));
            reqVideoBean.setPageIndex(String.valueOf(malePageIndex));
            reqVideoBean.setVideoType(String.valueOf(0));
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    // A failed next page is stepped back, never below 1, so the next scroll to the
                    // end asks for the same page again.
                    if (malePageIndex > 1) {
                        malePageIndex--;
                    }
                    loadFlag = true;
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + realResponse);
                    // The body must pass ResponseUtils.isSuccess before it is parsed, as in
                    // setFemale.
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null) {
                            if ("0".equals(respVideoBean.getCode())) {
                                if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && malePageIndex == 1) {
                                    total = Integer.valueOf(respVideoBean.getTotal());
                                    // total 9 gives exactly 1 page, so the male listener never
                                    // asks for page 2, while total 10 gives 1 + 1 = 2 pages.
                                    maleTotalPage = (total / 9) + (total % 9 > 0 ? 1 : 0);
                                }
                                loadFlag = true;
                                if (respVideoBean.getRows() != null) {
                                    if (malePageIndex == 1) {
                                        maleList = respVideoBean.getRows();//第一页时重新赋值
                                        maleAdapter.updateData(respVideoBean.getRows());
                                    } else {
                                        maleList.addAll(respVideoBean.getRows());
                                        maleAdapter.addData(respVideoBean.getRows());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes taps on both header views here; each opens MoreActivity with a fixed
     * title code and data type string, and those data types are passed as they stand, not taken
     * from the category id fields.
     */
    @OnClick({R.id.recommendFemale, R.id.recommendMale})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recommendFemale:
                Intent intent = new Intent(getActivity(), MoreActivity.class);
                intent.putExtra("title_more", "1");
                intent.putExtra("data_type", "3232");
                startActivity(intent);
                break;
            case R.id.recommendMale:
                // A second variable name is needed because all cases of a switch share one block
                // scope; any view id other than the two headers matches no case and does nothing.
                Intent intent1 = new Intent(getActivity(), MoreActivity.class);
                intent1.putExtra("title_more", "2");
                intent1.putExtra("data_type", "3231");
                startActivity(intent1);
                break;
        }

    }
}
