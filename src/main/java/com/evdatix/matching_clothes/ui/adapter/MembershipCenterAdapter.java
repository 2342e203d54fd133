/*
 * Lists membership plans and lets the user pick one, highlighting the selected plan.
 * currentPosition holds the selected index and starts at 0, so the first plan is highlighted
 * before any tap. A tap on a plan's container stores its position, notifies the optional listener
 * and rebinds every row. onBindViewHolder then compares each row's index with currentPosition and
 * draws it in the selected or the unselected style. Each row shows the plan name, the original
 * price struck through, the sale price and the amount saved.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class MembershipCenterAdapter extends RecyclerView.Adapter<MembershipCenterAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<RechageBean> mList;
    private int currentPosition = 0;//当前选中的 item
    private OnItemClickListener onItemClickListener;
    private String type;

    public MembershipCenterAdapter(Activity activity, List<RechageBean> list) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.membership_center_vip_item, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        // The click handler is attached once per holder and reads getAdapterPosition at tap time.
        // The full rebind that follows is what moves the highlight from the old row to the new
        // one.
        holder.itemContainer.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            currentPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(i));
        try {
            mList.get(i).getDescription();
            // Both branches set the same texts. They differ in the container and badge
            // backgrounds, the saving label's color, and whether tvSonter can be shown.
            if (currentPosition == i) {
                viewHolder.titleView.setText(mList.get(i).getName());
                viewHolder.priceView.setText("原价:¥" + mList.get(i).getPrice());
                viewHolder.salePriceView.setText("" + mList.get(i).getSalePrice());
                // setFlags replaces all paint flags, so anti-aliasing is listed together with
                // strike-through to keep the text smooth while the original price is crossed out.
                viewHolder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // The saving is the original price minus the sale price. With 30 and 18 the label
                // gets 12 after 立省, formatted by String.valueOf for the getters' number type.
                String priceDifference = String.valueOf(mList.get(i).getPrice() - mList.get(i).getSalePrice());
                viewHolder.tvPtonts.setText("立省" + priceDifference);

                // tvSonter appears only when the selected row is the first one. Selecting any
                // other row hides it everywhere, because the unselected branch always sets it to
                // GONE.
                if (i == 0) {
                    viewHolder.tvSonter.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSonter.setVisibility(View.GONE);
                }
                viewHolder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.membership_center_rel_itme));
                viewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                viewHolder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_F53D60));
                viewHolder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                viewHolder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_F53D60));
                viewHolder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_off));
                viewHolder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.white));
            } else {
                viewHolder.titleView.setText(mList.get(i).getName());
                viewHolder.priceView.setText("原价:¥" + mList.get(i).getPrice());
                viewHolder.salePriceView.setText("" + mList.get(i).getSalePrice());
                viewHolder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                String priceDifference = String.valueOf(mList.get(i).getPrice() - mList.get(i).getSalePrice());
                viewHolder.tvPtonts.setText("立省" + priceDifference);
                viewHolder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                viewHolder.tvSonter.setVisibility(View.GONE);
                viewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                viewHolder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_F53D60));
                viewHolder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                viewHolder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_F53D60));
                viewHolder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_no));
                viewHolder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_F3BC6C));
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
     * currentPosition is not reset here, so after new data arrives the same index stays
     * highlighted. The caller's list is cleared and refilled in place.
     */
    public void updateData(List<RechageBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView priceView;
        private TextView salePriceView;
        private TextView tvGoldCoin;
        private RelativeLayout itemContainer;
        private TextView tvPtonts;
        private LinearLayout linProvince;
        private LinearLayout tvSonter;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);
            tvGoldCoin = itemView.findViewById(R.id.tvGoldCoin);
            itemContainer = itemView.findViewById(R.id.rechage_item_container);
            tvPtonts = itemView.findViewById(R.id.tvPtonts);
            linProvince = itemView.findViewById(R.id.linProvince);
            tvSonter = itemView.findViewById(R.id.tvSonter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
