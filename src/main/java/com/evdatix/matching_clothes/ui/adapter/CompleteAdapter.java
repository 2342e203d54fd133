/*
 * Lists StudyBean study entries with a cover image, two titles and a progress bar, and lets the
 * user drop an entry through a popup menu. Progress is worked out at bind time by querying the
 * greenDAO session from App for child records of the entry's category that are flagged true. A tap
 * on the row container reports its adapter position to the optional listener. Picking the one
 * popup option deletes the category's records through DbUtil and removes the row from the held
 * list. updateData replaces and addData extends the list passed to the constructor.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.StudyBean;
import com.evdatix.matching_clothes.entity.dao.StudyBeanDao;
import com.evdatix.matching_clothes.util.DbUtil;

import java.util.List;

public class CompleteAdapter extends RecyclerView.Adapter<CompleteAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * Caller's list, held by reference; the popup removes rows from it directly.
     */
    private List<StudyBean> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * mList.size() is called at once for the log, so a null list throws here.
     */
    public CompleteAdapter(Activity mActivity, List<StudyBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.complete_data_item, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(itemView);
        try {
            // Whole-row tap handler; the position is read when tapped, so it reflects rows removed
            // since binding.
            recyclerViewHolder.item_contaner.setOnClickListener(v -> {
                // 获取点击位置
                int position = recyclerViewHolder.getAdapterPosition();
                currentPosition = position;
                // 设置监听对象不为空
                if (onItemClickListener != null) {

                    // 单击事件
                    onItemClickListener.onItemClick(position);
                }
                // Redraws every row, and each rebind runs one findChild query.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int index) {
        Log.d("TAG---class", String.valueOf(index));
        try {
            StudyBean bean = mList.get(index);
            // An empty or null image path loads the bundled more_ic5 drawable instead.
            if (TextUtils.isEmpty( bean.getImg())) {
                Glide.with(mActivity)
                        .load(R.drawable.more_ic5)
                        .into(holder.stu_img);
            } else {
                Glide.with(mActivity)
                        .load( bean.getImg())
                        .into(holder.stu_img);
            }
            holder.category_title.setText( bean.getTitle());
            holder.title.setText( bean.getCategroyTitle());
            //  学习进度
            List<StudyBean> children = findChild( mList.get(index).getCategoryId());
            // With no records the bar and text are reset to 0, since holders here are recycled.
            if (children.size() > 0) {
                // The size is divided by a Double, so this is not integer division; the int cast
                // truncates. For example, 3 records with a total of 8 give 0.375 × 100 = 37.5,
                // shown as 37%. The total comes from the first record in findChild's order, which
                // is the newest.
                int percent = (int) ((children.size() / Double.valueOf(children.get(0).getTotal().intValue())) * 100);
                holder.progress.setProgress(percent);
                holder.stu_progress.setText("学习" + percent + "%");
            } else {
                holder.progress.setProgress(0);
                holder.stu_progress.setText("学习0%");
            }
            // The position is read when the menu opens rather than using index, so removals since
            // binding are taken into account.
            holder.moreView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // Attach-list popup anchored at the more icon, with no dimmed background. Its only
                // item is the cancel-study option.
                new XPopup.Builder(mActivity)
                        .hasShadowBg(false) // 去掉半透明背景
                        .atView(v)
                        .asAttachList(new String[]{"取消学习",}, null,
                                (p, text) -> {
                                    // Deletes the stored records for the category first and then
                                    // the row. After the redraw, every row that followed the
                                    // removed one moves up one position.
                                    DbUtil.delStu(mList.get(position).getCategoryId());
                                    mList.remove(position);
                                    notifyDataSetChanged();
                                }, 0, 0)
                        .show();
            });
        } catch (Exception e) {
            // Failures are printed, and the row stays as far as it was bound.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //更新数据
    public void updateData(List<StudyBean> list) {
        // Clears and refills the held list in place, so the caller's list object changes too.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<StudyBean> list) {
        // Appends after the existing rows and redraws all of them.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the StudyBean rows of the given category with type CHILD and flag true, newest
     * Update first. It gives an empty list when none match, which onBindViewHolder shows as 0%.
     */
    private List<StudyBean> findChild(String cId) {
        return App.getDaoSession().queryBuilder(StudyBean.class)
                .where(StudyBeanDao.Properties.CategoryId.eq(cId))
                .where(StudyBeanDao.Properties.Type.eq("CHILD"))
                .where(StudyBeanDao.Properties.Flag.eq(true))
                .orderDesc(StudyBeanDao.Properties.Update)
                .list();
    }

    /**
     * Holds the complete_data_item views; moreView is the make_record_more icon that opens the
     * popup.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_contaner;
        private ImageView stu_img;
        private TextView title;
        private TextView category_title;
        private TextView stu_progress;
        private ProgressBar progress;
        private ImageView moreView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            moreView = itemView.findViewById(R.id.make_record_more);
            stu_img = itemView.findViewById(R.id.stu_img);
            title = itemView.findViewById(R.id.title);
            category_title = itemView.findViewById(R.id.category_title);
            stu_progress = itemView.findViewById(R.id.stu_progress);
            progress = itemView.findViewById(R.id.progress);
            item_contaner = itemView.findViewById(R.id.item_contaner);
        }
    }

    /**
     * Receives the adapter position of a row tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
