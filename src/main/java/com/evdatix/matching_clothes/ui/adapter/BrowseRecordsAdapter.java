/*
 * Shows stored DownloadRecord rows with a thumbnail, title and contents, and adds a multi-select
 * mode for deleting them from the greenDAO database. Two maps keyed by adapter position carry the
 * selection: map holds each row's checked flag for drawing, and selectMap holds the record id of
 * each checked row for deletion. The check column shows while updateData(true) or selectAll(true)
 * is in effect. Taps on it toggle both maps, selectAll fills or empties them, and delSelect
 * deletes every id in selectMap, reloads the list and clears the selection.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.BaseMapper;
import com.evdatix.matching_clothes.entity.DownloadRecord;
import com.evdatix.matching_clothes.entity.dao.DownloadRecordDao;
import com.shehuan.niv.NiceImageView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrowseRecordsAdapter extends RecyclerView.Adapter<BrowseRecordsAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private Context mContext;
    /**
     * The empty list is replaced by the constructor with the caller's list, so addData grows the
     * caller's list.
     */
    private List<DownloadRecord> mDataList = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Edit mode set by updateData; either this or isAll makes the check column visible.
     */
    private boolean isShow = false;
    /**
     * Set by selectAll and reset to false by delSelect.
     */
    private boolean isAll = false;
    private static String TAG = "BrowseRecordsAdapter";

    /**
     * Every starting row is marked unchecked. Rows added later through addData get no entry in
     * map, which the select toggle reads as unchecked.
     */
    public BrowseRecordsAdapter(Activity activity, Context context, List<DownloadRecord> mDataList) {
        this.mActivity = activity;
        this.mContext = context;
        this.mDataList = mDataList;
        if (mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                map.put(i, false);
            }
        }
    }

    /**
     * Changes only whether the check column shows; the data and any current selection stay as they
     * are.
     */
    public void updateData(final boolean show) {
        this.isShow = show;
        notifyDataSetChanged();
    }


    /**
     * Has no catch, so a null list throws to the caller.
     */
    public void addData(final List<DownloadRecord> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Position to checked flag; onBindViewHolder draws the check icon from this map.
     */
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Position to DownloadRecord id for every checked row; isSelect and delSelect read only this
     * map, and its keys stay valid only while row order is unchanged.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<Integer, Long>();


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_browse_records, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // A tap on the row body reports the current adapter position and redraws all rows,
            // while the check marks themselves come from map.
            holder.linBrowse.setOnClickListener(view1 -> {
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });

            // Toggles one row: if it is checked, it gets the unchecked icon, its flag becomes
            // false and its id is removed; if it is unchecked or has no entry, it gets the checked
            // icon, a true flag and its id. For example, two taps on row 2 leave map at {2:false}
            // and no key 2 in selectMap.
            holder.linSelects.setOnClickListener(v -> {
                int pos = 0;
                try {
                    pos = holder.getAdapterPosition();
                    if (map != null) {
                        Log.d(TAG, "--pos:-- " + map.containsKey(pos) + "--get--:" + map.get(pos));
                        // containsKey runs first, because map.get returns a Boolean that would be
                        // null for a missing key.
                        if (map.containsKey(pos) && map.get(pos)) {
                            holder.imageSelects.setImageResource(R.mipmap.collection_unchecked);
                            map.put(pos, false);
                            selectMap.remove(pos);
                        } else {
                            holder.imageSelects.setImageResource(R.mipmap.collection_select);
                            map.put(pos, true);
                            selectMap.put(pos, mDataList.get(pos).getId());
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
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // Null or empty image URLs load no_record; other URLs are scaled to fit inside the
            // view with fitCenter.
            if (TextUtils.isEmpty(mDataList.get(position).getImageUrl())) {
                Glide.with(mContext).load(R.mipmap.no_record).into(holder.browseImage);
            } else {
                Glide.with(mContext).load(mDataList.get(position).getImageUrl()).fitCenter().into(holder.browseImage);
            }
            // A null title leaves whatever text the view already holds.
            if (mDataList.get(position).getTitle() != null) {
                holder.tvBrowseTitle.setText(mDataList.get(position).getTitle());
            }
            holder.tvBrowseDescribe.setText(mDataList.get(position).getContents());

            // Check marks follow map, so a rebind keeps single-tap selections on screen.
            if (map.containsKey(position) && map.get(position)) {
                holder.imageSelects.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelects.setImageResource(R.mipmap.collection_unchecked);
            }

            // The check column is shown in edit mode or after select-all, and removed from layout
            // otherwise.
            if (isShow || isAll) {
                holder.linSelects.setVisibility(View.VISIBLE);
            } else {
                holder.linSelects.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when at least one record id is selected.
     */
    public boolean isSelect() {
        return selectMap.size() > 0;
    }

    /**
     * With true, both maps are rebuilt for every current row; with 3 rows this gives map
     * {0:true,1:true,2:true} and selectMap {0:id0,1:id1,2:id2}. With false, every flag is set
     * false and all ids are dropped. Either way all rows are redrawn.
     */
    public void selectAll(boolean isAll) {
        this.isAll = isAll;
        Log.d(TAG, "selectAll---1:" + this.isAll);
        try {
            if (isAll) {
                selectMap.clear();
                map.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    map.put(i, true);
                    selectMap.put(i, mDataList.get(i).getId());
                }
            } else {
                for (int i = 0; i < mDataList.size(); i++) {
                    map.put(i, false);
                }
                selectMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void delSelect() {
        try {
            // With nothing selected, the database and the list are left unchanged.
            if (selectMap.size() <= 0) {
                return;
            }
            Iterator iter = selectMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // Each selected id gets its own delete query, built on the DownloadRecord Id
                // property.
                QueryBuilder<DownloadRecord> qd = App.getDaoSession().queryBuilder(DownloadRecord.class).where(DownloadRecordDao.Properties.Id.eq(entry.getValue()));
                qd.buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // The list is replaced with a fresh query, and the old selection goes with it.
            mDataList = BaseMapper.findByTypes();
            map.clear();
            selectMap.clear();
            // After a delete, the check column's visibility depends only on isShow.
            isAll = false;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Guards against a null list, because delSelect assigns whatever BaseMapper.findByTypes
        // returns.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Looks up each row's views once when the row is created, so binding does not search the view
     * tree again.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvBrowseTitle;
        NiceImageView browseImage;
        TextView tvBrowseDescribe;
        LinearLayout linBrowse, linSelects;
        ImageView imageSelects;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvBrowseTitle = itemView.findViewById(R.id.tvBrowseTitle);
            browseImage = itemView.findViewById(R.id.browseImage);
            tvBrowseDescribe = itemView.findViewById(R.id.tvBrowseDescribe);
            linBrowse = itemView.findViewById(R.id.linBrowse);
            imageSelects = itemView.findViewById(R.id.imageSelects);
            linSelects = itemView.findViewById(R.id.linSelects);
        }
    }


    /**
     * 设置点击监听器
     *
     * @ param onItemClickListener 监听器
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 定义点击的接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's adapter position.
         */
        void onItemClick(int vid);
    }

}
