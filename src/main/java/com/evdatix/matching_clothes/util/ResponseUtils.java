package com.evdatix.matching_clothes.util;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

/**
 * Server reply check and the locally kept login: token, user name, avatar, user type ("1" =
 * member) and membership expiry, all in preferences.
 */
public class ResponseUtils {
    private static final String TOKEN = "login_token";
    private static final String USER_NAME = "user_name";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_TYPE = "user_type";
    private static final String EXPIRES_DATE = "user_expires_date";
    private static final String DATA_UPDATE = "user_data_update";

    /**
     * True only for a JSON object whose "code" is "0"; other codes (such as "66" or "77"), an
     * empty body or anything that is not JSON give false.
     */
    public static boolean isSuccess(String realResponse) {
        try {
            JsonObject root = new Gson().fromJson(realResponse, JsonObject.class);
            if (root == null) {
                return false;
            }
            JsonElement code = root.get("code");
            return code != null && code.isJsonPrimitive() && "0".equals(code.getAsString());
        } catch (Exception e) {
            return false;
        }
    }

    /** True for a request that never got an answer: no connection, unknown host, time-out. */
    public static boolean isNetworkFailure(Exception e) {
        return e instanceof SocketException || e instanceof UnknownHostException || e instanceof InterruptedIOException;
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(TOKEN, token);
    }

    public static boolean isLogin() {
        return !getUserToken().isEmpty();
    }

    /** Local sign-out only: forgets the token and the saved user data. */
    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(TOKEN);
        sp.remove(USER_NAME);
        sp.remove(USER_AVATAR);
        sp.remove(USER_TYPE);
        sp.remove(EXPIRES_DATE);
    }

    public static boolean isVipUser() {
        return isLogin() && "1".equals(SPUtils.getInstance().getString(USER_TYPE, ""));
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put(USER_TYPE, userType);
    }

    public static void setExpiresDate(String endDate) {
        SPUtils.getInstance().put(EXPIRES_DATE, endDate);
    }

    /**
     * The saved expiry ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" from the server) in the given
     * format; "" when none is saved or it can't be read.
     */
    public static String getExpiresDate(String format) {
        String endDate = SPUtils.getInstance().getString(EXPIRES_DATE, "");
        Date date = parse(endDate, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = parse(endDate, "yyyy-MM-dd");
        }
        return date == null ? "" : new SimpleDateFormat(format).format(date);
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setLenient(false);
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put(USER_NAME, userName);
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(USER_AVATAR, avatar);
    }

    /** Marks the user data as changed, so the "me" page knows to reload it. */
    public static void setUserDataUpdate(String flag) {
        SPUtils.getInstance().put(DATA_UPDATE, flag);
    }

    public static void clearUserDataUpdate() {
        SPUtils.getInstance().remove(DATA_UPDATE);
    }

    /**
     * When logged in, fetches the profile again with the stored token and saves it. A request the
     * server fails signs the user out, as the screens do.
     */
    public static void updateLogin() {
        if (!isLogin()) {
            return;
        }
        try {
            ReqUser reqUser = new ReqUser();
            reqUser.setAppId("fitting");
            reqUser.setToken(getUserToken());
            RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure (no connection, time-out) keeps the login.
                    if (!isNetworkFailure(e)) {
                        loginOut();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (!isSuccess(realResponse)) {
                        return;
                    }
                    RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(realResponse, RespUserInfoBean.class).getData();
                    if (userInfo != null) {
                        setUserName(userInfo.getUserName());
                        setUserAvatar(userInfo.getAvatar());
                        setUserType(userInfo.getUserType());
                        setExpiresDate(userInfo.getEndDate());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a platform profile (keys "name", "iconurl", "openid" or "uid", "unionid", "gender")
     * into the login request; loginType is "2" for WeChat and "3" for QQ.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> data, String loginType) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId("fitting");
        bean.setLoginType(loginType);
        if (data != null) {
            String openId = data.get("openid");
            bean.setOpenId(openId != null ? openId : data.get("uid"));
            bean.setUnionId(data.get("unionid"));
            bean.setNickName(data.get("name"));
            bean.setAvatar(data.get("iconurl"));
            bean.setGender(data.get("gender"));
        }
        return bean;
    }
}
