// Stand-in for lguipeng AnimCheckBox com.github.lguipeng.library.animcheckbox.AnimCheckBox (library not on
// Maven Central): a round check box that toggles on click; checked = green disc with a white tick,
// unchecked = grey ring.
package com.github.lguipeng.library.animcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class AnimCheckBox extends View {
    private static final int COLOR_CHECKED = Color.rgb(0x43, 0xA0, 0x47);
    private static final int COLOR_UNCHECKED = Color.rgb(0x9E, 0x9E, 0x9E);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;

    public AnimCheckBox(Context context) {
        this(context, null);
    }

    public AnimCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        // The tick appears at once, with no animation, unlike the library's check box, which
        // animates the change.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = Math.max(2f, Math.min(w, h) / 12f);
        float r = Math.min(w, h) / 2f - stroke;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, r, paint);
            tick.reset();
            tick.moveTo(cx - r * 0.5f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.4f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(COLOR_UNCHECKED);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
