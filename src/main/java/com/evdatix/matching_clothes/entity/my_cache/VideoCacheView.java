package com.evdatix.matching_clothes.entity.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The course player view (layout id dk_player). It plays the URL it is given as it is, through
 * DKPlayer's VideoView.
 */
public class VideoCacheView extends VideoView {

    public VideoCacheView(Context context) {
        super(context);
    }

    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCacheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
