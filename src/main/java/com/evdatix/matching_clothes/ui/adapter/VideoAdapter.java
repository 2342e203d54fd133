/*
 * Shows video entries with a cover image, a title and an upvote field. A click on a row reports
 * its position to the listener and then redraws every row. updateData replaces the list contents
 * and addData appends to them; both work on the list passed to the constructor and redraw
 * afterward.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    /**
     * The list reference is kept rather than copied, so updateData and addData change the caller's
     * list. It must not be null because size() is called on it.
     */
    public VideoAdapter(Activity mActivity,List<VideoInfoBean> list) {
        Log.d("TAG--","" +list.size());
        this.mActivity = mActivity;
        this.mList = list;
    }

    //自定义 点击监听 供外部调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pigulight_fasting_video, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // Position is read when the click happens, so a recycled holder reports the row it
            // shows now. The listener runs before the redraw.
            holder.linFact.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                currentPosition = index;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
                notifyDataSetChanged();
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
            // A null or empty cover URL falls back to the bundled icon_video1 drawable.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())) {
                Glide.with(mActivity).load(R.drawable.icon_video1).into(holder.imageFact);
            } else {
                Glide.with(mActivity).load(mList.get(index).getCoverImage()).into(holder.imageFact);
            }
            holder.titleFact.setText(mList.get(index).getTitle());
            holder.dateFact.setText( mList.get(index).getUpVote());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears and refills the same list object instead of swapping the reference, so the adapter
     * and its caller keep sharing one list. Any exception is printed and the redraw is skipped.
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

    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated; linFact is the area that takes
     * the row click.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imageFact;
        TextView titleFact;
        TextView dateFact;
        LinearLayout linFact;

        public RecyclerViewHolder(View view) {
            super(view);
            imageFact = view.findViewById(R.id.imageFact);
            titleFact = view.findViewById(R.id.titleFact);
            dateFact = view.findViewById(R.id.dateFact);
            linFact = view.findViewById(R.id.linFact);

        }
    }

    //用来被实现供外部调用的 监听接口
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

}
