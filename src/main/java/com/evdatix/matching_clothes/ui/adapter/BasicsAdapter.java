/*
 * Lists VideoInfoBean items as image-only rows from item_basics_data, showing each cover through
 * Glide, or a bundled placeholder when the cover URL is null or empty. It works like the atlas
 * list: the caller's list is kept by reference and edited in place by updateData and addData, each
 * of which redraws every row. A tap on the basicsLay container hands the tapped position to the
 * optional listener.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class BasicsAdapter extends RecyclerView.Adapter<BasicsAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    /**
     * Held by reference, so the caller's list and this adapter's data are the same object.
     */
    private List<VideoInfoBean> mList;

    public BasicsAdapter(Activity activity, List<VideoInfoBean> videoDataList) {
        // Reading the size first means a null list throws here.
        Log.d("TAG--", videoDataList.size() + "");
        this.mActivity = activity;
        this.mList = videoDataList;
    }

    private int currentPosition = 0;


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.item_basics_data, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // inserts and removals; it can be -1 while a layout is pending.
            holder.basicsLay.setOnClickListener(view1 -> {
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Redraws all rows even though only the listener is told about the tap.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so each newly shown row gets a freshly
        // inflated view.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
        try {
            // Null and empty cover URLs both fall back to the no_record image.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(holder.imageBasics);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageBasics);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears and refills the shared list; a null argument throws after the clear, which is caught,
     * so the list is left empty and no redraw happens.
     */
    public void updateData(final List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends with no catch, so a null list throws to the caller.
     */
    public void addData(final List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageBasics;
        private RelativeLayout basicsLay;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageBasics = itemView.findViewById(R.id.imageBasics);
            basicsLay = itemView.findViewById(R.id.basicsLay);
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
         * Called with the adapter position of the tapped row.
         */
        void onItemClick(int vid);
    }


}
