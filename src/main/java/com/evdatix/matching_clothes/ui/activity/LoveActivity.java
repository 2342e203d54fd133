/*
 * Hosts a ViewPager with two title tabs and an Indicator2 bar. Tapping a title colors it, resets
 * the other title, and moves the pager to item 0 or 1. A page-change listener passes scroll
 * progress to the indicator so it tracks both taps and swipes. onCreate also sets global dialog
 * styles and sizes both titles from the screen width.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.view.Indicator2;

import java.util.List;

/**
 * 音视频page
 */
public class LoveActivity extends AppCompatActivity  {
    private static String TAG ="LoveActivity";

    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.my_topbar)
    View my_topbar;


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.indicator)
    Indicator2 indicator;

    private List<Fragment> list;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_000000).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_love);
        ButterKnife.bind(this);
        // These DialogSettings fields are static, so the values apply to dialogs shown anywhere in
        // the process after this onCreate, not only on this screen.
        DialogSettings.use_blur=true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;

        // Must follow ButterKnife.bind, because it reads my_topbar.
        StatusBarUtil.setMyBarHeight(my_topbar,  LoveActivity.this);
        initEvent();
    }

    /**
     * Registers the page listener, then gives both titles the same width from the display's pixel
     * width.
     */
    private void initEvent(){
        addListener();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        ViewGroup.LayoutParams layoutParams = audioTitle.getLayoutParams();
        // Integer arithmetic runs left to right, ((width / 7) × 4) / 2; a width of 1080 gives 154
        // × 4 = 616, then 308, so the two titles together take about 4/7 of the screen. The
        // existing params object is changed in onCreate, before the first layout, so the new width
        // is picked up.
        layoutParams.width = (metrics.widthPixels / 7*4/2);
        ViewGroup.LayoutParams layoutParams1 = videoTitle.getLayoutParams();
        layoutParams1.width = (metrics.widthPixels / 7*4/2);
    }
    private void addListener(){
        // Only scroll progress is forwarded; selection and state changes are ignored, so swiping
        // does not change the title colors.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("666", position + "...." + positionOffset);
                // position is the page on the left and positionOffset its fraction from 0 up to 1
                // toward the next one, so position 0 with offset 0.5 puts the indicator halfway
                // between items 0 and 1.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) { }
        });
    }

    /**
     * A tapped title turns red and the other one goes back to the layout's #333333.
     */
    @OnClick({R.id.imageBack, R.id.audio_title,R.id.video_title})
    public void onClick(View v) {
        // setCurrentItem scrolls the pager, which in turn drives onPageScrolled, so the indicator
        // also follows tapped titles.
        switch (v.getId()) {
            case R.id.audio_title:

                audioTitle.setTextColor(Color.RED);
                videoTitle.setTextColor(Color.parseColor("#333333"));
                viewPager.setCurrentItem(0);
                break;
            case R.id.video_title:
                videoTitle.setTextColor(Color.RED);
                audioTitle.setTextColor(Color.parseColor("#333333"));
                viewPager.setCurrentItem(1);
                break;
            //返回
            case R.id.imageBack:
              supportFinishAfterTransition();
                break;
        }
    }
}
