/*
 * Displays video entries from item_male_data as rows of a cover image and a title, and passes taps
 * to an optional listener. The click handler is attached once per holder when it is created. A tap
 * stores the holder's adapter position in currentPosition, calls the listener and rebinds every
 * row. The adapter keeps the constructor's list as its data, and updateData and addData change
 * that list in place.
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

public class MaleAdapter extends RecyclerView.Adapter<MaleAdapter.RecyclerViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private int currentPosition = 0;

    public MaleAdapter(Activity activity, List<VideoInfoBean> list) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_male_data, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.linPractical.setOnClickListener(v -> {
               // Reading getAdapterPosition at tap time gives the row's index as it is now, which
               // can differ from creation time after the list is replaced or extended.
               int position= holder.getAdapterPosition();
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
        // A non-recyclable holder is not handed back for reuse with another row, so each row
        // coming into view gets a newly inflated holder.
        viewHolder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(i));
        try {
            // A null or empty cover URL shows the no_record drawable; any other value is loaded as
            // a URL by Glide, scoped to the activity.
            if (TextUtils.isEmpty(mList.get(i).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(viewHolder.imagePractical);
            } else {
                Glide.with(mActivity).load(mList.get(i).getCoverImage()).into(viewHolder.imagePractical);
            }
            viewHolder.titlePractical.setText(mList.get(i).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all entries in the kept list and rebinds. Exceptions are printed instead of
     * reaching the caller.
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
     * Adds the entries after the existing ones, then rebinds every row.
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
        private ImageView imagePractical;
        private TextView titlePractical;
        private TextView datePractical;
        private LinearLayout linPractical;

        public RecyclerViewHolder(View view) {
            super(view);
            imagePractical = view.findViewById(R.id.imagePractical);
            titlePractical = view.findViewById(R.id.titlePractical);
            datePractical = view.findViewById(R.id.datePractical);
            linPractical = view.findViewById(R.id.linPractical);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
