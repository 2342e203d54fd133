// Stand-in for raphets RoundImageView org.raphets.roundimageview.RoundImageView (library not on Maven Central): a plain ImageView
// (no rounded corners); the app only loads images into it.
package org.raphets.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
