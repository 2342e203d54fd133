/*
 * Shows VideoInfoBean videos as cards with a cover image, a title and the up-vote text. Card taps
 * are reported to an optional listener by adapter position. Rows bind straight from the list held
 * by reference. updateData copies the new rows before replacing the held contents, addData
 * appends, and both redraw every row.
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

public class DriedGoodAdapter extends RecyclerView.Adapter<DriedGoodAdapter.RecyclerViewHolder> {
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
    public DriedGoodAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_dried_good_data, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(itemView);
        try {
            // Tap handler made once per holder; the position is read at click time, not at
            // creation.
            recyclerViewHolder.linDriedGood.setOnClickListener(v -> {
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
            // An empty or null cover URL falls back to the bundled no_record image; otherwise
            // Glide loads the URL into the card.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())) {
                Glide.with(mActivity)
                        .load(R.mipmap.no_record)
                        .into(holder.imageDriedGood);
            } else {
                Glide.with(mActivity)
                        .load(mList.get(index).getCoverImage())
                        .into(holder.imageDriedGood);
            }
            holder.titleDriedGood.setText(mList.get(index).getTitle());
            // The second text line shows the bean's up-vote value.
            holder.contentDriedGood.setText(mList.get(index).getUpVote());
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
        // Appends after the existing rows, with no copy, then redraws all of them.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly.
        return mList.size();
    }

    /**
     * Caches the item_dried_good_data views; linDriedGood is the tappable card.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageDriedGood;
        private TextView titleDriedGood;
        private TextView contentDriedGood;
        private LinearLayout linDriedGood;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            imageDriedGood = itemView.findViewById(R.id.imageDriedGood);
            titleDriedGood = itemView.findViewById(R.id.titleDriedGood);
            contentDriedGood = itemView.findViewById(R.id.contentDriedGood);
            linDriedGood = itemView.findViewById(R.id.linDriedGood);
        }
    }

    /**
     * Receives the tapped card's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
