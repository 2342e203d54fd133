/*
 * Shows a list of VideoInfoBean items in a RecyclerView, each row built from atlas_data_item with
 * a cover image, the title, the keywords and the avatar field shown as text. The adapter keeps the
 * caller's list by reference, so updateData and addData change that same list in place and then
 * redraw every row. A tap on a row's linAtlasDream container records the tapped position and hands
 * it to the listener set through setOnItemClickListener, if one is set.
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

/*图集列表项*/
public class AtlasAdapter extends RecyclerView.Adapter<AtlasAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    /**
     * Shared with the caller, not copied, so changes made here show up in the caller's list and
     * the other way round.
     */
    private List<VideoInfoBean> mList;

    public AtlasAdapter(Activity activity, List<VideoInfoBean> videoDataList) {
        // videoDataList must not be null, since its size is read before anything else.
        Log.d("TAG--", videoDataList.size() + "");
        this.mActivity = activity;
        this.mList = videoDataList;
    }

    /**
     * Last tapped adapter position; starts at 0 before any tap.
     */
    private int currentPosition = 0;


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.atlas_data_item, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The listener is attached once per holder, so it reads the position at tap time
            // through getAdapterPosition; that can be -1 while the row is being laid out, and the
            // value is passed on unchanged.
            holder.linAtlasDream.setOnClickListener(view1 -> {
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Redraws every row after the callback has run.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // This holder is never recycled, so rows that scroll out are dropped and new ones go
        // through onCreateViewHolder again.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
        try {
            // TextUtils.isEmpty is true for both null and "", and either case loads the bundled
            // no_record image.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(holder.atlasImage);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.atlasImage);
            }

            holder.atlasTitle.setText(mList.get(position).getTitle());
            holder.tvDeatils.setText(mList.get(position).getKeywords());
            holder.textTime.setText(mList.get(position).getAvatar());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateData(final List<VideoInfoBean> list) {
        try {
            // If list is null, addAll throws after the clear; the exception is caught and printed,
            // which leaves the list empty and skips the redraw.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No catch here, so a null list throws to the caller.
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
        private ImageView atlasImage;
        private TextView atlasTitle;
        private TextView textTime;
        private TextView tvDeatils;
        private LinearLayout linAtlasDream;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            atlasImage = itemView.findViewById(R.id.atlasImage);
            atlasTitle = itemView.findViewById(R.id.atlasTitle);
            textTime = itemView.findViewById(R.id.textTime);
            tvDeatils = itemView.findViewById(R.id.tvDeatils);
            linAtlasDream = itemView.findViewById(R.id.linAtlasDream);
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
         * Receives the row's adapter position, which may be -1.
         */
        void onItemClick(int vid);
    }


}
