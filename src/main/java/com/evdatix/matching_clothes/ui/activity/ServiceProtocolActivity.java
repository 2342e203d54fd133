/*
 * Shows a protocol page whose address is fetched from a remote configuration service. onCreate
 * binds the views, puts the intent's title in the header and passes the intent's protocol keyword
 * to getConfig, which sends a config request. On a successful response, the first entry's config
 * value is taken as the URL, and setData configures the WebView and loads it. Nothing is loaded
 * until that response arrives, and a failed request leaves the WebView blank.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * 功能模块：服务协议支持H5页面
 */
public class ServiceProtocolActivity extends AppCompatActivity implements View.OnClickListener {
    private boolean frequentlyBoole = false;
    @BindView(R.id.web_common_view)
    WebView webPrivacy;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.txtFrequently)
    TextView txtFrequently;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * These defaults are replaced in onCreate by intent extras, which are null when absent.
     */
    private String title = "标题";
    private String protocol = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_service_protocol);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        title = getIntent().getStringExtra("txtTitle");
        txtTitle.setText(title);
        // The keyword read here selects which configuration entry the request returns; it is sent
        // as is, even if null.
        protocol = getIntent().getStringExtra("protocol");
        //请求地址信息
        getConfig(protocol);
    }

    /**
     * 获取协议相关配置信息
     *
     * @param protocol 配置关键字
     */
    private void getConfig(String protocol) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            // App id and app code are fixed values sent with every request; only the keyword and
            // the channel vary.
            reqConfig.setAppId("fitting");
            reqConfig.setKeyword(protocol);
            // The channel number comes from the SharedPreferences key app_channel_no, falling back
            // to a fixed default when it was never stored.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.3");
            // The request runs asynchronously, so getConfig returns at once and the page is loaded
            // later from onResponse.
            RequestConfig.getData(reqConfig, new StringCallback() {
                // A failed request leaves the WebView blank and says so.
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(ServiceProtocolActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int id) {
                    // The raw body is first unwrapped by getRealResponse, and parsing happens only
                    // when ResponseUtils.isSuccess accepts the result; otherwise nothing is
                    // loaded.
                    String real = ResponseBaseUtils.getRealResponse(result);
                    if (ResponseUtils.isSuccess(real)) {
                        ConfigBean configBean = new Gson().fromJson(real, ConfigBean.class);
                        // Only the first data entry is used. A null bean, a null list or an empty
                        // list yields "-1", which is not loaded.
                        String protocolUrl = (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) ? configBean.getData().get(0).getConfigValue() : "-1";
                        if ("-1".equals(protocolUrl)) {
                            Toast.makeText(ServiceProtocolActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setData(protocolUrl);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the client and settings before loading, so the first request uses them; the cache
     * mode is left at the WebView default.
     */
    private void setData(String url) {
        //进行h5的配置
        webPrivacy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Certificate errors cancel the load rather than proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }
        });
        //进行h5的配置
        WebSettings webSettings = webPrivacy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode renders the page at its full width and zooms out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//进行缩放
        webSettings.setSupportZoom(true);//支持缩放，默认为true。
        // Pinch zoom stays available while the next line hides the on-screen buttons.
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setDomStorageEnabled(true);//设置适应Html5
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setJavaScriptEnabled(true);//默认为false
        webSettings.setDomStorageEnabled(true);
        webPrivacy.loadUrl(url);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back image ends the activity, playing any shared-element exit transition first.
     */
    @OnClick({R.id.imageBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
        }
    }
}
