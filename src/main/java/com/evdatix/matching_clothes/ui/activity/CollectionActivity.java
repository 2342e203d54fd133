/*
 * Shows one list of saved VideoBean records, either history or collected items, chosen by the
 * intent's "type" extra. onCreate sets the layout and bar colors, then initView binds the views,
 * builds the adapter over historyList, sets the title from the "title" extra and calls
 * getHistoryList. That method reads matching rows through DbUtil, refills historyList and hands
 * the rows to the adapter, switching from the empty-state view to the list when rows exist. The
 * back icon and the system back key both leave through supportFinishAfterTransition.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.VideoBean;
import com.evdatix.matching_clothes.ui.adapter.CollectionAdapter;
import com.evdatix.matching_clothes.util.DbUtil;
import com.evdatix.matching_clothes.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 描述：<历史记录 收藏列表>
 */
public class CollectionActivity extends AppCompatActivity implements View.OnClickListener{
    private String TAG = "ClassListActivity";
    private PromptDialog promptDialog;
    private ImageView ivBack;
    private TextView txt_show_set_back;
    private RecyclerView historyRecView;
    /**
     * The adapter is built over this list; getHistoryList clears and refills it in place, so the
     * field object is never replaced.
     */
    private List<VideoBean> historyList=new ArrayList<>();
    private CollectionAdapter adapter;
    private LinearLayout dataMessage,noMessage;
    private boolean hasDataFlag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        //设置系统栏的颜色，状态栏和导航栏的背景
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this,R.color.color_00000000);
        initView();
    }
    private void initView(){
        promptDialog=new PromptDialog(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);
        txt_show_set_back=findViewById(R.id.txt_show_set_back);

        dataMessage=findViewById(R.id.data_message);
        noMessage=findViewById(R.id.no_message);
        historyRecView=findViewById(R.id.history_rec_view);
        // A span count of 1 makes the grid a single column, one item per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,1);
        // The same "type" extra is passed to the adapter and, in getHistoryList, decides which
        // rows are loaded.
        adapter=new CollectionAdapter(this,historyList,getIntent().getStringExtra("type"));
        historyRecView.setLayoutManager(gridLayoutManager);
        historyRecView.setAdapter(adapter);
        // Item clicks only log the position; nothing else happens here.
        adapter.setOnItemClickListener(position -> {
            Log.d(TAG, "current -- position"+position);
        });
        txt_show_set_back.setText(getIntent().getStringExtra("title"));
        getHistoryList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // This is the same exit as the back key, so a shared-element return transition, if
                // one was set, plays before the screen closes.
                supportFinishAfterTransition();
                break;

        }
    }
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }
    private void getHistoryList(){
            try {
                List<VideoBean>  listHisTory=null;
                // Only the exact value "history" loads history rows, and any other non-null value
                // loads "collect" rows. A missing extra gives null, so equals throws inside the
                // try and nothing is loaded.
                if(getIntent().getStringExtra("type").equals("history")){
                    listHisTory = DbUtil.findAllByType(App.getDaoSession(), "history");
                }else {
                    listHisTory = DbUtil.findAllByType(App.getDaoSession(), "collect");
                }

                // A null or empty result leaves the views and the current list untouched.
                if (listHisTory!=null&&listHisTory.size() > 0) {
                    //有数据的时候隐藏无数据提示 显示列表
                    if(!hasDataFlag){
                        noMessage.setVisibility(View.GONE);
                        dataMessage.setVisibility(View.VISIBLE);
                    }
                    // Clearing and re-adding keeps historyList the same object the adapter was
                    // built with, while updateData receives the fresh query result.
                    historyList.clear();
                    historyList.addAll(listHisTory);
                    Log.d(TAG, "数据=" + new Gson().toJson(listHisTory));
                    adapter.updateData(listHisTory);
                }else {
                    Log.d(TAG, "暂无历史数据数据");
                }

            } catch (Exception e) {
                // Any failure, whether from the query or a missing extra, is only logged, and the
                // user sees no message.
                Log.e(TAG, "加载历史数据异常：" + e.getMessage());
                e.printStackTrace();
            }
    }

}
