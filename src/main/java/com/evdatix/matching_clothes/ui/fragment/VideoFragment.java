/*
 * Shows a two-column grid of videos for one of two categories, picked with two tab buttons, and
 * loads further pages from the server as the user scrolls to the end. setDataList sends a request
 * built from categoryId, pageIndex and pageSize. Its callback replaces the list on page 1 or
 * appends on later pages, and on page 1 also works out totalPage from the reported total. The
 * scroll listener and the tab handler drive setDataList by changing pageIndex, loadFlag and the
 * category, and restInit resets the paging state on a tab switch. Tapping a video opens either the
 * membership screen or a detail screen.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.ui.activity.MembershipCenterActivity;
import com.evdatix.matching_clothes.ui.adapter.DriedGoodAdapter;
import com.evdatix.matching_clothes.ui.adapter.VideoAdapter;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.view.BaseFragment;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Per instance, so a new fragment starts on the first tab's category, as its highlighted
     * title says.
     */
    private String categoryId = "3230";
    private static final String TAG = "VideoFragment";
    private DriedGoodAdapter mAdapter;
    private static final String SECTION_STRING = "fragment_string";
    private VideoAdapter adapter;
    @BindView(R.id.collocationView)
    RecyclerView collocationView;
    @BindView(R.id.linActressWear)
    LinearLayout linActressWear;
    @BindView(R.id.titleActressWear)
    TextView titleActressWear;
    @BindView(R.id.linMaleStarWear)
    LinearLayout linMaleStarWear;
    @BindView(R.id.titleMaleStarWear)
    TextView titleMaleStarWear;
    @BindView(R.id.topBar)
    View topBar;

    private List<VideoInfoBean> videoList = new ArrayList<>();
    private List<VideoInfoBean> driedList = new ArrayList<>();
    private List<AdMaterialBean> bannerList = new ArrayList<>();
    private List<Object> imageUrlData = new ArrayList<>();

    /**
     * pageIndex is 1-based and names the page most recently requested. totalPage starts at 1, so
     * no next page is asked for until a page-1 response reports a total. loadFlag is false while a
     * next-page request is outstanding. requestNo numbers the requests sent; only the latest one's
     * answer is used, so answers sent for a category before a tab switch are dropped.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    private boolean showMore = true;
    private int lastIndex = 3;
    private int interval = 3;
    private boolean isGetData=false;
    private int requestNo = 0;


    /**
     * Factory that puts content into the arguments bundle under SECTION_STRING.
     */
    public static VideoFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, content);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // ButterKnife.bind has to run here, before onViewCreated, because the status-bar call and
        // initView both use the bound fields.
        View view = inflater.inflate(R.layout.video_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        initView();

    }

    private void initView() {
        // This request is sent before adapter is assigned a few lines below, while the callback
        // dereferences adapter. It therefore relies on the response not being delivered before
        // this method returns.
        setDataList(categoryId);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        collocationView.setLayoutManager(gridLayoutManager);
        // The adapter receives videoList, but the page-1 response replaces videoList with a new
        // list object. The adapter's own data is kept in step through updateData and addData, not
        // through this shared reference.
        adapter = new VideoAdapter(getActivity(), videoList);
        collocationView.setAdapter(adapter);
        collocationView.setHasFixedSize(true);
        collocationView.setNestedScrollingEnabled(false);
        collocationView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when the scroll state changes, not on every scrolled pixel.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoList.size());
                // Load the next page once the last item becomes visible
                if (currentPos <= 0 || ++currentPos != videoList.size()) return;
                // Example: total 25 and pageSize 10 give totalPage 3, so reaching the end loads
                // page 2 and later page 3. Clearing loadFlag stops further scroll events from
                // requesting again until the response sets it back.
                if (loadFlag && totalPage > pageIndex) {
                    ++pageIndex;
                    setDataList(categoryId);
                    loadFlag = false;
                } else if (loadFlag && pageIndex >= totalPage && showMore) {
                    showMore = false;
                }
            }
        });

        adapter.setOnItemClickListener(position -> {
            try {
                // Users who are not VIP get the membership screen only when the pay flag is on; in
                // every other case the detail page opens.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()){
                    startActivity(new Intent(getContext(), MembershipCenterActivity.class));
                }else {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    // position indexes videoList, so the list must hold the same items, in the
                    // same order, as the adapter.
                    VideoInfoBean videoInfoBean = videoList.get(position);
                    intent.putExtra("sourceUrl", videoInfoBean.getLink());
                    intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                    intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                    intent.putExtra("sourceViews", videoInfoBean.getUpVote());

                    intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                    intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                    // vid carries the item's position in the list as a string, not a value taken
                    // from the bean.
                    intent.putExtra("vid", String.valueOf(position));
                    intent.putExtra("videoType", false);
                    startActivity(intent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The parameter shadows the categoryId field. pageIndex and pageSize are read from the
     * fields, so callers must set them before calling.
     */
    private void setDataList(String categoryId) {
        try {
            final int request = ++requestNo;
            ReqVideoBean bean = new ReqVideoBean();
            bean.setCategoryId(categoryId);
            bean.setAppId("fitting");
            bean.setPageSize(String.valueOf(pageSize));
            bean.setPageIndex(String.valueOf(pageIndex));
            bean.setVideoType("0");
            bean.setOrderBy("1");
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //打印错误信息
                    Log.d("VideoFragment", "TAG 网络错误:" + e.getMessage());
                    // A failed next page is given back, so the next scroll asks for it again.
                    if (request == requestNo && !loadFlag) {
                        --pageIndex;
                        loadFlag = true;
                    }

                }

                @Override
                public void onResponse(String response, int id) {
                    if (request != requestNo) {
                        return;
                    }
                    // getRealResponse turns the raw body into the text that isSuccess checks and
                    // Gson parses.
                    String decrypt = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + decrypt);
                    if (ResponseUtils.isSuccess(decrypt)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(decrypt, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            // total is read only for page 1; later pages keep the totalPage
                            // computed then.
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // Rounds up: total 25 with pageSize 10 gives 2 + 1 = 3 pages,
                                // while total 20 gives exactly 2.
                                totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                            }
                            // loadFlag is set back even when rows is null, so paging stays enabled
                            // after an empty page.
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                if (pageIndex == 1) {
                                    // Page 1 swaps in the response's list object, and later pages
                                    // append to that same object.
                                    videoList = respVideoBean.getRows();
                                    adapter.updateData(respVideoBean.getRows());
                                } else {
                                    // Appending to both the fragment's list and the adapter keeps
                                    // positions aligned for the item click handler.
                                    videoList.addAll(respVideoBean.getRows());
                                    adapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }

                    // loadFlag still false means the next page was refused; it is given back too.
                    if (!loadFlag) {
                        --pageIndex;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Butter Knife wires both tab containers to this method through the bound listeners.
     */
    @OnClick({R.id.linActressWear, R.id.linMaleStarWear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linActressWear:
                // Clicking the tab that is already active does nothing.
                if (currentTabIndex != 0) {
                    // cleanStyle(old, 0) greys the previous tab's title, and cleanStyle(new, 1)
                    // highlights the new one.
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(0, 1);
                    currentTabIndex = 0;
                    // restInit empties categoryId, so it must be set again before the request
                    // below.
                    restInit();
                    categoryId = "3230";
                    setDataList("3230");
                    lastIndex = 3;
                    // This clear runs after the request has been sent. The grid empties now and
                    // refills when the page-1 response replaces videoList.
                    videoList.clear();
                    adapter.updateData(videoList);
                }
                break;
            case R.id.linMaleStarWear:
                if (currentTabIndex != 1) {
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(1, 1);
                    currentTabIndex = 1;
                    restInit();
                    //3234 男主穿搭
                    categoryId = "3234";
                    setDataList(categoryId);
                    lastIndex = 3;
                    videoList.clear();
                    adapter.updateData(videoList);
                }
                break;
        }
    }

    /**
     * Returns paging to its starting state, so the next request asks for page 1 and the scroll
     * check can trigger loads again.
     */
    private void restInit() {
        pageIndex = 1;
        pageSize = 10;
        total = 0;
        totalPage = 1;
        loadFlag = true;
        categoryId = "";
        showMore = true;
    }


    /**
     * 0 is the first tab and 1 the second; it starts at 0, matching the initial categoryId.
     */
    private int currentTabIndex = 0;

    /**
     * currentIndex picks the title (0 or 1; any other value changes nothing). option 1 applies the
     * highlight colour, and any other option applies the grey one.
     */
    private void cleanStyle(int currentIndex, int option) {
        if (currentIndex == 0) {
            if (option == 1) {
                titleActressWear.setTextColor(getResources().getColor(R.color.color_FD88AC));
            } else {
                titleActressWear.setTextColor(getResources().getColor(R.color.color_999999));
            }
        } else if (currentIndex == 1) {
            if (option == 1) {
                titleMaleStarWear.setTextColor(getResources().getColor(R.color.color_FD88AC));
            } else {
                titleMaleStarWear.setTextColor(getResources().getColor(R.color.color_999999));
            }
        }
    }


}
