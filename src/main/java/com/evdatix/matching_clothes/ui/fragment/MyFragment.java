/*
 * Drives the profile ("My") tab: it shows the signed-in user's name, avatar, VIP badges and
 * expiry, or a guest state, and routes taps on the menu rows to other screens or external apps.
 * Login comes back in one of two ways. The login activity returns a token through
 * onActivityResult, or a third-party sign-in passes through umAuthListener and then sendLogin.
 * Both routes store the token and then call getUserInfo, which fetches the server profile and
 * redraws the header. onResume repeats that refresh on every return to the tab, and remote config
 * from InitAdConfig and SPUtils decides which rows are shown.
 */
package com.evdatix.matching_clothes.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.data.InitAdConfig;
import com.evdatix.matching_clothes.ui.activity.BrowseRecordsActivity;
import com.evdatix.matching_clothes.ui.activity.CollectionActivity;
import com.evdatix.matching_clothes.ui.activity.FeedbackActivity;
import com.evdatix.matching_clothes.ui.activity.FrequentlyActivity;
import com.evdatix.matching_clothes.ui.activity.MembershipCenterActivity;
import com.evdatix.matching_clothes.ui.activity.MyCollectionActivity;
import com.evdatix.matching_clothes.ui.activity.SetUpActivity;
import com.evdatix.matching_clothes.util.ResponseUtils;
import com.evdatix.matching_clothes.util.StatusBarUtil;
import com.evdatix.matching_clothes.util.Utils;
import com.evdatix.matching_clothes.view.BaseFragment;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.util.DateUtils;
import com.zsxf.framework.util.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.linCollection)
    LinearLayout linCollection;
    @BindView(R.id.linBrowseRecords)
    LinearLayout linBrowseRecords;
    @BindView(R.id.linVip)
    LinearLayout linVip;
    @BindView(R.id.linProblemFeedback)
    LinearLayout linProblemFeedback;
    @BindView(R.id.linProblem)
    LinearLayout linProblem;
    @BindView(R.id.linBasicSettings)
    LinearLayout linBasicSettings;
    @BindView(R.id.linAddQQ)
    LinearLayout linAddQQ;
    @BindView(R.id.loveQuantity)
    TextView loveQuantity;
    @BindView(R.id.collQuantity)
    TextView collQuantity;
    @BindView(R.id.browseQuantity)
    TextView browseQuantity;
    @BindView(R.id.tvMailbox)
    TextView tvMailbox;
    @BindView(R.id.tvZhuce)
    TextView tvZhuce;
    @BindView(R.id.linOfflineCache)
    LinearLayout linOfflineCache;
    @BindView(R.id.qqCustomerService)
    TextView qqCustomerService;
    @BindView(R.id.imageVip)
    ImageView imageVip;
    @BindView(R.id.imageVipBs)
    ImageView imageVipBs;
    @BindView(R.id.myUserHead)
    ImageView my_user_head;
    @BindView(R.id.tvName)
    TextView my_user_name;
    @BindView(R.id.linExclusive)
    LinearLayout linExclusive;
    @BindView(R.id.linGoVip)
    LinearLayout linGoVip;
    @BindView(R.id.mAbout_us)
    LinearLayout mAbout_us;
    @BindView(R.id.linMyCollection)
    LinearLayout linMyCollection;

    /**
     * Last avatar and name shown in the header, taken from the third-party profile after sendLogin
     * and then replaced by the server profile in getUserInfo.
     */
    private String head_portrait;
    private String nickname;
    /**
     * Created in onViewCreated; the sign-in callbacks and sendLogin use it for loading, success
     * and error toasts, so it must exist before authLogin is called.
     */
    private PromptDialog promptDialog;
    private String TAG = "MyFragment";
    /**
     * Stays empty until getConfigData receives a config entry whose remark is not blank.
     */
    private String couponText = "";

    /**
     * Puts the caller's content into the arguments under SECTION_STRING, so it survives the
     * fragment being recreated by the system.
     */
    public static MyFragment newInstance(String content) {
        MyFragment mFragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    private static final String SECTION_STRING = "fragment_string";

    @Override
    protected View onSubViewLoaded(final LayoutInflater inflater, ViewGroup container) {
        // Binding here fills every @BindView field, which onViewCreated and the later handlers
        // depend on; no bound field can be used before this runs.
        view = inflater.inflate(R.layout.my_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the top bar to the status bar height, so the header is not drawn under it.
        StatusBarUtil.setMyBarHeight(my_topbar, getContext());
        // The 800 ms animation duration applies to every toast this dialog shows.
        promptDialog = new PromptDialog(getActivity());
        promptDialog.setViewAnimDuration(800);
        initView();
        try {
            // Contact details come from preferences with empty defaults, so with no stored value
            // the label reads just "QQ: " and the mailbox text is blank.
            String mqq = SPUtils.getInstance().getString("app.contact.qq.url", "");
            String mEmail = SPUtils.getInstance().getString("app.contact.url", "");
            qqCustomerService.setText("QQ: " + mqq);
            tvMailbox.setText(mEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the first header state and the rows that depend on remote switches, then starts the
     * coupon config request. The try only covers the view setup, so a failure there still lets
     * getConfigData run.
     */
    private void initView() {
        try {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            } else {
                my_user_name.setText("登录/注册");
                // Guest state: the text means "login/register" and a placeholder avatar is shown.
                // onResume runs after this and shows tvZhuce again with a motto.
                Glide.with(getActivity()).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
                imageVip.setVisibility(View.GONE);
                imageVipBs.setVisibility(View.GONE);
                tvZhuce.setVisibility(View.GONE);
            }
            // The VIP row and the frequently-asked-questions row follow the same flags as the
            // badges, so switching a flag on the server changes them on the next fresh view.
            if (InitAdConfig.isOpenPayFlag()) {
                linVip.setVisibility(View.VISIBLE);
            } else {
                linVip.setVisibility(View.GONE);
            }
            if (InitAdConfig.isUserFrequently()) {
                linProblem.setVisibility(View.VISIBLE);
            } else {
                linProblem.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getConfigData("app.coupon.switch");
    }

    @OnClick({R.id.linCollection, R.id.linBrowseRecords, R.id.linVip, R.id.linProblemFeedback, R.id.linBasicSettings,
            R.id.linAddQQ, R.id.linProblem, R.id.linOfflineCache, R.id.tvName, R.id.myUserHead, R.id.linExclusive, R.id.linGoVip, R.id.linMyCollection})
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids with no case fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.tvName:
            case R.id.myUserHead:
                // Name and avatar only act as a login entry while logged out; when logged in, the
                // tap is ignored.
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginBaseActivity.class);
                    intent.putExtra("myAppId", "fitting");
                    // 2457 is both the extra and the request code, and onActivityResult only
                    // accepts results for that same code, so the three places must change
                    // together.
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("appVersion", "1.0.3");
                    // The channel number falls back to "umeng" when preferences hold none.
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                }
                break;
            case R.id.linCollection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.linMyCollection:
                // This row opens the browse-records screen, while linCollection opens
                // MyCollectionActivity.
                startActivity(new Intent(getActivity(), BrowseRecordsActivity.class));

                break;
            case R.id.linGoVip:
                startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
                break;
            case R.id.linExclusive:
                // The link is read from preferences with a built-in fallback; setVipUri decides
                // whether the user may open it.
                String url = SPUtils.getInstance().getString("app.wx.group.switch", "https://work.weixin.qq.com/kfid/kfc1564e53364fbd076");
                setVipUri(url);
                break;
            case R.id.linOfflineCache:
                // Opens the shared list screen in collect mode, with the title "我的收藏" (my
                // collection).
                Intent intent = new Intent(getActivity(), CollectionActivity.class);
                intent.putExtra("type", "collect");
                intent.putExtra("title", "我的收藏");
                startActivity(intent);
                break;
            case R.id.linProblemFeedback:
                setFeedback();
                break;
            case R.id.linProblem:
                setFrequently();
                break;
            case R.id.linAddQQ:
                // The group key comes from preferences, with a built-in key as fallback, and is
                // handed to joinQQGroup as it is.
                String qqGroup = SPUtils.getInstance().getString("app.qq.group.switch", "jIpJeOd8X160KXJZaLxDjBGn509gEuAK");
                joinQQGroup(qqGroup);
                break;
            case R.id.linBasicSettings:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void setFeedback() {
        try {
            // With positive-review prompting on, a two-button dialog is shown first. "去吐槽" (go
            // complain) opens feedback and "去点赞" (go like) opens the rating dialog; with it off,
            // feedback opens directly.
            if (InitAdConfig.isPositiveReviews()) {
                SelectDialog.show(getContext(), "五星好评", "喜欢我们的产品吗？给点鼓励好不好？", "去吐槽",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                                Pair sharedElement = new Pair<View, String>(linProblemFeedback, "feedback");
                                // Scene transitions exist from Lollipop on; the feedback row is
                                // the shared element under the name "feedback". getContext() is
                                // cast to Activity for the transition API.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), sharedElement).toBundle());
                                } else {
                                    startActivity(intent);
                                }
                            }
                        }, "去点赞", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passing null means no listener receives the outcome of the
                                // rating dialog.
                                EvaluateDialogUtil.showEvaluateDialog(getContext(), null);
                            }
                        }).setCanCancel(true);
            } else {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                Pair sharedElement = new Pair<View, String>(linProblemFeedback, "feedback");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), sharedElement).toBundle());
                } else {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 常见问题
     */
    private void setFrequently() {
        try {
            // The switch defaults to "1", so a missing key hides the row and opens nothing; only
            // the exact value "0" opens the screen.
            String frequentlyswitch = SPUtils.getInstance().getString("app.frequently.switch", "1");
            if ("0".equals(frequentlyswitch)) {
                linProblem.setVisibility(View.VISIBLE);
                String frequently = SPUtils.getInstance().getString("frequently");
                if (!StringUtils.isEmpty(frequently)) {
                    Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                    // True when a cached "frequently" string exists and is not empty, so the
                    // screen can tell cached content is present; otherwise false is passed.
                    intent.putExtra("frequentlyBoole", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                    intent.putExtra("frequentlyBoole", false);
                    startActivity(intent);
                }
            } else {
                linProblem.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信专属客服
     */
    private void setVipUri(String url) {
        try {
            // Only VIP users get the link opened with ACTION_VIEW; everyone else is sent to the
            // membership center to upgrade.
            if (ResponseUtils.isVipUser()) {

                if (StringUtils.isEmpty(url)) {
                    // An empty stored link, for example an empty preference value, falls back to
                    // the same built-in default used in onClick.
                    url = "https://work.weixin.qq.com/kfid/kfc1564e53364fbd076";
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                startActivity(new Intent(getContext(), MembershipCenterActivity.class));
            }
        } catch (ActivityNotFoundException e) {
            TipDialog.show(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
        }
    }

    /****************
     *
     * 发起手Q客户端申请加群流程
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {

        Intent intent = new Intent();

        // The key is appended to an already URL-encoded query, which the QQ client handles through
        // its own mqqopensdkapi scheme.
        intent.setData(
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                        + key));
        // Returns true once startActivity does not throw; any exception, including no handler for
        // the scheme, shows the tip and returns false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            e.printStackTrace();
            TipDialog.show(getContext(), "未安装手Q或安装的版本不支持", 1, 1);
            return false;
        }
    }

    public void authLogin() {
        // Phone login is always offered first, and QQ and WeChat are added only when their SDKs
        // are initialised. For example, with both flags on the dialog gets ["phone", "qq",
        // "weixin"]; with only WeChat it gets ["phone", "weixin"].
        List<String> loginTypeList = new ArrayList<>();
        loginTypeList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginTypeList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginTypeList.add("weixin");
        }
        String[] loginTypes = loginTypeList.toArray(new String[loginTypeList.size()]);
        LoginDialogUtil.showLoginDialog(getActivity(), loginTypes, new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // The loading toast shown here is dismissed by umAuthListener on error or cancel,
                // or replaced by a toast from sendLogin once the sign-in completes.
                if (Utils.isWeixinAvilible(getContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI umShareAPI = UMShareAPI.get(getActivity());
                    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                    umShareAPI.getPlatformInfo(getActivity(), platform, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                if (Utils.isQQClientAvailable(getContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI umShareAPI = UMShareAPI.get(getActivity());
                    SHARE_MEDIA platform = SHARE_MEDIA.QQ;
                    umShareAPI.getPlatformInfo(getActivity(), platform, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                // Uses the same request code 2457, so the token comes back through
                // onActivityResult just as it does for the header tap.
                Intent intent = new Intent(getActivity(), LoginBaseActivity.class);
                intent.putExtra("myAppId", "fitting");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                startActivityForResult(intent, 2457);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result needs the matching code, a non-null intent and a non-empty token under
        // "resultKey"; a cancelled login returns no usable token and leaves the state unchanged.
        if (requestCode == 2457 && data != null) {
            try {
                String token = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(token)) {
                    ResponseUtils.setUserToken(token);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the third-party profile from UMShareAPI.getPlatformInfo, started by loginFromWX and
     * loginFromQQ.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map" + data);
            Log.d(TAG, "onComplete" + platform);
            /**
             * 这里获取参数作为请求输入，向服务器请求登陆验证
             */
            String loginType = "2";
            // Maps the platform to the server's login type: QQ gives "3", WEIXIN gives "2", and
            // any other platform keeps the default "2".
            if ("QQ".equals(platform.toString())) {
                loginType = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
                loginType = "2";
            }
            // ResponseUtils turns the platform's profile map into the login request, and sendLogin
            // then trades it for a server token.
            ReqLoginBean params = ResponseUtils.getUserInfo(data, loginType);
            sendLogin(params);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, "onError" + platform);
            // Only closes the loading toast, so a failed or cancelled sign-in leaves the guest
            // header as it was.
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(TAG, "onCancel" + platform);
            promptDialog.dismiss();
        }
    };

    /**
     * 登录接口
     */
    private void sendLogin(final ReqLoginBean params) {
        try {
            // Exchanges the third-party profile for a server token; network errors only show
            // "登录失败" (login failed).
            RequestLogin.login(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // A reply that fails ResponseUtils.isSuccess shows "登录失败", stores no token
                    // and leaves the UI unchanged.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse = " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        promptDialog.showSuccess("登录成功");
                        // The token is stored before the detached check, so the login persists
                        // even if the fragment is no longer attached.
                        String token = new Gson().fromJson(realResponse, RespLoginBean.class).getData();
                        ResponseUtils.setUserToken(token);
                        // The fragment may have been detached while the request was out.
                        if (getContext() == null) {
                            return;
                        }
                        // Shows the third-party nickname and avatar right away; getUserInfo then
                        // overwrites them with the server profile.
                        head_portrait = params.getAvatar();
                        nickname = params.getNickName();
                        my_user_name.setText(params.getNickName());
                        Glide.with(getContext()).load(params.getAvatar()).fitCenter().into(my_user_head);
                        // Hides tvZhuce after starting the refresh; getUserInfo shows it again
                        // with the expiry date for VIP users.
                        getUserInfo();
                        tvZhuce.setVisibility(View.GONE);
                    } else {
                        promptDialog.showError("登录失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        try {
            // Does nothing while logged out, so callers can invoke it unconditionally.
            if (ResponseUtils.isLogin()) {
                ReqUser req = new ReqUser();
                req.setAppId("fitting");
                // The token is read from the "login_token" preference, with an empty string if
                // none is stored.
                req.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(req, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed answer from the server (an invalid token) logs the user out; a
                        // network failure (no connection, time-out) keeps the login.
                        if (!ResponseUtils.isNetworkFailure(e)) {
                            ResponseUtils.loginOut();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The fragment may have been detached while the request was out.
                        if (getContext() == null) {
                            return;
                        }
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + realResponse);
                        if (ResponseUtils.isSuccess(realResponse)) {
                            // The response is parsed into RespUserInfoBean and its data is used
                            // directly, after isSuccess has accepted the reply.
                            RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(realResponse, RespUserInfoBean.class).getData();
                            my_user_name.setText(userInfo.getUserName());
                            // Badge visibility follows the pay flag, not the user's VIP status;
                            // VIP status only chooses which badge images load.
                            if (InitAdConfig.isOpenPayFlag()) {
                                imageVip.setVisibility(View.VISIBLE);
                                imageVipBs.setVisibility(View.VISIBLE);
                            } else {
                                imageVip.setVisibility(View.GONE);
                                imageVipBs.setVisibility(View.GONE);
                            }
                            Glide.with(getContext()).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            head_portrait = userInfo.getAvatar();
                            nickname = userInfo.getUserName();
                            // User type, expiry date and name are stored through ResponseUtils
                            // before the VIP check below reads ResponseUtils.isVipUser.
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            ResponseUtils.setUserName(userInfo.getUserName());

                            // An empty avatar URL falls back to the placeholder, so this final
                            // load decides which image the header shows.
                            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(getContext()).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
                            } else {
                                Glide.with(getContext()).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            }
                            // Non-VIP users get the grey badge images; VIP users get the coloured
                            // ones and an expiry line.
                            if (!ResponseUtils.isVipUser()) {
                                Glide.with(getContext()).load(R.mipmap.vip_sign2).fitCenter().into(imageVipBs);
                                Glide.with(getContext()).load(R.mipmap.ic_vip_n).fitCenter().into(imageVip);
                            } else {
                                Glide.with(getContext()).load(R.mipmap.vip_sign).fitCenter().into(imageVipBs);
                                Glide.with(getContext()).load(R.mipmap.ic_vip_s).fitCenter().into(imageVip);
                                // The stored expiry is parsed and formatted again with the same
                                // "yyyy-MM-dd" pattern, so a stored value in that form is shown as
                                // it is after "会员到期日" (membership expiry date). An empty value
                                // leaves tvZhuce as it was.
                                String endDateStr = ResponseUtils.getExpiresDate("yyyy-MM-dd");
                                if (EmptyUtils.isNotEmpty(endDateStr)) {
                                    Date date = DateUtils.parseDate(endDateStr, "yyyy-MM-dd");
                                    tvZhuce.setVisibility(View.VISIBLE);
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    String dateString = formatter.format(date);
                                    tvZhuce.setText("会员到期日: " + dateString);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so profile changes made in other screens, such as a VIP
        // purchase, show up. On the first show this repeats the request initView already made.
        if (ResponseUtils.isLogin()) {
            getUserInfo();
            ResponseUtils.clearUserDataUpdate();
        } else {
            // Resets to the guest header; tvZhuce shows the motto "规律和坚持才会成功" (regularity and
            // persistence bring success) instead of an expiry date.
            imageVip.setVisibility(View.GONE);
            imageVipBs.setVisibility(View.GONE);
            my_user_name.setText("登录/注册");
            Glide.with(getActivity()).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
            tvZhuce.setVisibility(View.VISIBLE);
            tvZhuce.setText("规律和坚持才会成功");
        }

    }

    /**
     * Looks up one config keyword for this app id; request errors are ignored, so couponText keeps
     * its current value.
     */
    private void getConfigData(String key) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("fitting");
            reqConfig.setKeyword(key);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(realResponse, ConfigBean.class);
                        // Only the first entry of the returned list is used; a null or empty list
                        // changes nothing.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            configBean.getData().get(0).getConfigValue();
                            String text = configBean.getData().get(0).getRemark();
                            // A remark that is blank after trimming is skipped, so whitespace
                            // never replaces existing text.
                            if (!StringUtils.isTrimEmpty(text)) {
                                couponText = text;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass; the getUserInfo and sendLogin callbacks check
        // getContext themselves before touching views.
        super.onDestroy();
    }
}
