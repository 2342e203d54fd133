/*
 * Lets a user enter a mobile number and pay, by WeChat or Alipay, for one product fetched from the
 * server. On creation it wires the views, applies the intent's title and description, and requests
 * the product list, which it keeps and from whose first item it shows the description and remark.
 * Confirm checks the number and that products exist, then shows the payment chooser. Confirming
 * there sends a mobile-check request, and only a "0" code from it leads to the order request,
 * whose reply starts Alipay, a web payment page or the WeChat SDK. The click handler and these
 * requests share payType and mobile, and every request uses the first entry of rechageList.
 */
package com.evdatix.matching_clothes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.util.EmptyUtils;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqCheckMobile;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.component.JustifyTextView;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestCheckMoblieConfig;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.ui.PayWebBaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class WelfareActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "WelfareActivity";
    private ImageView ivBack;
    private TextView page_title;
    private JustifyTextView tv_desc;

    private EditText mobile_text;
    private ImageView confirm_btn;
    /**
     * Replaced by the product response and empty until that arrives, so confirmWelfare refuses to
     * open the chooser before then; only index 0 is ever read.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    private PromptDialog promptDialog;
    private RelativeLayout select_pay_item;
    private TextView cancel_pay_btn;
    private TextView confirm_pay_btn;
    private FrameLayout rechage_wxpay_btn;
    private FrameLayout rechage_alipay_btn;
    private ImageView rechage_wxpay_img;
    private ImageView rechage_alipay_img;
    /**
     * 1 means WeChat and 2 means Alipay, as the click handler's comments say; starting at 1 means
     * confirming without picking pays by WeChat.
     */
    private int payType = 1;

    private Context mcontext;
    /**
     * Captured by confirmWelfare when confirm is pressed; confirm_pay_btn sends this captured
     * value, not whatever the text box holds at that moment.
     */
    private String mobile = "";

    private ScrollView reading_choices_scroll;
    private ImageView to_pay_img;
    private TextView to_pay_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);

        // Shows the validation and request error messages used by confirmWelfare, toCheckMobile
        // and toPay.
        this.promptDialog = new PromptDialog(this);
        this.promptDialog.setViewAnimDuration(1000L);

        mcontext = this;
        initView();
        // Done at creation so it comes before any WXPayUtil.startPay call that toPay may make.
        WXPayUtil.registerApp(this);
    }

    private void initView() {
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        this.ivBack = findViewById(R.id.iv_back);
        this.ivBack.setOnClickListener(this);

        this.page_title = findViewById(R.id.page_title);
        this.tv_desc = findViewById(R.id.tv_desc);
        // Runs after page_title and tv_desc are looked up, because it writes intent text into
        // them.
        initParams();

        this.to_pay_img = findViewById(R.id.to_pay_img);
        this.to_pay_img.setOnClickListener(this);

        this.mobile_text = findViewById(R.id.mobile_text);
        this.mobile_text.setOnClickListener(this);
        this.confirm_btn = findViewById(R.id.confirm_btn);
        this.confirm_btn.setOnClickListener(this);
        this.select_pay_item = findViewById(R.id.select_pay_item);
        this.select_pay_item.setOnClickListener(this);


        this.cancel_pay_btn = findViewById(R.id.cancel_pay_btn);
        this.cancel_pay_btn.setOnClickListener(this);
        this.confirm_pay_btn = findViewById(R.id.confirm_pay_btn);
        this.confirm_pay_btn.setOnClickListener(this);
        this.rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        this.rechage_wxpay_btn.setOnClickListener(this);
        this.rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);
        this.rechage_alipay_btn.setOnClickListener(this);
        this.rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        this.rechage_alipay_img = findViewById(R.id.rechage_alipay_img);

        this.reading_choices_scroll = findViewById(R.id.reading_choices_scroll);
        this.to_pay_desc = findViewById(R.id.to_pay_desc);

        // Called last, after to_pay_desc is found, because the response callback writes into
        // to_pay_desc and tv_desc.
        getProductDataList();
    }

    /**
     * Intent extras replace the layout text only when non-empty; tv_desc can later be overwritten
     * again by the product's remark.
     */
    private void initParams() {
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        if (!TextUtils.isEmpty(sourceTitle)) this.page_title.setText(sourceTitle);

        String sourceDesc = getIntent().getStringExtra("sourceDesc");
        Log.d(TAG, "sourceDesc = " + sourceDesc);
        if (!TextUtils.isEmpty(sourceDesc)) this.tv_desc.setText(sourceDesc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_pay_img:
                // Scrolls to a fixed vertical offset of 850 pixels to bring the mobile field into
                // view, then focuses it.
                reading_choices_scroll.scrollTo(0, 850);
                mobile_text.requestFocus();
                break;
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.confirm_btn:  //confirm_btn
                confirmWelfare();
                break;
            case R.id.cancel_pay_btn:  //cancel_pay_btn
                // Hiding the chooser keeps the current payType, so reopening it keeps the last
                // choice.
                this.select_pay_item.setVisibility(View.GONE);
                break;
            case R.id.confirm_pay_btn:  //confirm_pay_btn
                this.select_pay_item.setVisibility(View.GONE);
                // Passes the number captured at the last confirm press together with the chosen
                // pay type.
                toCheckMobile(this.payType, mobile);
                break;
            case R.id.rechage_alipay_btn:  //rechage_alipay_btn
                //等于2是支付宝支付
                this.updatePayBtnCss(2);
                // The image is updated first; the field is what confirm_pay_btn later reads.
                this.payType = 2;
                break;
            case R.id.rechage_wxpay_btn:  //rechage_wxpay_btn
                //等于1是微信支付
                this.updatePayBtnCss(1);
                this.payType = 1;
                break;
            case R.id.mobile_text:
                // Tapping the number field hides the chooser, so the user has to press confirm
                // again, which recaptures mobile.
                this.select_pay_item.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Only switches the two check images; the caller sets payType itself. Any id other than 2
     * selects the WeChat image, the same as 1.
     */
    private void updatePayBtnCss(int id) {
        Integer unselect = R.mipmap.unchecked;
        Integer select = R.mipmap.select;

        if (id == 1) {
            //微信支付
            Glide.with(this).load(select).into(this.rechage_wxpay_img);
            Glide.with(this).load(unselect).into(this.rechage_alipay_img);
        } else if (id == 2) {
            //支付宝支付
            Glide.with(this).load(select).into(this.rechage_alipay_img);
            Glide.with(this).load(unselect).into(this.rechage_wxpay_img);
        } else {
            //微信支付
            Glide.with(this).load(select).into(this.rechage_wxpay_img);
            Glide.with(this).load(unselect).into(this.rechage_alipay_img);
        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Requests products with use type "1". Failures are only logged, so the list stays empty and
     * confirm later shows the "no payment product" error.
     */
    public void getProductDataList() {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("1");
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(WelfareActivity.this.TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String responseData, int id) {
                    String realResp = ResponseBaseUtils.getRealResponse(responseData);
                    Log.d(WelfareActivity.this.TAG, "h返回:" + realResp);
                    // The list is stored only when the reply passes ResponseUtils.isSuccess,
                    // parses, and carries code "0".
                    if (ResponseUtils.isSuccess(realResp)) {
                        RespRechageBean resultBean = new Gson().fromJson(realResp, RespRechageBean.class);
                        if (resultBean != null && "0".equals(resultBean.getCode())) {
                            if (resultBean.getData() != null) {
                                // Assigned even when the returned list is empty; the size check
                                // below and in confirmWelfare guard against that.
                                WelfareActivity.this.rechageList = resultBean.getData();
                                if (WelfareActivity.this.rechageList != null && WelfareActivity.this.rechageList.size() > 0) {
                                    RechageBean _item = WelfareActivity.this.rechageList.get(0);

                                    String description = _item.getDescription();
                                    String remark = _item.getRemark();

                                    // Blank or whitespace-only values leave the existing text in
                                    // place.
                                    if (!StringUtils.isTrimEmpty(description)) {
                                        to_pay_desc.setText(description);
                                    }
                                    if (!StringUtils.isTrimEmpty(remark)) {
                                        tv_desc.setText(remark);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    private void confirmWelfare() {
        // An empty field stops here with an error, and mobile keeps its previous value.
        if (TextUtils.isEmpty(this.mobile_text.getText())) {
            this.promptDialog.showError("请填写手机号码");
            return;
        }
        mobile = this.mobile_text.getText().toString();

        if (this.rechageList == null || this.rechageList.size() == 0) {
            this.promptDialog.showError("获取不到支付产品");
        } else {
            // Focus is cleared and the keyboard hidden before the chooser is shown, so the
            // keyboard does not sit over it.
            mobile_text.clearFocus();
            hideKeyboard(mobile_text);
            select_pay_item.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the number and the first product's id to a check endpoint; on code "0" it forwards the
     * same pay type and number to toPay, otherwise it shows the server message or a generic error.
     */
    private void toCheckMobile(final int mpayType,final String mmobile) {
        try {
            // With an empty list get(0) throws, and the catch below shows the retry message;
            // confirmWelfare normally prevents reaching here with no products.
            final RechageBean payProduct = this.rechageList.get(0);
            ReqCheckMobile req = new ReqCheckMobile();
            req.setMobile(mmobile);
            // Appending "" turns the product id into a string for this request, whereas toPay
            // passes it unchanged.
            req.setProductId(payProduct.getProductId()+"");
            RequestCheckMoblieConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(WelfareActivity.this.TAG, "getPrepayId error=====" + e.getMessage());
                    WelfareActivity.this.promptDialog.showError("请求异常");
                }

                public void onResponse(String response, int paramInt) {
                    String realResp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(WelfareActivity.this.TAG, "getPrepayId success=====" + realResp);
                    // An empty reply after unwrapping counts as a failed request.
                    if (EmptyUtils.isNotEmpty(realResp)) {
                        RespCommon common = new Gson().fromJson(realResp, RespCommon.class);
                        if (common != null && "0".equals(common.getCode())) {

                            WelfareActivity.this.toPay(mpayType,mmobile);

                        } else {
                            WelfareActivity.this.promptDialog.showError(EmptyUtils.isNotEmpty(common.getMsg()) ? common.getMsg() : "请求异常");
                        }
                    } else {
                        WelfareActivity.this.promptDialog.showError("请求异常");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.promptDialog.showError("支付失败，请稍后重试");
        }

    }


    /**
     * Creates an order for the first product, then starts the payment path chosen by payType with
     * the returned order data.
     */
    private void toPay(final int payType,final String mobile) {
        try {
            final RechageBean payProduct = this.rechageList.get(0);
            ReqOrderBean req = new ReqOrderBean();
            req.setPayType(payType);
            req.setMobile(mobile);
            req.setProductId(payProduct.getProductId());
            Log.d(this.TAG, "payType = "+payType);
            Log.d(this.TAG, "mobile = "+mobile);
            Log.d(this.TAG, "rechageBean.getProductId() = "+payProduct.getProductId());

            RequestGetOrderInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(WelfareActivity.this.TAG, "getPrepayId error=====" + e.getMessage());
                    WelfareActivity.this.promptDialog.showError("请求异常");
                }

                public void onResponse(String response, int paramInt) {
                    String realResp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(WelfareActivity.this.TAG, "getPrepayId success=====" + realResp);
                    if (EmptyUtils.isNotEmpty(realResp)) {

                        // The reply is parsed twice: first as RespCommon to check the code, then
                        // as RespOrderBean for the payment fields.
                        RespCommon common = new Gson().fromJson(realResp, RespCommon.class);
                        if (common != null && "0".equals(common.getCode())) {
                            final RespOrderBean orderBean = new Gson().fromJson(realResp, RespOrderBean.class);

                            // Only 2 (Alipay) and 1 (WeChat) start a payment; any other value does
                            // nothing after a successful order.
                            if(payType == 2){
                                // 支付宝支付
                                AlipayUtils alipay = new AlipayUtils(WelfareActivity.this, new NotifyListener() {
                                    @Override
                                    public void success(Object obj) {
                                        // Reports the prepay id through notifyOrder first, then
                                        // shows a success popup whose confirm and cancel handlers
                                        // do nothing beyond closing it.
                                        AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());

                                        new XPopup.Builder(WelfareActivity.this.mcontext)
                                                .asConfirm("提示",
                                                        "支付成功",
                                                        "",
                                                        "确定",
                                                        new OnConfirmListener() {
                                                            public void onConfirm() {
                                                            }
                                                        }, new OnCancelListener() {
                                                    public void onCancel() {
                                                    }
                                                }, false)
                                                .show();

                                    }

                                    @Override
                                    public void error(Object obj) {
                                        // A failed Alipay payment only shows this popup; nothing
                                        // is retried.
                                        new XPopup.Builder(WelfareActivity.this.mcontext)
                                                .asConfirm("提示",
                                                        "支付失败",
                                                        "",
                                                        "确定",
                                                        new OnConfirmListener() {
                                                            public void onConfirm() {
                                                            }
                                                        }, new OnCancelListener() {
                                                    public void onCancel() {
                                                    }
                                                }, false)
                                                .show();
                                    }
                                });
                                // Uses both the order reply and the product, the same pair that
                                // WXPayUtil.startPay receives below.
                                alipay.startPay(orderBean,payProduct);
                            }else if( payType == 1){
                                //微信支付

                                if(!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())){
                                    Intent launchIntent = new Intent(WelfareActivity.this, PayWebBaseActivity.class);
                                    launchIntent.putExtra("appId", "fitting");
                                    launchIntent.putExtra("title", "正在支付...");
                                    launchIntent.putExtra("url", orderBean.getData().getMwebUrl());
                                    launchIntent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                    launchIntent.putExtra("domain", orderBean.getData().getPayDomain());

                                    // 1 + 2183 gives 2184, which is both stored as an extra and
                                    // used as the result request code.
                                    int requestCode = 1 + 2183;
                                    launchIntent.putExtra("requestCode", requestCode);
                                    launchIntent.putExtra("resultKey", "resultKey");
                                    startActivityForResult(launchIntent, requestCode);
                                }else{
                                    WXPayUtil.startPay(orderBean, payProduct);
                                }

                            }
                        }else{
                            // A non-zero order code shows the server's message as is.
                            WelfareActivity.this.promptDialog.showError(common.getMsg());
                        }

                    } else {
                        // An empty reply shows the error twice: as a prompt message and as a
                        // confirm popup.
                        WelfareActivity.this.promptDialog.showError("支付异常");
                        new XPopup.Builder(WelfareActivity.this.mcontext)
                                .asConfirm("提示",
                                        "支付异常,请稍微重试",
                                        "",
                                        "确定",
                                        new OnConfirmListener() {
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                    public void onCancel() {
                                    }
                                }, false)
                                .show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.promptDialog.showError("支付失败，请稍后重试");
        }
    }



    public static void hideKeyboard(View view) {
        // A missing input service is skipped, so the call does nothing instead of failing.
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
