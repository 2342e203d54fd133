/*
 * Runs a membership purchase screen: it loads purchasable products into a horizontal list, shows
 * the selected product's name and price, and lets the user choose payment type 1 (cBoxWixi) or
 * type 2 (cBoxZfb) before ordering. The selected product index, the payment type in mPaymentmethod
 * and the product list in rechageList are shared by the click handler, the list's item listener
 * and the network callbacks. A purchase goes from onClick through setVipPay and toPay, which
 * requests an order and then pays in-app, through a web payment page, or through AlipayUtils.
 * Login is done through LoginBaseActivity, whose returned token is stored before getUserInfo
 * refreshes the header with name, avatar, membership badge and expiry. onResume repeats that
 * refresh whenever the screen comes back to the front.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.ui.adapter.MembershipCenterAdapter;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MembershipCenterActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = "MembershipCenterActivity";
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.rechage_rec_view)
    RecyclerView rechagerecview;
    @BindView(R.id.textIdentification)
    TextView textIdentification;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.cBoxWixi)
    CheckBox cBoxWixi;
    @BindView(R.id.linBoxWixi)
    LinearLayout linBoxWixi;
    @BindView(R.id.cBoxZfb)
    CheckBox cBoxZfb;
    @BindView(R.id.linBoxZfb)
    LinearLayout linBoxZfb;
    @BindView(R.id.textRenewal)
    TextView textRenewal;
    @BindView(R.id.textVipProtocol)
    TextView textVipProtocol;
    @BindView(R.id.renewBox)
    AnimCheckBox renewBox;
    @BindView(R.id.linRenewBox)
    LinearLayout linRenewBox;
    @BindView(R.id.linRenewal)
    LinearLayout linRenewal;
    @BindView(R.id.txtRenewalContent)
    TextView txtRenewalContent;
    @BindView(R.id.linActivateNow)
    LinearLayout linActivateNow;
    @BindView(R.id.my_user_head)
    ImageView my_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_vip_desc)
    TextView tv_vip_desc;
    @BindView(R.id.imageVipBs)
    ImageView imageVipBs;
    @BindView(R.id.textProtocol)
    TextView textProtocol;
    @BindView(R.id.textPrivacy)
    TextView textPrivacy;
    @BindView(R.id.flipper)
    ViewFlipper flipper;

    /**
     * Holds this activity as the context for Glide loads, so those loads are not given an
     * anonymous callback object as context.
     */
    private Activity activity;
    /**
     * Adapter for rechagerecview; getProductDataList's response handler calls updateData on it.
     */
    private MembershipCenterAdapter adapter;
    /**
     * Created in initData; every error, success and choice prompt on this screen goes through it,
     * so it must exist before any click or network callback runs.
     */
    private PromptDialog promptDialog;
    private String head_portrait;
    private String nickname;
    /**
     * Index into rechageList of the selected product; it starts at 0 to match the first product
     * that the product response shows by default.
     */
    private int currentPosition = 0;

    private String salePrice;
    private String userDescString = "未开通";
    //支付方式
    private int mPaymentmethod;
    /**
     * Starts empty and is handed to the adapter at construction; the product response later
     * replaces it with the server's list, and toPay and onItemClick both index into it.
     */
    private  List<RechageBean> rechageList = new ArrayList<>();

    /**
     * signType of the selected product; a value of 1 switches the screen to the auto-renewal
     * layout, which offers only the cBoxZfb option.
     */
    private int saleType = 0;

    /**
     * Format template with a single %s placeholder, filled with the selected product's
     * getSingleAmount when a product with signType 1 is shown.
     */
    private final String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the immersive bars before the layout is inflated; the top bar's height is
        // adjusted later in initData through StatusBarUtil.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar)
            actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_membership_center);
        // Binding must happen before initData, initView and initFlipper, because all three read
        // the @BindView fields right away.
        ButterKnife.bind(this);
        activity = this;

        // initData creates promptDialog and sets the first payment rows; it runs before initView,
        // whose product request leads to toPay and click paths that use the dialog.
        initData();

        initView();

        initFlipper();


    }

    @Override
    @OnClick({R.id.imageBack, R.id.linActivateNow, R.id.textRenewal, R.id.textProtocol,
            R.id.textVipProtocol, R.id.tv_user_name, R.id.my_user_head, R.id.textPrivacy,
            R.id.linBoxZfb,R.id.cBoxZfb,R.id.linBoxWixi,R.id.cBoxWixi, R.id.linRenewBox})
    public void onClick(View view) {
        // One handler serves every view listed in @OnClick; views not matched by a case are
        // ignored.
        switch (view.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.linRenewBox:
                // Tapping the whole row toggles the agreement box; setVipPay refuses to pay while
                // it is unchecked.
                if (renewBox.isChecked()) {
                    renewBox.setChecked(false);
                } else {
                    renewBox.setChecked(true);
                }
                break;
            case R.id.linActivateNow:
                try {
                    // A value of 0 means no payment row was chosen, either by the user or by the
                    // product defaults, so only a prompt is shown.
                    if (mPaymentmethod == 0) {
                        promptDialog.showSuccess("请选择支付方式！");
                    } else if (mPaymentmethod == 1) {
                        setVipPay(1);
                    } else if (mPaymentmethod == 2) {
                        setVipPay(2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.my_user_head:
            case R.id.tv_user_name:
                // Tapping the avatar or name opens login only when logged out; when logged in, the
                // tap does nothing.
                if (!ResponseUtils.isLogin()) {
                    authLogin();
                }
                break;
            case R.id.textProtocol: {
                Intent intent = new Intent(MembershipCenterActivity.this, AgreementActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("keyword", "app.protocol.url");
                // The Pair names the shared element "xy" for the transition; the scene transition
                // needs API 21 (Lollipop), so older devices get a plain start.
                Pair<View, String> tv = new Pair<>(textProtocol, "xy");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MembershipCenterActivity.this, tv).toBundle());
                } else {
                    startActivity(intent);
                }
                break;
            }
            case R.id.textPrivacy: {
                Intent intent = new Intent(MembershipCenterActivity.this, AgreementActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("keyword", "app.privacy.url");
                // Same flow as the user agreement, with the privacy keyword and the shared-element
                // name "zc".
                Pair<View, String> tv = new Pair<>(textPrivacy, "zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MembershipCenterActivity.this, tv).toBundle());
                } else {
                    startActivity(intent);
                }
                break;
            }
            case R.id.textRenewal: {
                // 自动续订协议
                Intent intent = new Intent(MembershipCenterActivity.this, ServiceProtocolActivity.class);
                // ServiceProtocolActivity receives the config key under "protocol" and the page
                // title under "txtTitle".
                intent.putExtra("protocol", "app.renewal.agreement");
                intent.putExtra("txtTitle", "自动续订协议");
                startActivity(intent);
                break;
            }

            //服务协议
            case R.id.textVipProtocol: {
                Intent intent = new Intent(MembershipCenterActivity.this, ServiceProtocolActivity.class);
                intent.putExtra("protocol", "app.vip.service.protocol");
                intent.putExtra("txtTitle", "会员服务协议");
                startActivity(intent);
                break;
            }
//      微信
            case R.id.cBoxWixi:
            case R.id.linBoxWixi:
                // Either branch leaves only cBoxWixi checked and sets type 1, so tapping an
                // already selected option keeps it selected rather than clearing it.
                if (cBoxZfb.isChecked()) {
                    cBoxWixi.setChecked(true);
                    cBoxZfb.setChecked(false);
                    mPaymentmethod = 1;
                } else {
                    cBoxWixi.setChecked(true);
                    cBoxZfb.setChecked(false);
                    mPaymentmethod = 1;
                }
                break;
//      支付宝
            case R.id.cBoxZfb:
            case R.id.linBoxZfb:
                // Mirrors the case above: either branch leaves only cBoxZfb checked and sets type
                // 2.
                if (cBoxWixi.isChecked()) {
                    cBoxWixi.setChecked(false);
                    cBoxZfb.setChecked(true);
                    mPaymentmethod = 2;
                } else {
                    cBoxWixi.setChecked(false);
                    cBoxZfb.setChecked(true);
                    mPaymentmethod = 2;
                }
                break;
        }
    }

    /**
     * Stops the purchase unless the agreement box renewBox is checked; otherwise it passes the
     * payment type on to toPay.
     */
    private void setVipPay(int type) {
        try {
            // onItemClick unchecks renewBox on every product change, so the agreement must be
            // confirmed again after picking another product.
            if (renewBox.isChecked()) {
                toPay(type);
            } else {
                Toast.makeText(MembershipCenterActivity.this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();

    }

    /**
     * Fetches the purchasable products, fills the list, and makes the first product the default
     * selection along with its payment layout.
     */
    public void getProductDataList() {
        try {
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            reqRechageBean.setUseType("0");
            reqRechageBean.setAppId("fitting");
            reqRechageBean.setAppCode("1.0.3");
            // The channel number is read with no fallback here, while toPay falls back to "umeng"
            // when reading the same key.
            reqRechageBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped by ResponseBaseUtils before Gson parses it; a
                    // code of "0" counts as success.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + realResponse);

                    RespRechageBean respRechageBean = new Gson().fromJson(realResponse, RespRechageBean.class);
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                        if (respRechageBean.getData() != null && respRechageBean.getData().size() > 0) {
                            // Replacing the field keeps toPay and onItemClick indexing the same
                            // list that the adapter was just given.
                            rechageList = respRechageBean.getData();
                            adapter.updateData(respRechageBean.getData());
                            // The first product becomes the default selection, matching
                            // currentPosition's initial value of 0; an empty data list is not
                            // shown, and toPay then reports that no product was found.
                            textIdentification.setText(respRechageBean.getData().get(0).getName());
                            textPrice.setText(respRechageBean.getData().get(0).getSalePrice() + "");
                            saleType = respRechageBean.getData().get(0).getSignType();
                            // signType 1 means auto-renewal: only the cBoxZfb row stays visible
                            // and is preselected (type 2), and the renewal agreement link and
                            // terms text replace the service agreement.
                            if (saleType == 1) {
                                linBoxWixi.setVisibility(View.GONE);
                                linBoxZfb.setVisibility(View.VISIBLE);
                                textRenewal.setVisibility(View.VISIBLE);
                                textVipProtocol.setVisibility(View.GONE);
                                txtRenewalContent.setVisibility(View.VISIBLE);
                                // For example, a getSingleAmount of 15 renders the template with
                                // "15" in place of %s.
                                String format = String.format(renewal, respRechageBean.getData().get(0).getSingleAmount());
                                txtRenewalContent.setText(format);
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(true);
                                mPaymentmethod = 2;
                            } else {
                                // When ALI_INIT_FLAG is set, both rows are shown and the current
                                // checkbox state and mPaymentmethod are kept; otherwise only
                                // cBoxWixi is shown and forced to type 1.
                                if (InitPayConfig.ALI_INIT_FLAG){
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.VISIBLE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                }else{
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.GONE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                    cBoxWixi.setChecked(true);
                                    cBoxZfb.setChecked(false);
                                    mPaymentmethod = 1;
                                }


                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while the request is being built or sent is only logged; the
            // list stays as it was.
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Creates a server order for the product at currentPosition and then starts the payment that
     * matches the order response and the payment type.
     */
    private void toPay(int type) {
        try {
            if (null == rechageList || rechageList.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }
            // A logged-out user is sent to login and the purchase stops here; after logging in,
            // the user must tap the purchase button again.
            if (!ResponseUtils.isLogin()) {
                authLogin();
                return;
            }
            // The bounds check stops an order from being built when the list is empty or the index
            // is stale.
            if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                RechageBean product = rechageList.get(currentPosition);
                ReqOrderBean orderBean = new ReqOrderBean();
                orderBean.setPayType(type);
                orderBean.setAppId("fitting");
                orderBean.setProductId(product.getProductId());
                orderBean.setToken(ResponseUtils.getUserToken());
                // The channel falls back to "umeng" when no channel number is stored.
                orderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));
                RequestGetOrderInfo.getData(orderBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getPrepayId success=====" + realResponse);
                        if (EmptyUtils.isNotEmpty(realResponse)) {
                            RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                            // A non-"0" code shows the server's message; the same body is then
                            // parsed again as RespOrderBean to read the payment data.
                            if (null == respCommon || !"0".equals(respCommon.getCode())) {
                                promptDialog.showError(respCommon.getMsg());
                                return;
                            }

                            RespOrderBean respOrderBean = new Gson().fromJson(realResponse, RespOrderBean.class);
                            if (type == 1) {
                                // An empty mwebUrl means in-app payment through WXPayUtil;
                                // otherwise the payment runs in PayWebBaseActivity, and its result
                                // comes back to onActivityResult under request code 2184.
                                if (StringUtils.isTrimEmpty(respOrderBean.getData().getMwebUrl())) {
                                    //走app支付
                                    WXPayUtil.startPay(respOrderBean, product);
                                } else {
                                    Intent intent = new Intent(MembershipCenterActivity.this, PayWebBaseActivity.class);
                                    intent.putExtra("appId", "fitting");
                                    intent.putExtra("title", "正在支付...");
                                    intent.putExtra("url", respOrderBean.getData().getMwebUrl());
                                    intent.putExtra("outTradeNo", respOrderBean.getData().getOutTradeNo());
                                    intent.putExtra("domain", respOrderBean.getData().getPayDomain());
                                    intent.putExtra("requestCode", 2184);
                                    intent.putExtra("resultKey", "resultKey");
                                    startActivityForResult(intent, 2184);
                                }
                            } else if (type == 2) {
                                // Type 2 pays through AlipayUtils; on success it tells the server
                                // about the prepayid, refreshes the login state, and reloads user
                                // info so the header shows the new membership.
                                new AlipayUtils(MembershipCenterActivity.this, new NotifyListener() {
                                    @Override
                                    public void success(Object o) {
                                        promptDialog.showSuccess("支付成功");
                                        AlipayUtils.notifyOrder(respOrderBean.getData().getPrepayid());

                                        //更新支付结果
                                        ResponseUtils.updateLogin();
                                        //查询最新的用户信息

                                        getUserInfo(ResponseUtils.getUserToken());
                                    }

                                    @Override
                                    public void error(Object o) {
                                        promptDialog.showError("支付失败");
                                    }
                                }).startPay(respOrderBean, product);
                            }
                        } else {
                            promptDialog.showError("支付异常");
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in building or sending the order shows a generic failure prompt
            // instead of leaving the screen silent.
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /**
     * Prepares the prompt dialog and top bar, shows only the payment rows whose pay config is
     * initialised, and fills the user header.
     */
    private void initData() {
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(300);
        //按默认勾选确定支付方式
        if (cBoxWixi.isChecked()) {
            mPaymentmethod = 1;
        }
        if (cBoxZfb.isChecked()) {
            mPaymentmethod = 2;

        }
        // The cBoxZfb row depends only on ALI_INIT_FLAG; the cBoxWixi row is shown when either the
        // app or the H5 flag is set.
        if (InitPayConfig.ALI_INIT_FLAG){
            linBoxZfb.setVisibility(View.VISIBLE);
        }else{
            linBoxZfb.setVisibility(View.GONE);
        }
        if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
            linBoxWixi.setVisibility(View.VISIBLE);
        } else {
            linBoxWixi.setVisibility(View.GONE);
        }
        try {
            if (ResponseUtils.isLogin()) {
                getUserInfo(ResponseUtils.getUserToken());
            } else {
                // The logged-out header hides the VIP badge and shows the default avatar and login
                // prompt; onResume repeats these same steps.
                imageVipBs.setVisibility(View.GONE);
                tv_vip_desc.setText("会员享更多特权");
                tv_user_name.setText("登录/注册");
                Glide.with(activity).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flipper starts hidden; SuccOrderUtils receives it together with a request for page 1 of
     * up to 20 successful orders.
     */
    private void initFlipper() {
        flipper.setVisibility(View.GONE);
        ReqOrderBean reqOrderBean = new ReqOrderBean();
        reqOrderBean.setAppId("fitting");
        reqOrderBean.setPageIndex("1");
        reqOrderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqOrderBean, this, flipper);

    }

    /**
     * Sets up the horizontal product list and its item listener, which keeps the summary,
     * agreement box and payment rows in step with the tapped product.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rechagerecview.setLayoutManager(linearLayoutManager);
        // The product request is sent before the adapter is created, and its response handler
        // calls adapter.updateData, so the adapter has to exist by the time that response is
        // handled.
        getProductDataList();
        adapter = new MembershipCenterAdapter(this, rechageList);
        rechagerecview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MembershipCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Taps outside the current list, for example before the products arrive, are
                    // ignored.
                    if (position >= 0 && position < rechageList.size()) {
                        currentPosition = position;
                        RechageBean rechageBean = rechageList.get(position);
                        textIdentification.setText(rechageBean.getName());
                        textPrice.setText(rechageBean.getSalePrice() + "");
                        salePrice = String.valueOf(rechageList.get(currentPosition).getSalePrice());
                        saleType = rechageBean.getSignType();
                        renewBox.setChecked(false);
                        // Repeats the layout rules from the product response for the tapped
                        // product; for example, a product with signType 1 always ends with type 2,
                        // whatever was chosen before.
                        if (rechageBean.getSignType() == 1) {
                            linBoxWixi.setVisibility(View.GONE);
                            linBoxZfb.setVisibility(View.VISIBLE);
                            textRenewal.setVisibility(View.VISIBLE);
                            textVipProtocol.setVisibility(View.GONE);
                            txtRenewalContent.setVisibility(View.VISIBLE);
                            String format = String.format(renewal, rechageBean.getSingleAmount());
                            txtRenewalContent.setText(format);
                            cBoxWixi.setChecked(false);
                            cBoxZfb.setChecked(true);
                            mPaymentmethod = 2;
                        }else{
                            if (InitPayConfig.ALI_INIT_FLAG) {
                                linBoxWixi.setVisibility(View.VISIBLE);
                                linBoxZfb.setVisibility(View.VISIBLE);
                                textRenewal.setVisibility(View.GONE);
                                textVipProtocol.setVisibility(View.VISIBLE);
                                txtRenewalContent.setVisibility(View.GONE);
                            } else {
                                linBoxWixi.setVisibility(View.VISIBLE);
                                linBoxZfb.setVisibility(View.GONE);
                                textRenewal.setVisibility(View.GONE);
                                textVipProtocol.setVisibility(View.VISIBLE);
                                txtRenewalContent.setVisibility(View.GONE);
                                cBoxWixi.setChecked(true);
                                cBoxZfb.setChecked(false);
                                mPaymentmethod = 1;

                            }


                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });

    }

    /**
     * Handles third-party authorisation results: the platform chooses appType, "3" for QQ and "2"
     * for WEIXIN and for any other platform, and the returned map is turned into a login request.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Logs only the key set of the auth map, not its values.
            Log.d(TAG, "onComplete map" + (map != null ? map.keySet() : null));
            Log.d(TAG, "onComplete" + share_media);

            String appType = "2";
            if (SHARE_MEDIA.QQ.equals(share_media)) {
                appType = "3";
            } else if (SHARE_MEDIA.WEIXIN.equals(share_media)) {
                appType = "2";
            }

            //封装登录请求信息
            ReqLoginBean loginBean = ResponseUtils.getUserInfo(map, appType);

            sendLogin(loginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d(TAG, "onError" + share_media);
            // Both error and cancel only dismiss the prompt dialog; no login request is sent.
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d(TAG, "onCancel" + share_media);
            promptDialog.dismiss();
        }
    };

    /**
     * Opens the login screen under request code 2457; it returns the user token in the "resultKey"
     * extra, which onActivityResult reads.
     */
    public void authLogin() {
        Intent intent = new Intent(MembershipCenterActivity.this, LoginBaseActivity.class);
        intent.putExtra("myAppId", "fitting");
        intent.putExtra("requestCode", 2457);
        intent.putExtra("resultKey", "resultKey");
        startActivityForResult(intent, 2457);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The result is forwarded to UMShareAPI first so its auth callbacks can run, whatever
            // request code came back.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

            // The login result stores the token before calling getUserInfo, because getUserInfo
            // returns early unless the user is logged in; the return skips the payment branch.
            if (requestCode == 2457 && null != data) {
                String userToken = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(userToken)) {
                    ResponseUtils.setUserToken(userToken);
                    getUserInfo(userToken);
                }

                return;
            }

            // After the web payment page closes, the string returned under "resultKey" is passed
            // to getUserInfo, which sends it as the request token.
            if (requestCode == 2184 && null != data) {
                try {
                    String orderId = data.getStringExtra("resultKey");
                    getUserInfo(orderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onActivityResult: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends the login request built from the auth map; on success it stores the returned token,
     * marks the user data as updated, and refreshes the header.
     */
    private void sendLogin(ReqLoginBean loginBean) {
        try {
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse");
                    // An unsuccessful response returns quietly with no prompt, unlike a network
                    // error, which shows a login failure.
                    if (ResponseUtils.isSuccess(realResponse)) {
                        promptDialog.showSuccess("登录成功");
                    } else {
                        return;
                    }

                    RespLoginBean respLoginBean = new Gson().fromJson(realResponse, RespLoginBean.class);
                    // The token is stored before getUserInfo runs so that its isLogin check
                    // passes.
                    ResponseUtils.setUserToken(respLoginBean.getData());
                    ResponseUtils.setUserDataUpdate("1");

                    getUserInfo(respLoginBean.getData());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the user's profile with the given token, stores name, avatar, type and end date
     * through ResponseUtils, and redraws the header and membership line.
     */
    private void getUserInfo(String userToken) {
        try {
            // Nothing is requested while logged out, so callers must store a token first.
            if (!ResponseUtils.isLogin()) {
                return;
            }
            ReqUser reqUser = new ReqUser();
            reqUser.setAppId("fitting");
            reqUser.setToken(userToken);
            RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed answer from the server logs the user out; a network failure keeps the login.
                    if (!ResponseUtils.isNetworkFailure(e)) {
                        ResponseUtils.loginOut();
                    }

                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "getUserInfo resp:" + realResponse);

                    // An unsuccessful response leaves the stored values and the header as they
                    // were.
                    if (!ResponseUtils.isSuccess(realResponse)) {
                        return;
                    }

                    RespUserInfoBean respUserInfoBean = new Gson().fromJson(realResponse, RespUserInfoBean.class);

                    RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                    ResponseUtils.setUserName(userInfo.getUserName());
                    ResponseUtils.setUserAvatar(userInfo.getAvatar());
                    ResponseUtils.setUserType(userInfo.getUserType());
                    ResponseUtils.setExpiresDate(userInfo.getEndDate());
                    tv_user_name.setText(userInfo.getUserName());
                    // An empty avatar URL falls back to the bundled default image, the same one
                    // shown when logged out.
                    if (StringUtils.isEmpty(userInfo.getAvatar())){
                        Glide.with(activity).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
                    }else {
                        Glide.with(activity).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                    }
                    // Badge visibility follows InitAdConfig.isOpenPayFlag alone; the member type
                    // only chooses which badge image is loaded.
                    if (InitAdConfig.isOpenPayFlag()) {
                        imageVipBs.setVisibility(View.VISIBLE);
                    }else{
                        imageVipBs.setVisibility(View.GONE);
                    }
                    // A user type of "1" counts as a member: the stored end date is read with the
                    // "yyyy-MM-dd" pattern, parsed, and formatted again with the same pattern for
                    // the expiry line; an empty date leaves the previous text.
                    if ("1".equals(userInfo.getUserType())) {
                        String expiresDate = ResponseUtils.getExpiresDate("yyyy-MM-dd");
                        if (EmptyUtils.isNotEmpty(expiresDate)) {
                            Date date = DateUtils.parseDate(expiresDate, "yyyy-MM-dd");
                            String tt = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            tv_vip_desc.setText("会员将于" + tt + "到期");
                        }
                        Glide.with(activity).load(R.mipmap.vip_sign).fitCenter().into(imageVipBs);
                    } else {
                        Glide.with(activity).load(R.mipmap.vip_sign2).fitCenter().into(imageVipBs);
                        tv_vip_desc.setText("会员享更多特权");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on every return to the screen, so the header catches up after login or payment screens
     * close; at first start this and initData both request user info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ResponseUtils.isLogin()) {
            getUserInfo(ResponseUtils.getUserToken());
        } else {
            imageVipBs.setVisibility(View.GONE);
            tv_vip_desc.setText("会员享更多特权");
            tv_user_name.setText("登录/注册");
            Glide.with(activity).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
        }
    }
}
