package com.evdatix.matching_clothes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.fragment.AtlasFragment;
import com.evdatix.matching_clothes.ui.fragment.CompleteFragment;
import com.evdatix.matching_clothes.ui.fragment.HomePageFragment;
import com.evdatix.matching_clothes.ui.fragment.MyFragment;
import com.evdatix.matching_clothes.ui.fragment.VideoFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * 主界面: hosts the five tab fragments in main_container. A fragment is added the first time its
 * tab is chosen and afterwards only hidden or shown, so it keeps its state and gets
 * onHiddenChanged. The status bar is transparent; each fragment pads its own top bar.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_video),
                findViewById(R.id.tab_atlas), findViewById(R.id.tab_study), findViewById(R.id.tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        //默认显示首页
        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchTab(i);
            }
        }
    }

    private void switchTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // After a recreation the fragment manager has already restored the added fragments.
            if (fragments[i] == null) {
                fragments[i] = fm.findFragmentByTag("tab" + i);
            }
            if (i == index && fragments[i] == null) {
                fragments[i] = newFragment(i);
                ft.add(R.id.main_container, fragments[i], "tab" + i);
            } else if (i == index) {
                ft.show(fragments[i]);
            } else if (fragments[i] != null) {
                ft.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_FD88AC : R.color.color_999999));
        }
        ft.commit();
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return HomePageFragment.newInstance("首页");
            case 1:
                return VideoFragment.newInstance("视频");
            case 2:
                return AtlasFragment.newInstance("图集");
            case 3:
                return CompleteFragment.newInstance("学习");
            default:
                return MyFragment.newInstance("我的");
        }
    }

    /**
     * The me tab's platform login runs through the share SDK, which gets its result through the
     * host activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
