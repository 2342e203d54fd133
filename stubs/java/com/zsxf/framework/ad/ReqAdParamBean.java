/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): ad parameters of
 * one ad request; also the data of a RespPlatAdBean.
 */
package com.zsxf.framework.ad;

public class ReqAdParamBean {

    private boolean downloadPopup;
    private boolean reqPermission;
    private String adType;
    private String adPlatform;
    private String adAppId;
    private String remark;
    private String adKey;
    private String adCodeId;
    private String adPosition;
    private String adSetting;

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getRemark() {
        return remark;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdSetting() {
        return adSetting;
    }
}
