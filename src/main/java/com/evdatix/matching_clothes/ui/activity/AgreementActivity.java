package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;

import androidx.core.view.ViewCompat;

import com.evdatix.matching_clothes.R;

/**
 * 用户协议 / 隐私政策: the protocol page under the extras its callers put, "title" and "keyword" (the config keyword
 * whose value is the page URL). It is opened from the consent dialog before App.initConfig runs; the page uses
 * nothing that initConfig sets up.
 */
public class AgreementActivity extends ServiceProtocolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String keyword = getIntent().getStringExtra("keyword");
        getIntent().putExtra("txtTitle", getIntent().getStringExtra("title")).putExtra("protocol", keyword);
        super.onCreate(savedInstanceState);
        // The shared-element names its callers use: "zc" for the privacy policy, "xy" for the user agreement.
        ViewCompat.setTransitionName(findViewById(R.id.txtTitle), "app.privacy.url".equals(keyword) ? "zc" : "xy");
    }
}
