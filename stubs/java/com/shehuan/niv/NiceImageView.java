// Stand-in for shehuan NiceImageView com.shehuan.niv.NiceImageView (library not on Maven Central): a plain ImageView
// (no rounded corners); the app only loads images into it.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
