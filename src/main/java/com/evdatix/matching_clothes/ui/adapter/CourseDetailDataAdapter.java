/*
 * Lists VideoInfoBean lessons and marks one of them as the current lesson. currentPosition starts
 * at 0 and picks the row drawn in the in-progress style. A row tap or a call to updatePos moves it
 * and redraws every row, and only taps also reach the optional listener. The held list is the
 * caller's own, replaced or extended in place by updateData and addData.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class CourseDetailDataAdapter extends RecyclerView.Adapter<CourseDetailDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    /**
     * Index of the highlighted row; at 0 the first row is highlighted before any tap. A value
     * outside the list highlights no row.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * mList.size() is called at once for the log, so a null list throws here.
     */
    public CourseDetailDataAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_course, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(itemView);
        try {
            // Tap order: store the position as current, tell the listener, then redraw.
            recyclerViewHolder.item_container.setOnClickListener(v -> {
                // 获取点击位置
                int position = recyclerViewHolder.getAdapterPosition();
                  currentPosition = position;
                // 设置监听对象不为空
                if (onItemClickListener != null) {
                    // 单击事件
                    onItemClickListener.onItemClick(position);
                }
                // This redraw moves the highlight to the tapped row and clears it from the old
                // one.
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
        holder.titleView.setText( mList.get(index).getTitle());
        holder.course_view.setText( mList.get(index).getUpVote());
        // Both branches set every styled property, so a row moving into or out of the highlight is
        // fully restyled. The current row gets the item_course background, blue #2BB5F3 text, the
        // lock_s icon and 学习中. Other rows get item_course1, grey #333333, lock_n and 去学习.
        if (currentPosition==index){
            holder.linStart.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_start_item));
            holder.textStart.setText("学习中");
            holder.titleView.setTextColor(Color.parseColor("#2BB5F3"));
            holder.course_view.setTextColor(Color.parseColor("#2BB5F3"));
            holder.btn_player.setImageResource(R.mipmap.lock_s);
            holder.item_container.setBackgroundResource(R.drawable.item_course);
        }
        else {
            holder.linStart.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_stop_item));
            holder.titleView.setTextColor(Color.parseColor("#333333"));
            holder.course_view.setTextColor(Color.parseColor("#333333"));
            holder.textStart.setText("去学习");
            holder.btn_player.setImageResource(R.mipmap.lock_n);
            holder.item_container.setBackgroundResource(R.drawable.item_course1);
        }
    }
    //更新pos
    public void updatePos(int pos){
         // Moves the highlight without calling the listener. Starting from 0, updatePos(2) styles
         // row 2 as current and restores row 0 to normal.
         currentPosition = pos;
         notifyDataSetChanged();
    }
    //更新数据
    public void updateData(List<VideoInfoBean> mList) {
        // Clears and refills the held list but leaves currentPosition as it is, so the highlight
        // stays on the same index in the new data.
        try {
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //添加数据
    public void addData(List<VideoInfoBean> mList) {
        // Appends and redraws; the highlight index is kept.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the item_course views. linStart and textStart form the start button area, and
     * btn_player is its icon.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView course_view;
        private LinearLayout linStart;
        private TextView textStart;
        private ImageView btn_player;
        private LinearLayout item_container;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.index_cai_title);
            course_view = itemView.findViewById(R.id.course_view);
            linStart = itemView.findViewById(R.id.linStart);
            textStart = itemView.findViewById(R.id.textStart);
            btn_player = itemView.findViewById(R.id.btn_player);
            item_container = itemView.findViewById(R.id.item_container);
        }
    }
}
