/*
 * Shows video entries from item_more_data as rows with a cover image, a title and a line built
 * around each entry's upvote count, and passes taps on a row to an optional listener. The click
 * handler is set once per holder at creation. When tapped, it records the row in currentPosition,
 * calls the listener and rebinds all rows. updateData replaces and addData extends the list given
 * to the constructor, which the adapter keeps and changes in place.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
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
import com.evdatix.matching_clothes.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public MoreAdapter(Activity activity, List<VideoInfoBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_more_data, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // position comes from getAdapterPosition when tapped, so it follows the row's current
            // index even after the list has been replaced or extended.
            holder.itemContainer.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                currentPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        // Non-recyclable holders are not reused for other rows, so a new one is created as rows
        // scroll into view.
        viewHolder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(i));
        try {
            // A null or empty cover URL falls back to the no_record drawable; otherwise Glide
            // fetches the URL into moreImage.
            if (TextUtils.isEmpty(mList.get(i).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(viewHolder.moreImage);
            } else {
                Glide.with(mActivity).load(mList.get(i).getCoverImage()).into(viewHolder.moreImage);
            }
            viewHolder.moreTitle.setText(mList.get(i).getTitle());
            // getUpVote() supplies the number inside the 已有 … 人看过 text, so a count of 25 gives 已有
            // 25 人看过.
            viewHolder.moreContent.setText("已有 " + mList.get(i).getUpVote() + " 人看过");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing and then refilling the kept list replaces all rows. Exceptions are printed instead
     * of propagating.
     */
    public void updateData(List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * New entries go after the current ones, and every row is rebound.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView moreImage;
        private TextView moreTitle;
        private TextView moreContent;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            moreImage = view.findViewById(R.id.moreImage);
            moreTitle = view.findViewById(R.id.moreTitle);
            moreContent = view.findViewById(R.id.moreContent);
            itemContainer = view.findViewById(R.id.itemContainer);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
