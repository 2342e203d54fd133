/*
 * Shows either a WebView page or a text view, chosen by the boolean intent extra frequentlyBoole.
 * When the extra is true, the refresh layout is shown, txtFrequently is hidden, and setData
 * configures the WebView and loads the URL stored under the SPUtils key frequently. Otherwise only
 * txtFrequently is visible and no page loads. initView gives the refresh layout its load-more,
 * close-duration and spring-back settings before that choice is made.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.StatusBarUtil;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 常见问题页面
 */
public class FrequentlyActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.imageBack)
    ImageView imageBack;

    /**
     * Configured and loaded only through setData, which runs only when frequentlyBoole is true.
     */
    @BindView(R.id.web_common_view)
    WebView webPrivacy;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.smoothRefreshLayout_test_scale_effect)
    SmoothRefreshLayout refreshLayout;
    @BindView(R.id.txtFrequently)
    TextView txtFrequently;

    private String frequently = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_frequently);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it reads topBar.
        StatusBarUtil.setMyBarHeight(topBar,  FrequentlyActivity.this);
        initView();
        // Read after initView, so the refresh layout is configured on both branches; a missing
        // extra counts as false.
        frequentlyBoole=getIntent().getBooleanExtra("frequentlyBoole",false);
        Log.d("TAG", "frequently2: "+frequentlyBoole);
        if (frequentlyBoole){
            refreshLayout.setVisibility(View.VISIBLE);
            txtFrequently.setVisibility(View.GONE);
            // The page address is whatever is stored under the frequently key at the time this
            // screen opens.
            setData(SPUtils.getInstance().getString("frequently",""));
        }else {
            refreshLayout.setVisibility(View.GONE);
            txtFrequently.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the intent extra for the life of the activity; only onCreate sets and reads it.
     */
    private boolean frequentlyBoole=false;
    private void initView() {
        // 不禁用加载更多功能
        refreshLayout.setDisableLoadMore(false);
        // 设置应用哪种刷新模式
        refreshLayout.setMode(1);
        // 设置回弹动画的时长
        refreshLayout.setDurationToClose(550);
        // 设置刷新头回弹的插值器
        Interpolator interpolator = input -> {
            input -= 1.0f;
            return (float) (input * input * (input * 2.7 + 1.7) + 1.0);
        };
        refreshLayout.setSpringBackInterpolator(interpolator);
    }
    private void setData(String url) {

        // The client is installed before loadUrl, so the first page and every later navigation go
        // through it.
        webPrivacy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page opens in this same WebView, and returning
                // true stops the system from handling it as well.
                view.loadUrl(url);
                return true;
            }

            // 页面开始加载时调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // 页面结束加载时调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any load whose certificate check fails, so that page is not
                // shown.
                handler.cancel();
            }
        });

        // Directory used by the app cache setting below.
        String cacheDirPath = getCacheDir().getAbsolutePath();
        WebSettings settings = webPrivacy.getSettings();
        settings.setJavaScriptEnabled(true);    // 设置支持JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true);          // 支持缩放
        settings.setBuiltInZoomControls(true);  // 设置内置的缩放控件
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setAllowFileAccess(true);      // 设置可以访问文件
        settings.setDomStorageEnabled(true);        //开启DOM存储
        settings.setDatabaseEnabled(true);          // 应用可以有数据库
        settings.setAppCacheEnabled(true);// 应用可以有缓存
        settings.setAppCachePath(cacheDirPath);    // 设置缓存路径
        settings.setBlockNetworkLoads(false);
        settings.setJavaScriptEnabled(true);//设置是否支持JavaSscript
        settings.setDomStorageEnabled(true);  //开启DOM存储
        // Loading starts only after all settings above are applied, so they take effect for the
        // first page.
        webPrivacy.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the back image is bound to clicks in this screen.
     */
    @OnClick({ R.id.imageBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
        }
    }
}
