/*
 * A reusable title bar that inflates its own layout, binds its arrow, title and inner root views,
 * and reads the title, background, back icon and padding from XML attributes. Child views added to
 * it are moved into the inner root. Tapping the arrow calls the registered OnBackPressListener or,
 * when there is none, the hosting Activity's onBackPressed.
 */
package com.evdatix.matching_clothes.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatix.matching_clothes.R;

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.arrow_view)
    ImageView arrowView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.root)
    RelativeLayout root;
    private OnBackPressListener mListener;

    public CommonTitleBar(Context context) {
        super(context);
        init();
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first, because the attribute handling below uses arrowView and root, and
        // the binding in init is what sets them.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = typedArray.getString(R.styleable.TitleBar_titleBarTitle);
        if (title != null) {
            setTitle(title);
        }

        Drawable background = typedArray.getDrawable(R.styleable.TitleBar_titleBarBackground);
        if (background != null) {
            setBackground(background);
        } else {
            // Without a titleBarBackground attribute the bar falls back to main_color; the one-
            // and three-argument constructors skip this and every other attribute.
            setBackgroundColor(getResources().getColor(R.color.main_color));
        }

        boolean showBackIcon = typedArray.getBoolean(R.styleable.TitleBar_titleBarShowBack, true);
        if (!showBackIcon) {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            Drawable backIcon = typedArray.getDrawable(R.styleable.TitleBar_titleBarBackIcon);
            if (backIcon != null) {
                arrowView.setImageDrawable(backIcon);
            }
        }

        // Each padding attribute defaults to the inner root's current padding, so only the sides
        // given in XML change.
        int leftPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleBarPaddingLeft, root.getPaddingLeft());
        int topPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleBarPaddingTop, root.getPaddingTop());
        int rightPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleBarPaddingRight, root.getPaddingRight());
        int bottomPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleBarPaddingBottom, root.getPaddingBottom());
        root.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        typedArray.recycle();
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attach set to true sends the layout's top view through addView below
        // while root is still null, so that view must carry the id root.
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_title_bar, this, true);
        ButterKnife.bind(this);

        setId(R.id.title_bar);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        arrowView.setOnClickListener(this);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Children declared inside this bar in XML arrive here after init has run, so they end up
        // inside the inner root alongside the arrow and title.
        if (child.getId() == R.id.root) {
            super.addView(child, params);
        } else {
            root.addView(child, params);
        }
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }

    @OnClick(R.id.root)
    public void onViewClicked() {

    }

    @Override
    public void onClick(View v) {
        // A registered listener replaces the default back behavior; with neither a listener nor an
        // Activity context, the tap does nothing.
        if (mListener != null) {
            mListener.onBackPress();
        } else {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    public interface OnBackPressListener {
        void onBackPress();
    }

}
