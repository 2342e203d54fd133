/*
 * Lists browsing records in a RecyclerView and lets the user mark and delete them. onCreate binds
 * the views and loads the records once. The edit, select-all and delete buttons then drive the
 * adapter through updateData, selectAll and delSelect, while isEdit and the edit button's label
 * track the mode. showData switches between the list and the empty panel after loading and after
 * each delete.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.BaseMapper;
import com.evdatix.matching_clothes.entity.DownloadRecord;
import com.evdatix.matching_clothes.ui.adapter.BrowseRecordsAdapter;
import com.evdatix.matching_clothes.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录: the records BaseMapper.findByTypes returns (the same set the adapter reloads after a
 * delete), with an edit mode for deleting entries, like MyCollectionActivity.
 */
public class BrowseRecordsActivity extends AppCompatActivity implements View.OnClickListener {
    private BrowseRecordsAdapter adapter;
    /**
     * Filled once in initView and handed to the adapter. It starts empty, so the page still opens
     * when loading fails.
     */
    private List<DownloadRecord> historyList = new ArrayList<>();

    private RecyclerView collectionView;
    private TextView tvEdit;
    private RelativeLayout dataMessage;
    private LinearLayout noMessage;
    private LinearLayout select_container;
    /**
     * Mirrors whether the adapter is in edit mode; tvEdit reads 取消 while this is true and 编辑 while
     * it is false.
     */
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_000000).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_browse_records);
        collectionView = findViewById(R.id.collectionView);
        tvEdit = findViewById(R.id.tvEdit);
        dataMessage = findViewById(R.id.data_message);
        noMessage = findViewById(R.id.no_message);
        select_container = findViewById(R.id.select_container);
        findViewById(R.id.imageBack).setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        findViewById(R.id.select_all).setOnClickListener(this);
        findViewById(R.id.to_delete).setOnClickListener(this);
        //设置view填充电量条高度
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        initView();
    }

    private void initView() {
        // Any exception from loading is printed and otherwise ignored, leaving the list empty so
        // the empty panel shows.
        try {
            List<DownloadRecord> records = BaseMapper.findByTypes();
            if (records != null) {
                historyList.addAll(records);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new BrowseRecordsAdapter(this, getApplicationContext(), historyList);
        collectionView.setLayoutManager(new LinearLayoutManager(this));
        collectionView.setAdapter(adapter);
        showData();
    }

    /**
     * Shows the list when there are rows, otherwise the empty panel.
     */
    private void showData() {
        // Counts through the adapter rather than historyList, so after delSelect it reflects the
        // rows the adapter now holds.
        boolean hasData = adapter.getItemCount() > 0;
        dataMessage.setVisibility(hasData ? View.VISIBLE : View.GONE);
        noMessage.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // supportFinishAfterTransition lets a shared-element return transition play before the
        // activity closes; the back arrow uses it too.
        this.supportFinishAfterTransition();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_delete:
                // The confirm dialog opens only when the adapter reports a selection; otherwise
                // the user just gets a toast.
                if (adapter.isSelect()) {
                    toDelete();
                } else {
                    Toast.makeText(this, "请选择要删除的数据", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.select_all:
                // Selecting all also puts the page in edit mode, so the next tap on tvEdit leaves
                // it.
                adapter.selectAll(true);
                tvEdit.setText("取消");
                isEdit = true;
                break;
            case R.id.imageBack:
                this.supportFinishAfterTransition();
                break;
            case R.id.tvEdit:
                // Leaving edit mode unmarks every row and hides the select/delete bar; entering
                // edit mode shows that bar.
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
                break;
        }
    }

    /**
     * Deletes the selected records after the user confirms, then leaves edit mode.
     */
    private void toDelete() {
        SelectDialog.show(BrowseRecordsActivity.this, "温馨提示", "您确定删除此数据吗？", "确定",
                (dialog, which) -> {
                    tvEdit.setText("编辑");
                    isEdit = false;
                    // Deletion runs first, while the rows are still marked. The calls after it
                    // clear the marks and leave edit mode, and showData then shows the empty panel
                    // if nothing is left.
                    adapter.delSelect();
                    adapter.selectAll(false);
                    adapter.updateData(false);
                    select_container.setVisibility(View.GONE);
                    showData();
                }, "取消", (dialog, which) -> {
                }).setCanCancel(true);
    }
}
