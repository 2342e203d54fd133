/*
 * Lists saved VideoBean records of one type, each row showing an image, a title and the update
 * date, and lets the user open or delete a record. It copies the given items into its own list, so
 * updateData and addData edit only that copy. A tap on the row opens CourseDetailActivity with the
 * record's fields as intent extras. The more icon opens an attached menu whose first entry opens
 * the record in the same way and whose second asks for confirmation, then deletes it through
 * DbUtil and reloads the list for mtype.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.entity.VideoBean;
import com.evdatix.matching_clothes.ui.activity.CourseDetailActivity;
import com.evdatix.matching_clothes.util.DateUtils;
import com.evdatix.matching_clothes.util.DbUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.RecyclerViewHolder> {

    String TAG = "HistoryDataAdapter";
    private Activity mActivity;
    /**
     * Owned by the adapter; every update copies items into it instead of keeping the caller's
     * list.
     */
    private List<VideoBean> mList = new ArrayList<>();
    private int currentPosition = -1;
    /**
     * Type key passed to DbUtil.findAllByType when the list is reloaded after a delete.
     */
    private String mtype;

    public CollectionAdapter(Activity activity, List<VideoBean> videoDataList, String type) {
        this.mActivity = activity;
        // A null videoDataList throws here.
        this.mList.addAll(videoDataList);
        this.mtype = type;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.item_collection_ad, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.moreView.setOnClickListener(view12 -> {
                // The position is captured when the menu opens, so the later choice acts on that
                // row; a value of -1 is rejected by both actions.
                final int adapterPosition = holder.getAdapterPosition();
                new XPopup.Builder(mActivity).hasShadowBg(false)
                        .atView(view12).asAttachList(new String[]{"查看", "删除"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Log.d(TAG, "text" + text + " position = " + position);
                        if (position == 0) {
                            goViewTemplete(adapterPosition);
                        } else if (position == 1) {
                            goDelTemplete(adapterPosition);
                        }
                    }
                }, 0, 0).show();
            });
            holder.itemContainer.setOnClickListener(view1 -> {
                // Opens the detail screen for the tapped position, then redraws all rows.
                goViewTemplete(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // The holder is kept out of the recycle pool, so scrolled-in rows get freshly inflated
        // views.
        holder.setIsRecyclable(false);
        try {
            // A null or empty image path falls back to the bundled more_ic5 drawable.
            if (TextUtils.isEmpty(mList.get(position).getImg())) {
                Glide.with(mActivity).load(R.drawable.more_ic5).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getImg()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            // Shows the update time as a four-digit year, month and day joined by hyphens.
            holder.timeView.setText(DateUtils.date2Str(mList.get(position).getUpdate(), "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The parameter shadows the field, so this.mList is the adapter's own copy; a null argument
     * throws from addAll after the copy has been cleared.
     */
    public void updateData(List<VideoBean> mList) {
        Log.d(TAG, "替换数据" + mList);
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the adapter's own copy; a null list throws to the caller.
     */
    public void addData(final List<VideoBean> list) {
        Log.d(TAG, "更新数据" + list);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Finds the row's image, title, time, more icon and container views once by id.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView timeView;
        private ImageView moreView;
        private LinearLayout itemContainer;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.make_record_iv);
            titleView = itemView.findViewById(R.id.make_record_text);
            timeView = itemView.findViewById(R.id.make_record_time);
            moreView = itemView.findViewById(R.id.make_record_more);
            itemContainer = itemView.findViewById(R.id.make_record_content);

        }
    }

    /**
     * Runs only after the user confirms. The row is deleted from the database, then the whole list
     * is reloaded for mtype, so later positions line up again. Like goViewTemplete, it ignores
     * out-of-range positions, such as -1 while the list is being redrawn.
     */
    final void goDelTemplete(final int position) {
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // Shows a confirm dialog titled "提示" that asks whether to delete this record, with cancel
        // and confirm buttons; only confirm runs the lambda, and cancel has no action.
        new XPopup.Builder(mActivity).asConfirm("提示", "你确定要删除此记录吗?",
                "取消",
                "确定",
                () -> {
                    // The row at the captured position is read when the user confirms, not when
                    // the dialog opened.
                    DbUtil.deleted(App.getDaoSession(), mList.get(position));
                    // Reloading from the database keeps the list in step with what is stored,
                    // instead of removing a single item locally.
                    List<VideoBean> findall = DbUtil.findAllByType(App.getDaoSession(), mtype);
                    mList.clear();
                    mList.addAll(findall);
                    notifyDataSetChanged();
                }, null, false).show();
    }

    /**
     * Does nothing for out-of-range positions; otherwise it passes path, image, title, views,
     * category id and video id as extras, and any exception is printed.
     */
    final void goViewTemplete(final int position) {
        try {
            if (position >= 0 && position < mList.size()) {
                Intent intent1 = new Intent(mActivity, CourseDetailActivity.class);
                VideoBean item = mList.get(position);
                intent1.putExtra("sourceUrl", item.getPath());
                intent1.putExtra("coverImage", item.getImg());
                intent1.putExtra("sourceTitle", item.getTitle());
                intent1.putExtra("sourceViews", item.getViews());
                intent1.putExtra("sourceItemId", item.getCategoryId());  //类型，小类
                intent1.putExtra("vid", item.getVideoId());
                Log.e(TAG, "goViewTemplete: "+item.getVideoId());
                mActivity.startActivity(intent1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each share callback only writes a log line; no result reaches the UI.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.d(TAG, "onStart platform = " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult platform= " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError Throwable= " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel platform= " + platform);
        }
    };


    /**
     * 分享
     *
     * @param vidPosition 点击的adapter下标
     */
    private void goShare(final int vidPosition) {
        // Builds a web share from the record's path, using its image as the thumbnail and its
        // title as both title and description, and opens the share panel limited to four targets;
        // out-of-range positions are ignored.
        try {
            if (vidPosition >= 0 && vidPosition < mList.size()) {
                VideoBean item = mList.get(vidPosition);

                // The thumbnail is built from the image path as given, with no empty-path
                // fallback.
                UMImage thumb = new UMImage(mActivity, item.getImg());
                UMWeb web = new UMWeb(item.getPath());
                web.setTitle(item.getTitle());
                web.setThumb(thumb);
                web.setDescription(item.getTitle());

                new ShareAction(mActivity)
                        .withText(item.getTitle())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置点击监听器
     *
     * @ param onItemClickListener 监听器
     */
    private CollectionAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CollectionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 定义点击的接口
     */
    public interface OnItemClickListener {
        /**
         * Declared to receive a row's adapter position.
         */
        void onItemClick(int vid);
    }
}
