/*
 * Holds a banner page's views, looked up once by id when the holder is created, so binding can set
 * the image and title without searching the layout again.
 */
package com.evdatix.matching_clothes.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.matching_clothes.R;

/**
 * One banner page (layout banner_image_title): the image and its title.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageBanner;
    public TextView bannerTitle;

    public ImageTitleHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById gives null if the inflated layout lacks that id.
        imageBanner = itemView.findViewById(R.id.image_banner);
        bannerTitle = itemView.findViewById(R.id.banner_title);
    }
}
