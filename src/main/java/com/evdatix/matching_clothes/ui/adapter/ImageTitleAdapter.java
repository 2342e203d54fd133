/*
 * Feeds a banner carousel: each DataBean becomes a page inflated from banner_image_title. Its
 * imageUrl is loaded by Glide into imageBanner, and its title is set on bannerTitle.
 */
package com.evdatix.matching_clothes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.bean.DataBean;
import com.evdatix.matching_clothes.view.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleHolder> {
    private Context mContext;
    public ImageTitleAdapter(Context context, List<DataBean> data) {
        super(data);
        mContext=context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        try {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            // Errors are printed, and the page is left partly filled.
            Glide.with(mContext)
                    .load(data.imageUrl)
                    .fitCenter()
                    .into(holder.imageBanner);
            holder.bannerTitle.setText(data.title);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
