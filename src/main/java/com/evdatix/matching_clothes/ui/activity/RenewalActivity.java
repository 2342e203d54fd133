/*
 * Shows a static renewal layout with a top bar sized to the status bar and a back image that
 * closes the screen. onCreate styles the bars, inflates the layout, binds the two views and then
 * sizes the top bar.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.StatusBarUtil;

public class RenewalActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.imageBack)
    ImageView imageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_renewal);
        ButterKnife.bind(this);
        // Must follow bind, because topBar is assigned there.
        StatusBarUtil.setMyBarHeight(topBar, this);
    }

    @OnClick({R.id.imageBack})
    @Override
    public void onClick(View v) {
        // The back image is the only view handled here, and it closes the screen with any activity
        // transition reversed.
        if (v.getId() == R.id.imageBack) {
            this.supportFinishAfterTransition();
        }
    }
}
