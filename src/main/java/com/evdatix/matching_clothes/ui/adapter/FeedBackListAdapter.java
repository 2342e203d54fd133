/*
 * Shows a scrolling list of feedback entries. Each row has a masked phone number, a creation time,
 * the opinion text and, when one exists, a reply. The adapter keeps the caller's list object as
 * its backing data, so updateData and addData change that list in place and then ask RecyclerView
 * to rebind every row. Rows are inflated from item_feedback_list and filled in onBindViewHolder
 * from the entry at that position.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.view.JustifyTextView;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {
    private String TAG = "FeedBackListAdapter";
    private Activity mActivity;
    private List<FeedBackBean> mList;
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    /**
     * Logging list.size() means a null list throws here. The list reference itself is stored, not
     * copied.
     */
    public FeedBackListAdapter(Activity activity, List<FeedBackBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {

        try {
            FeedBackBean feedBackBean = mList.get(i);
            viewHolder.phone_txt.setText(getPhoneString(feedBackBean.getPhone()));
            viewHolder.create_time_txt.setText(feedBackBean.getCreateTime());
            viewHolder.opinion_txt.setText(feedBackBean.getOpinion());

            // The reply block is set to GONE, not just left empty, so that a reused holder does
            // not keep showing the previous row's reply. GONE also removes the block's space from
            // the layout.
            if (EmptyUtils.isNotEmpty(feedBackBean.getReply())) {
                viewHolder.reply_container.setVisibility(View.VISIBLE);
                viewHolder.reply_txt.setText(feedBackBean.getReply());
            } else {
                viewHolder.reply_container.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Replaces the contents in place: clear, then addAll on the kept list, then a full rebind.
     */
    public void updateData(List<FeedBackBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries; the full rebind also redraws rows already on screen.
     */
    public void addData(List<FeedBackBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout opinion_container;
        private LinearLayout reply_container;
        private TextView phone_txt;
        private TextView create_time_txt;
        private JustifyTextView opinion_txt;
        private JustifyTextView reply_txt;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            opinion_container = itemView.findViewById(R.id.opinion_container);
            reply_container = itemView.findViewById(R.id.reply_container);
            phone_txt = itemView.findViewById(R.id.phone_txt);
            create_time_txt = itemView.findViewById(R.id.create_time_txt);
            opinion_txt = itemView.findViewById(R.id.opinion_txt);
            reply_txt = itemView.findViewById(R.id.reply_txt);

        }
    }

    /**
     * 加密手机号
     *
     * @param phone
     * @return
     */
    private String getPhoneString(String phone) {

        // Numbers of at least six characters keep their first three and last two characters around
        // six asterisks, so 12345678901 becomes 123******01. Null, empty or shorter input comes
        // back unchanged.
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 6) {
            return phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
        }
        return phone;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
