package com.evdatix.matching_clothes.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * 用户协议 / 隐私政策: shows the extra "title" and loads the page whose URL the server keeps under
 * the config keyword in the extra "keyword". It is opened from the consent dialog before
 * App.initConfig runs, so it uses nothing that initConfig sets up.
 */
public class AgreementActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_agreement);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        String keyword = getIntent().getStringExtra("keyword");
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("title"));
        // The shared-element names the callers use: "zc" for the privacy policy, "xy" for the user
        // agreement.
        ViewCompat.setTransitionName(txtTitle, "app.privacy.url".equals(keyword) ? "zc" : "xy");
        findViewById(R.id.imageBack).setOnClickListener(v -> supportFinishAfterTransition());
        webView = findViewById(R.id.web_common_view);
        getConfig(keyword);
    }

    /**
     * 获取协议地址; a failed request leaves the page blank.
     */
    private void getConfig(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("fitting");
            reqConfig.setKeyword(keyword);
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.3");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String result, int id) {
                    String real = ResponseBaseUtils.getRealResponse(result);
                    if (ResponseUtils.isSuccess(real)) {
                        ConfigBean configBean = new Gson().fromJson(real, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            loadPage(configBean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPage(String url) {
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }
}
