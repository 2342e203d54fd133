/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): login request
 * (loginType "phone" with the phone number as openId, or a platform account), sent as JSON to the backend.
 */
package com.zsxf.framework.bean.req;

public class ReqLoginBean {

    private String appId;
    private String loginType;
    private String openId;
    private String unionId;
    private String nickName;
    private String avatar;
    private String gender;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
