/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): request of the ad
 * settings for one adsense code, sent as JSON to the backend.
 */
package com.zsxf.framework.bean.req;

public class ReqPlatAdBean {

    private String adType;
    private String appId;
    private String channelNumber;
    private String appCode;
    private String adsenseCode;
    private String token;
    private String deviceNo;
    private String adPosition;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAdsenseCode(String adsenseCode) {
        this.adsenseCode = adsenseCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }
}
