/*
 * Shows one of five bundled HTML style pages in a WebView, with the page chosen by a position
 * string from the launching intent and the header title also taken from the intent. onCreate sets
 * up the status bar and layout, binds the views, then calls initView. initView maps the position
 * to an asset path and hands it to setUrl, which installs a WebViewClient, configures WebSettings
 * and loads the page. initRichEdit is a separate path: it fetches a remote page off the main
 * thread, rewrites it with jsoup and pushes the result into the RichEditor on the UI thread. The
 * back image finishes the activity.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.view.RichEditor;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 功能模块：RichWebViewActivity(富文本数据展示)
 */
public class RichWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RichWebViewActivity";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.temTitle)
    TextView temTitle;
    @BindView(R.id.richEditor)
    RichEditor richEditor;
    /**
     * Bound to the layout's R.id.webView; setUrl configures this view and loads pages through it.
     */
    @BindView(R.id.webView)
    WebView webPrivacy;

    /**
     * Both come from intent extras in initView and are null when the extra is absent; mPosition
     * selects the asset page and styleTitle becomes the header text.
     */
    private String mPosition, styleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_rich_webview);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the fields stay null before this call.
        ButterKnife.bind(this);
        // Needs topBar bound, so it comes after ButterKnife.bind.
        StatusBarUtil.setMyBarHeight(topBar, this);
        // Runs last so the title view and WebView are already bound when the intent data is
        // applied.
        initView();
    }

    private void initView() {
        mPosition = getIntent().getStringExtra("mPosition");
        styleTitle = getIntent().getStringExtra("style_title");
        // A null title leaves the TextView empty rather than throwing.
        temTitle.setText(styleTitle);
//        显示本地html
        String mUrl = "file:///android_asset/fresh_daily_editor.html";
        // A null or empty extra is treated like "0", and every comparison calls equals on the
        // literal, so a null mPosition never throws.
        if (TextUtils.isEmpty(mPosition) || "0".equals(mPosition)) {//清新日常
            mUrl = "file:///android_asset/fresh_daily_editor.html";
        } else if ("1".equals(mPosition)) {//甜美校园
            mUrl = "file:///android_asset/sweet_college_editor.html";
        } else if ("2".equals(mPosition)) {//情侣装
            mUrl = "file:///android_asset/couple_wear_editor.html";
        } else if ("3".equals(mPosition)) {//简约通勤
            mUrl = "file:///android_asset/simple_commuting_editor.html";
        } else if ("4".equals(mPosition)) {//职场小能手
            mUrl = "file:///android_asset/career_hero_editor.html";
        }
        setUrl(mUrl);
    }


    /**
     * 设置Url
     */
    private void setUrl(final String url) {
        // Any exception while configuring or loading is only printed, leaving the WebView as it
        // was.
        try {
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

                // Cancelling leaves a page with a certificate error unloaded instead of proceeding
                // past the error.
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
            // Together with the next line, lays the page out at its wide viewport width and then
            // zooms out so the whole width fits the screen.
            webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
            webSettings.setLoadWithOverviewMode(true);//进行缩放
            webSettings.setSupportZoom(true);//支持缩放，默认为true。
            // Pinch zoom works through the built-in controls, while the next line keeps the
            // on-screen zoom buttons hidden.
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
            // Cached copies are used whenever present, even if stale, and the network is used only
            // when nothing is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，无缓存时从网络加载
            webSettings.setDomStorageEnabled(true);
            // Loading comes only after the client and settings are in place, so the first request
            // already uses them.
            webPrivacy.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches styleUrl with jsoup on a new thread because the request blocks and network calls may
     * not run on the main thread; richEditor must be bound before the posted update runs.
     */
    private void initRichEdit(final String styleUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Document document = Jsoup.connect(styleUrl).get();
                    Elements imgs = document.select("img");
                    for (Element img : imgs) {
                        // Copies each image's data-src value into src, so the images point at that
                        // address when the editor renders them.
                        img.attr("src", img.attr("data-src"));
                    }
                    // If the page has no element with id js_content, getElementById returns null
                    // and children() throws; the catch block then leaves the editor untouched.
                    Elements es = document.getElementById("js_content").children();
                    if (es != null) {
                        // Removing a node detaches it from the document, but es is a separate
                        // list, so its size and indices stay as fetched. With 10 children, indices
                        // 0–3 go here and 7–9 below, keeping 4–6. With 5 children, only the first
                        // four go.
                        if (es.size() > 4) {
                            es.get(0).remove();
                            es.get(1).remove();
                            es.get(2).remove();
                            es.get(3).remove();
                        }
                        if (es.size() > 6) {
                            es.get(es.size() - 3).remove();
                            es.get(es.size() - 2).remove();
                            es.get(es.size() - 1).remove();
                        }
                    }
                    // Views may only be touched on the UI thread, so the rewritten document is
                    // posted there.
                    runOnUiThread(() -> richEditor.setHtml(document.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Also wired through the binding class; supportFinishAfterTransition plays any shared-element
     * exit transition before finishing.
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
