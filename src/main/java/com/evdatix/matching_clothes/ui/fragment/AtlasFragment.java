package com.evdatix.matching_clothes.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.adapter.AtlasAdapter;
import com.evdatix.matching_clothes.util.RandomUntil;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.view.BaseFragment;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Lists scraped search results one per row and loads the next page when the user scrolls to the
 * last row.
 */
public class AtlasFragment extends BaseFragment {

    @BindView(R.id.myTopBar)
    View myTopBar;
    @BindView(R.id.atlasView)
    RecyclerView atlasView;

    private static final String SECTION_STRING = "fragment_string";
    private static String TAG = "AtlasFragment";
    private View view;
    /**
     * Page number appended to the search URL; it starts at 1 and grows by one per
     * scroll-triggered load, and goes back by one when that load fails.
     */
    private int pageIndex = 1;

    /**
     * True from a scroll-triggered load until mHandler gets its result, so one page loads at a time.
     */
    private boolean loading = false;

    /**
     * Mirrors pageIndex at request time; 1 means the handler replaces the list, anything else
     * means it appends.
     */
    private int pageView = 1;

    /**
     * The page number is concatenated onto the end of this URL, so it has to end with "page=".
     * The system property atlas.url replaces it (README), so runs and tests stay on this machine.
     */
    private String searchUrl = System.getProperty("atlas.url", "https://search.cctv.com/search.php?qtext=%E6%88%8F%E6%9B%B2&sort=date&type=web&vtime=&datepid=1&channel=&page=");

    private List<VideoInfoBean> labList;
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    private AtlasAdapter adapter;
    /**
     * Runs on the thread that created the fragment, so adapter updates happen on the UI thread
     * even though the scrape runs on a worker thread.
     */
    private Handler mHandler = new Handler() {

        private String filePath;

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 2 is the only code sent by setDataList; other codes are ignored.
                case 2:
                    // obj is the list the loading thread filled, or null when its load failed.
                    labList = (List<VideoInfoBean>) msg.obj;
                    if (labList == null && pageIndex > 1) {
                        pageIndex--;
                    }
                    loading = false;
                    try {
                        // An empty or null result leaves the adapter untouched, so a page with no
                        // items neither clears nor extends the list.
                        if (labList != null && labList.size() > 0) {
                            Log.d(TAG, "pageView:----- " + pageView);
                            // pageView is read when the message is handled; no other page is
                            // requested before then.
                            if (pageView== 1){
                                adapter.updateData(labList);
                            }else {
                                adapter.addData(labList);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public static AtlasFragment newInstance(String content) {
        AtlasFragment atlasFragment = new AtlasFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        atlasFragment.setArguments(bundle);
        return atlasFragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.atlas_fragment_itme, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setMyBarHeight(myTopBar, getContext());
        initView();
    }

    private void initView() {
        setDataList(searchUrl, pageIndex);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        adapter = new AtlasAdapter(getActivity(), videoInfoList);
        atlasView.setLayoutManager(gridLayoutManager);
        atlasView.setAdapter(adapter);
        atlasView.setFocusable(false);
        atlasView.setNestedScrollingEnabled(false);
        atlasView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                // Fires only when the last row is visible and the list holds more than one item;
                // currentPos + 1 equals the size when the final position is showing, e.g. position
                // 9 of 10 items.
                if (!loading && currentPos > 0 && currentPos + 1 == videoInfoList.size()) {
                    // Each qualifying scroll-state change advances the page; state changes at the
                    // bottom while a page is loading request nothing more.
                    loading = true;
                    pageIndex += 1;
                    pageView = pageIndex;
                    setDataList(searchUrl, pageIndex);
                }
            }
        });

        adapter.setOnItemClickListener(new AtlasAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {

            }
        });

    }

    /**
     * Scrapes one page on a new background thread and hands the result to mHandler; failures are
     * logged and reported to mHandler without a list, so the UI simply shows no new rows.
     */
    private void setDataList(String url, int pageIndex) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each thread fills its own list and sends it with the message, so the handler
                // never sees a list that is being filled.
                List<VideoInfoBean> labList = new ArrayList<>();
                try {
                    Document doc = Jsoup.connect(url + pageIndex).get();
                    Log.d(TAG, "doc---------" + doc);
                    // If ".outer", ".tit", its span or ".bre" is missing, the resulting null
                    // dereference aborts the whole page into the catch block.
                    Element element = doc.select(".outer").first();
                    Elements elements = element.select("li");
                    for (Element e : elements) {
                        VideoInfoBean videoInfoBean = new VideoInfoBean();
                        String title = "";
                        String link = "";
                        String keywords = "";
                        String coverImage = "";
                        String avatar ="";
                        Element titleE = e.select(".tit").first();
                        title = titleE.text();
                        Element linkE = titleE.select("span").first();
                        link = linkE.attr("lanmu1");

                        Element breE = e.select(".bre").first();
                        Element imgE = breE.select("img").first();
                        keywords = breE.text();
                        // Only the image is optional; an item without one keeps an empty cover
                        // string.
                        if (imgE != null) {
                            coverImage = imgE.attr("src");
                        }
                        avatar = e.select(".tim").text();
                        videoInfoBean.setTitle(title);
                        videoInfoBean.setLink(link);
                        videoInfoBean.setKeywords(keywords);
                        videoInfoBean.setCoverImage(coverImage);
                        videoInfoBean.setAvatar(avatar);
                        // The vote count is a random number in the range 1000 to 50000, not a
                        // scraped value.
                        videoInfoBean.setUpVote(String.valueOf(RandomUntil.getNums(1000, 50000)));
                        labList.add(videoInfoBean);
                    }

                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = labList;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    Log.d(TAG, "run: " + e.getMessage());
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
        thread.start();
    }
}
