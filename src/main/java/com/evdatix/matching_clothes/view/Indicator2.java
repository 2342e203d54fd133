package com.evdatix.matching_clothes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar under LoveActivity's row of COUNT titles that follows the pager. Each slot is as wide as a
 * title (screen width / 7 * 4 / 2, as LoveActivity sizes them), the row of slots is centred in this
 * view, and the bar sits under slot position + positionOffset.
 */
public class Indicator2 extends View {
    private static final int COUNT = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offset;

    public Indicator2(Context context) {
        this(context, null);
    }

    public Indicator2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Indicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.RED);
    }

    public void scroll(int position, float positionOffset) {
        offset = position + positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int slot = getResources().getDisplayMetrics().widthPixels / 7 * 4 / 2;
        // The bar takes the middle half of its slot.
        float left = (getWidth() - COUNT * slot) / 2f + offset * slot + slot / 4f;
        canvas.drawRect(left, 0, left + slot / 2f, getHeight(), paint);
    }
}
