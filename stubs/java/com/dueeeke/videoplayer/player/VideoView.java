// Stand-in for DKPlayer 3.2.x com.dueeeke.videoplayer.player.VideoView (old package, not on Maven Central):
// the same player under its new package, the served xyz.doikki.android.dkplayer 3.3.7.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
