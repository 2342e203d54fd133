/*
 * Shows stored study records of type INDEX in a vertical list, most recently updated first, and
 * switches to an empty-records panel when there are none. onSubViewLoaded inflates and binds the
 * layout. onViewCreated then sizes the top bar and calls initView, which fills the shared list
 * from the database and builds the adapter over it. onResume refills the list in place on every
 * resume after the first. onHiddenChanged runs initView again whenever the fragment is shown.
 * Tapping a row opens the course detail screen with that record's fields.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.StudyBean;
import com.evdatix.matching_clothes.entity.dao.StudyBeanDao;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.ui.adapter.CompleteAdapter;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CompleteFragment extends BaseFragment {

    @BindView(R.id.myTopBar)
    View myTopBar;

    @BindView(R.id.completeView)
    RecyclerView completeView;

    private static final String SECTION_STRING = "fragment_string";

    private static String TAG = "CompleteFragment";

    private View view;

    /**
     * Cleared and refilled from the database on each reload. The same list object is passed to the
     * adapter and indexed by the click listener.
     */
    private List<StudyBean> list = new ArrayList<>();
    /**
     * Skips the onResume reload once, because onViewCreated has already filled the list before the
     * first resume.
     */
    private boolean firstload = true;

    @BindView(R.id.none_records)
    LinearLayout none_records;


    private CompleteAdapter mAdapter;

    public static CompleteFragment newInstance(String content) {
        CompleteFragment completeFragment = new CompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        completeFragment.setArguments(bundle);
        return completeFragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.complete_fragment_itme, container, false);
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

        // Clearing first keeps rows from doubling when initView runs again from onHiddenChanged.
        list.clear();
        list.addAll(findAll());

        if (list.size() > 0){
            completeView.setVisibility(View.VISIBLE);
            none_records.setVisibility(View.GONE);
        }else {
            completeView.setVisibility(View.GONE);
            none_records.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new CompleteAdapter(getActivity(),list);
        completeView.setLayoutManager(mLinearLayoutManager);
        completeView.setAdapter(mAdapter);
        completeView.setFocusable(false);
        completeView.setNestedScrollingEnabled(false);

        // The tapped position is looked up in list, so the rows the adapter shows must match
        // list's order.
        mAdapter.setOnItemClickListener(position -> {
            StudyBean studyBean = list.get(position);
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("sourceUrl",studyBean.getLink());
            intent.putExtra("coverImage",studyBean.getImg());
            intent.putExtra("sourceTitle",studyBean.getTitle());
            intent.putExtra("sourceViews",studyBean.getViews());
            intent.putExtra("sourceItemId",studyBean.getCategoryId());
            intent.putExtra("vid",studyBean.getVideoId());
            startActivity(intent);
        });

    }

    /**
     * 查询全部
     */
    private List<StudyBean> findAll() {
        // Queries the app's DAO session for every StudyBean whose Type equals INDEX, ordered by
        // Update descending, so the newest record comes first. With no matches it returns an empty
        // list, which selects the empty-records panel.
        return App.getDaoSession().queryBuilder(StudyBean.class).where(StudyBeanDao.Properties.Type.eq("INDEX")).orderDesc(StudyBeanDao.Properties.Update).list();
    }

    private List<StudyBean> findByStatus(boolean status) {
        // Runs the same query as findAll plus an equality filter on Flag, so only records whose
        // flag equals status are returned.
        return App.getDaoSession().queryBuilder(StudyBean.class).where(StudyBeanDao.Properties.Type.eq("INDEX")).where(StudyBeanDao.Properties.Flag.eq(status)).orderDesc(StudyBeanDao.Properties.Update).list();
    }

    @Override
    public void onResume() {
        super.onResume();
        //  当页面重新加载时，数据库的值也会随之改变，所以重新加载数据库的值
        if (!firstload) {

            // The records are fetched before list is cleared, and the same size check as initView
            // decides which view is visible.
            List<StudyBean> records = findAll();
            //先将list集合内容清空
            list.clear();
            if (records.size() > 0) {

                list.addAll(records);
                completeView.setVisibility(View.VISIBLE);
                none_records.setVisibility(View.GONE);
            }else {
                completeView.setVisibility(View.GONE);
                none_records.setVisibility(View.VISIBLE);
            }
            // No new adapter is built here, so the existing one is told that the list changed in
            // place.
            mAdapter.notifyDataSetChanged();
        } else { //第一次加载不需要绘制页面，因为onViewCreated函数中会首次绘制
            firstload = false;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }
}
