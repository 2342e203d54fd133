/*
 * Shows CommentBean rows in a RecyclerView, one item_comment view per row, and lets the user
 * toggle a like on each row. CommentDataUtil holds the like state, keyed by the row id. Binding
 * reads that state to pick the icon, colour and count. A click on the liked area flips the state,
 * edits the shown count in place and then tells the optional OnItemClickListener. The adapter
 * keeps the caller's list reference, so updateData changes that same list and redraws every row.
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

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.CommentBean;
import com.evdatix.matching_clothes.util.CommentDataUtil;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class CommentDataAdapter extends RecyclerView.Adapter<CommentDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * Caller's list, held by reference; positions passed to the listener index into it.
     */
    private List<CommentBean> mList;
    /**
     * Set to the clicked adapter position by the handler made in onCreateViewHolder.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * mList.size() is called at once for the log, so a null list throws here.
     */
    public CommentDataAdapter(Activity mActivity, List<CommentBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // Inflates with attachToRoot false, since RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_comment, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(itemView);
        try {
            // Click handler made once per holder; it reads the holder's adapter position at click
            // time. onBindViewHolder later sets a new listener on the same liked view, which
            // replaces this one.
            recyclerViewHolder.liked.setOnClickListener(v -> {
                // 获取点击位置
                int position = recyclerViewHolder.getAdapterPosition();
                currentPosition = position;
                // 设置监听对象不为空
                if (onItemClickListener != null) {

                    // 单击事件
                    onItemClickListener.onItemClick(position);
                }
                // Redraws every row after the click.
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
            // The headers array is declared with no entries, so this branch is skipped and head
            // keeps the layout's image. If entries are added, each bind picks one at random, so
            // the avatar can change on every rebind.
            if (headers.length > 0) {
                Glide.with(mActivity)
                        .load(headers[new Random().nextInt(headers.length)])
                        .into(holder.head);
            }
            // index is the position at bind time. updateData goes through notifyDataSetChanged,
            // which rebinds every row and so sets new listeners with fresh indexes.
            holder.liked.setOnClickListener(v -> {
                // If the id is marked, this unmarks it and lowers the count; otherwise it marks it
                // and raises the count. The new count comes from the text on screen, not from the
                // bean: a shown "6" becomes "5" on unlike. Text that is not a number makes
                // Integer.valueOf throw.
                if (CommentDataUtil.exists(mList.get(index).getId())) {
                    CommentDataUtil.update(mList.get(index).getId(), false);
                    holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up1);
                    holder.c_num.setTextColor(Color.parseColor("#999999"));
                    Integer count = Integer.valueOf(holder.c_num.getText().toString()) - 1;
                    holder.c_num.setText(count + "");
                } else {
                    CommentDataUtil.update(mList.get(index).getId(), true);
                    holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up);
                    holder.c_num.setTextColor(Color.parseColor("#FF0000"));
                    Integer count = Integer.valueOf(holder.c_num.getText().toString()) + 1;
                    holder.c_num.setText(count + "");
                }
                // The listener is called only after the stored state and the view have already
                // changed.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            });

            // Sets the icon and colour from the stored like state; the count shown adds the local like
            // to getNum().
            if (CommentDataUtil.exists(mList.get(index).getId())) {
                holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up);
                holder.c_num.setTextColor(Color.parseColor("#FF0000"));
            } else {
                holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up1);
                holder.c_num.setTextColor(Color.parseColor("#999999"));
            }

            holder.c_title.setText(mList.get(index).getTitle());
            holder.c_content.setText(mList.get(index).getContent());
            // The date shown is today's, formatted yyyy-MM-dd, not a value taken from the bean.
            holder.c_time.setText(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
            holder.c_num.setText(mList.get(index).getNum() + (CommentDataUtil.exists(mList.get(index).getId()) ? 1 : 0) + "");

        } catch (Exception e) {
            // A failed bind is only printed, and the row keeps whatever was set before the throw.
            e.printStackTrace();
        }

    }

    // 用于更新数据
    public void updateData(List<CommentBean> mList) {
        try {
            // Clears and refills the list held since construction, so the caller's list object
            // changes too.
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Avatar resources picked at random by onBindViewHolder.
     */
    private int[] headers = {};

    @Override
    public int getItemCount() {
        // The row count follows the held list directly.
        return mList.size();
    }

    /**
     * Caches the item_comment views so binding needs no repeated lookups. liked is the clickable
     * like area, c_img its icon and c_num its count.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView head;
        private LinearLayout liked;
        private ImageView c_img;
        private TextView c_title;
        private TextView c_content;
        private TextView c_time;
        private TextView c_num;
        private LinearLayout item_container;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            head = itemView.findViewById(R.id.head);
            liked = itemView.findViewById(R.id.liked);
            c_img = itemView.findViewById(R.id.c_img);
            c_title = itemView.findViewById(R.id.c_title);
            c_content = itemView.findViewById(R.id.c_content);
            c_time = itemView.findViewById(R.id.c_time);
            c_num = itemView.findViewById(R.id.c_num);
            item_container = itemView.findViewById(R.id.item_container);
        }
    }

    /**
     * Receives the adapter position of a like click.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
