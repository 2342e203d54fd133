/*
 * Shows VideoInfoBean items as guide cards. Each card has a background and accent colour chosen by
 * its position, a cover image, its title and a fixed 去看看 link text. A tap on a card's container
 * reports the adapter position to the optional listener and redraws all rows. The held list is the
 * caller's own: updateData replaces its contents from a copy and addData appends.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class EfficientAdapter extends RecyclerView.Adapter<EfficientAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * Caller's list, held by reference and changed in place by updateData and addData.
     */
    private List<VideoInfoBean> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * mList.size() is called at once for the log, so a null list throws here.
     */
    public EfficientAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_efficient_data, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(itemView);
        try {
            // Tap handler made once per holder; the position is read at click time.
            recyclerViewHolder.itemContainer.setOnClickListener(v -> {
                // 获取点击位置
                int position = recyclerViewHolder.getAdapterPosition();
                currentPosition = position;
                // 设置监听对象不为空
                if (onItemClickListener != null) {

                    // 单击事件
                    onItemClickListener.onItemClick(position);
                }
                // Redraws every row after each tap.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int index) {
        holder.setIsRecyclable(false); // 防止item复用
        Log.d("TAG---index", String.valueOf(index));
        try {
            // The first three positions each get their own background and text colour, and every
            // later position shares the fourth style. For example, index 5 gets
            // lin_collocation_guide_04_item and color_78A1F3.
            if (index==0){
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_collocation_guide_01_item));
                // This colour is for the link text, which gets its fixed wording further down.
                holder.efficientContent.setTextColor(mActivity.getResources().getColor(R.color.color_F0A16A));
            }else if (index==1){
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_collocation_guide_02_item));
                holder.efficientContent.setTextColor(mActivity.getResources().getColor(R.color.color_E98EDB));
            }else if (index==2){
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_collocation_guide_03_item));
                holder.efficientContent.setTextColor(mActivity.getResources().getColor(R.color.color_2DE590));
            }else {
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_collocation_guide_04_item));
                holder.efficientContent.setTextColor(mActivity.getResources().getColor(R.color.color_78A1F3));
            }


            // A null or empty cover URL shows the no_record image instead.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())) {
                Glide.with(mActivity)
                        .load(R.mipmap.no_record)
                        .into(holder.efficientImage);
            } else {
                Glide.with(mActivity)
                        .load(mList.get(index).getCoverImage())
                        .into(holder.efficientImage);
            }
            holder.efficientTitle.setText(mList.get(index).getTitle());
            // The link text is the same on every card; only its colour differs by position.
            holder.efficientContent.setText("去看看");
        } catch (Exception e) {
            // A failed bind is printed, and the card stays as far as it was bound.
            e.printStackTrace();
        }
    }

    // 用于更新数据
    public void updateData(List<VideoInfoBean> mList) {
        // The rows are copied before clearing, as the argument may be this adapter's own list.
        try {
            List<VideoInfoBean> rows = new ArrayList<>(mList);
            this.mList.clear();
            this.mList.addAll(rows);
            notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //添加数据
    public void addData(List<VideoInfoBean> mList) {
        // Appends after the existing rows and redraws all of them; new cards from index 3 on get
        // the fourth style.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly.
        return mList.size();
    }

    /**
     * Caches the item_efficient_data views; itemContainer is the tappable card that also carries
     * the per-position background.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView efficientImage;
        private TextView efficientTitle;
        private TextView efficientContent;
        private LinearLayout itemContainer;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            efficientImage = itemView.findViewById(R.id.efficientImage);
            efficientTitle = itemView.findViewById(R.id.efficientTitle);
            efficientContent = itemView.findViewById(R.id.efficientContent);
            itemContainer = itemView.findViewById(R.id.itemContainer);
        }
    }

    /**
     * Receives the tapped card's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
