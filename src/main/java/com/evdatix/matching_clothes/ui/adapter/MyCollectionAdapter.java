/*
 * Shows saved download records in a list where rows can be checked and the checked records
 * deleted. Two maps keyed by row position hold the selection: map holds each row's checked flag,
 * which drives the check icon, and selectMap holds the record id of each checked row. A click on a
 * row's select area updates both maps, and selectAll sets or clears them for every row. delSelect
 * deletes the ids in selectMap from the database, reloads the list and resets the selection. The
 * select area is visible while either isShow or isAll is true.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.BaseMapper;
import com.evdatix.matching_clothes.entity.DownloadRecord;
import com.evdatix.matching_clothes.entity.dao.DownloadRecordDao;
import com.shehuan.niv.NiceImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.RecyclerViewHolder> {
    private static String TAG = MyCollectionAdapter.class.getSimpleName();
    private Activity mActivity;
    private Context mContext;
    private List<DownloadRecord> mList;
    private OnItemClickListener onItemClickListener;
    private OnSwitchListener onSwitchListener;
    private int currentPosition = 0;
    private int mSwitch = 0;
    /**
     * Set through updateData; together with isAll it decides whether each row shows its select
     * area.
     */
    private boolean isShow = false;
    /**
     * Set through selectAll; it also shows the select area, and delSelect resets it to false.
     */
    private boolean isAll = false;
    /**
     * Position to checked flag. A position with no entry counts as unchecked.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Position to record id for checked rows only. Its size drives isSelect, and its values are
     * the ids delSelect deletes.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<>();

    /**
     * The list reference is kept as is, so addData appends to the caller's list. The list must not
     * be null because size() is called on it. Each starting position is marked unchecked.
     */
    public MyCollectionAdapter(Activity mActivity, Context mContext, List<DownloadRecord> list) {
        Log.d("TAG--","" +list.size());
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mList = list;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                map.put(i, false);
            }
        }

    }

    //自定义 点击监听 供外部调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_collection, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.itemContainer.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                currentPosition = index;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
                // This redraws every row. onBindViewHolder sets the check icons from map, so
                // icons set by single-row toggles stay.
                notifyDataSetChanged();
            });
            Log.d(TAG, "onCreateViewHolder: 1");
            // Toggles one row without redrawing the list. For example, a click on unchecked row 2
            // sets map to 2 true, stores row 2's id in selectMap under 2 and switches the icon to
            // checked. A second click reverses all three. Any exception from the lookups is
            // printed and the click has no further effect.
            holder.linSelect.setOnClickListener(v -> {
                try {
                    int index = holder.getAdapterPosition();
                    if (map != null) {
                        Log.d(TAG, "--pos:-- " + map.containsKey(index) + "--get--:" + map.get(index));
                        // containsKey is checked first because map.get returns null for rows added
                        // by addData, and unboxing null would throw.
                        if (map.containsKey(index) && map.get(index)) {
                            holder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
                            map.put(index, false);
                            selectMap.remove(index);
                        } else {
                            holder.imageSelect.setImageResource(R.mipmap.collection_select);
                            map.put(index, true);
                            selectMap.put(index, mList.get(index).getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int index) {
        Log.d("TAG---index", String.valueOf(index));
        try {
            // A null or empty image URL loads the bundled no_record image instead.
            if (TextUtils.isEmpty(mList.get(index).getImageUrl())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(index).getImageUrl()).into(holder.imageView);
            }

            holder.titleView.setText(mList.get(index).getTitle());
            // The icon follows map, so a rebound row keeps its checked state.
            if (map.containsKey(index) && map.get(index)) {
                holder.imageSelect.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
            }

            if (isShow || isAll) {
                holder.linSelect.setVisibility(View.VISIBLE);
            } else {
                holder.linSelect.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only switches the select area on or off. Checked flags and ids are kept, so hiding and
     * showing again restores the previous selection.
     */
    public void updateData(boolean show) {
        try {
            this.isShow = show;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * map gets no entries for the appended rows, so they draw unchecked until they are toggled or
     * selectAll runs.
     */
    public void addData(List<DownloadRecord> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView sizeView;
        private RelativeLayout itemContainer;
        private ImageView imageSelect;
        private LinearLayout linSelect;

        public RecyclerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_templet_img);
            titleView = view.findViewById(R.id.item_templet_title);
            descView = view.findViewById(R.id.item_templet_desc);
            itemContainer = view.findViewById(R.id.templet_item_container);
            imageSelect = view.findViewById(R.id.imageSelect);
            linSelect = view.findViewById(R.id.linSelect);
        }
    }

    /**
     * True while at least one row is checked.
     */
    public boolean isSelect() {
        if (selectMap.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * true rebuilds both maps from the current list, so rows added by addData are included. With
     * three rows this gives map 0, 1, 2 all true and selectMap 0, 1, 2 mapped to their ids. false
     * marks every current row unchecked and empties selectMap. Either way the whole list redraws.
     */
    public void selectAll(boolean isAll) {
        this.isAll = isAll;
        Log.d(TAG, "selectAll---1:" + this.isAll);
        try {
            if (isAll == true) {
                selectMap.clear();
                map.clear();

                for (int i = 0; i < mList.size(); i++) {
                    map.put(i, true);
                    selectMap.put(i, mList.get(i).getId());
                }
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    map.put(i, false);
                }
                selectMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no row is checked. Otherwise it runs one delete query per stored id, then
     * replaces mList with a fresh list from BaseMapper.findByType. After that, mList no longer
     * refers to the list passed to the constructor. Because map is left empty, every row draws
     * unchecked. An exception at any step is printed, and the steps after it are skipped.
     */
    public void delSelect() {
        try {
            if (selectMap.size() <= 0) {
                return;
            }
            for (Map.Entry<Integer, Long> entry : selectMap.entrySet()) {
                App.getDaoSession().queryBuilder(DownloadRecord.class)
                        .where(DownloadRecordDao.Properties.Id.eq(entry.getValue()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            // The old selection is cleared with the reload, since its position keys referred to
            // the old list.
            mList = BaseMapper.findByType();
            map.clear();
            selectMap.clear();
            isAll = false;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用来被实现供外部调用的 监听接口
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnSwitchListener {
        void onItemClick(int index);
    }

}
