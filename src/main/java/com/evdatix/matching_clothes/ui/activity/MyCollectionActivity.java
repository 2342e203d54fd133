/*
 * Lists saved records from the local greenDAO database in a two-column grid and lets the user
 * select and delete them. onCreate binds the views, sets the dialog style globals and calls
 * initView, which loads rows through getHistoryList before handing historyList to
 * MyCollectionAdapter. Edit mode lives in isEdit, together with the tvEdit label and the
 * visibility of the selection bar. onClick toggles edit mode, selects all, or routes deletion
 * through toDelete, whose confirm callback puts the screen back into its non-edit state.
 */
package com.evdatix.matching_clothes.ui.activity;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.DownloadRecord;
import com.evdatix.matching_clothes.entity.dao.DownloadRecordDao;
import com.evdatix.matching_clothes.ui.adapter.MyCollectionAdapter;
import com.evdatix.matching_clothes.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class MyCollectionActivity extends AppCompatActivity {
    private static String TAG = "MyCollectionActivity";
    private MyCollectionAdapter adapter;

    private boolean hasDataFlag = false;
    private List<DownloadRecord> records;
    /**
     * The list given to the adapter; getHistoryList clears and refills this same instance instead
     * of replacing it, so repeated loads do not duplicate rows.
     */
    private List<DownloadRecord> historyList = new ArrayList<>();

    @BindView(R.id.collectionView)
    RecyclerView collectionView;

    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.temTitle)
    TextView temTitle;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.data_message)
    RelativeLayout dataMessage;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    @BindView(R.id.select_container)
    LinearLayout select_container;
    @BindView(R.id.select_all)
    TextView select_all;
    @BindView(R.id.to_delete)
    TextView to_delete;
    /**
     * Everywhere it changes, isEdit true goes with tvEdit reading 取消, and false goes with 编辑.
     */
    private boolean isEdit = false;
    private String selected;
    private int mSwitch;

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
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        // These DialogSettings fields are static, so the style applies to every later dialog from
        // that library in the process, not only to this screen's.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        //设置view填充电量条高度
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        initView();
    }

    private void initView() {
        // Runs before the adapter is built, so the adapter starts with the loaded rows.
        getHistoryList();
        // A span count of 2 gives two columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        adapter = new MyCollectionAdapter(this, getApplicationContext(), historyList);
        collectionView.setLayoutManager(manager);
        collectionView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key closes the screen the same way the back image does.
        this.supportFinishAfterTransition();
    }

    //获取数据库历史记录
    private void getHistoryList() {
        try {
            Log.d(TAG, "加载历史记录...");
            //获取历史浏览数据
            Query<DownloadRecord> query = App.getDaoSession().queryBuilder(DownloadRecord.class)
                    .where(DownloadRecordDao.Properties.Category.eq("2"), DownloadRecordDao.Properties.MType.eq("3"))
                    .orderDesc(DownloadRecordDao.Properties.Id).build();
            // The query selects rows whose Category is "2" and MType is "3", newest id first.
            if (query == null) {
                return;
            }
            records = query.list();
            // When there are no rows, historyList and both panels are left untouched, so the
            // layout's own visibility stays in effect.
            if (records != null && records.size() > 0) {
                //有数据
                if (!hasDataFlag) {
                    //第一次加载数据
                    noMessage.setVisibility(View.GONE);
                    dataMessage.setVisibility(View.VISIBLE);
                }

                //显示界面
                historyList.clear();
                historyList.addAll(records);
                Log.d(TAG, "数据=" + new Gson().toJson(records));
            } else {
                Log.d(TAG, "暂无历史数据数据");
            }
        } catch (Exception ex) {
            // Database errors are only logged; the screen keeps whatever the layout already shows.
            Log.e(TAG, "加载历史数据异常：" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.imageBack, R.id.tvEdit, R.id.select_all, R.id.to_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_delete:
                try {
                    // Deletion goes ahead only when adapter.isSelect() reports a selection;
                    // otherwise a toast asks the user to choose rows.
                    if (adapter.isSelect()) {
                        toDelete();
                    } else {
                        Toast.makeText(this, "请选择要删除的数据", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.select_all:
                try {
                    // Select-all also switches the label and flag into edit state.
                    adapter.selectAll(true);
                    tvEdit.setText("取消");
                    isEdit = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imageBack:
                this.supportFinishAfterTransition();
                break;
            case R.id.tvEdit:
                try {
                    // A second tap on tvEdit leaves edit mode: it turns the adapter's edit display
                    // off, clears all marks and hides the selection bar; the first tap does the
                    // reverse.
                    if (isEdit) {
                        adapter.updateData(false);
                        tvEdit.setText("编辑");
                        adapter.selectAll(false);
                        select_container.setVisibility(View.GONE);
                        isEdit = false;
                    } else {
                        adapter.updateData(true);
                        tvEdit.setText("取消");
                        select_container.setVisibility(View.VISIBLE);
                        isEdit = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    private void toDelete() {
        // The cancel callback does nothing, and setCanCancel(true) lets the dialog be dismissed
        // without choosing either button.
        SelectDialog.show(MyCollectionActivity.this, "温馨提示", "您确定删除此数据吗？", "确定",
                (dialog, which) -> {
                    try {
                        tvEdit.setText("编辑");
                        isEdit = false;
                        // Deletes the selected rows, then clears the marks and leaves edit mode in
                        // the adapter, in that order.
                        adapter.delSelect();
                        adapter.selectAll(false);
                        adapter.updateData(false);
                        select_container.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, "取消", (dialog, which) -> {
                }).setCanCancel(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
