// Stand-in for DKPlayer 3.2.x com.dueeeke.videocontroller.StandardVideoController (old package, not on Maven
// Central): the same controller under its new package, the served xyz.doikki.android.dkplayer 3.3.7.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
