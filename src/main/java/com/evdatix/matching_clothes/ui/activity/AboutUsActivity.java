/*
 * Shows the app's name, read through AppUtils.getAppName, and a version label set as a fixed
 * string. The status bar has dark icons and the navigation bar is transparent; the back arrow
 * closes the page.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.AppUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_about_us);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName(this));
        //手动写版本, as the settings page shows it
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：1.0.3");
        findViewById(R.id.imageBack).setOnClickListener(v -> finish());
    }
}
