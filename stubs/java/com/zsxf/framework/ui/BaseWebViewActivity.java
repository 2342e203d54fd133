/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): a web page
 * screen. Built in code: shows the "title" extra and loads in a WebView the page URL that the backend
 * gives for the "configKey" extra (RequestConfig keyword lookup, configValue).
 */
package com.zsxf.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class BaseWebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(20);
        title.setPadding(32, 48, 32, 24);
        root.addView(title);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        ReqConfig req = new ReqConfig();
        req.setAppId(getIntent().getStringExtra("appId"));
        req.setAppCode(getIntent().getStringExtra("appVersion"));
        req.setChannelNumber(getIntent().getStringExtra("channelNo"));
        req.setKeyword(getIntent().getStringExtra("configKey"));
        RequestConfig.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    ConfigBean bean = new Gson().fromJson(ResponseBaseUtils.getRealResponse(response), ConfigBean.class);
                    if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null && !bean.getData().isEmpty()) {
                        String url = bean.getData().get(0).getConfigValue();
                        if (!TextUtils.isEmpty(url)) {
                            webView.loadUrl(url);
                        }
                    }
                } catch (RuntimeException ignored) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
