/*
 * Resolves playable links for videos and caches each one in a static map keyed by video id, so
 * repeat requests are answered from the map. On a cache miss, or once two hours have passed since
 * the last network fetch, getLink fires a request for every entry in urls. The callbacks in getUrl
 * store each successful link but report to the listener only for the video last asked for, which
 * is tracked in currVideoId. All of this state is static and shared by every caller.
 */
package com.evdatix.matching_clothes.util;

import android.util.Log;

import com.google.gson.Gson;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

public class BiliUtil {
    private static final String TAG = "BiliUtil";
    private static Map<String,String> map = new HashMap<>();

    //当前视频标识
    private static String currVideoId = "";
    //上次点击时间
    private static long clickTime ;
    //视频链接有效期
    private static final long pastTime = 1000 * 60 *60 * 2 ;

    public static void clearMap() {
        if (null != map && map.size() > 0){
            map.clear();
            Log.d(TAG, "已清除");
        }
    }

    /**
     * 获取播放地址（缓存）
     */
    public static void getLink(String videoId, Map<String, String> urls, BiliListener listener) {

        if (null == urls || 0 == urls.size()) {
            listener.error("视频列表不存在");
            return;
        }
        long currTime = System.currentTimeMillis();
        long difftime = currTime - clickTime;
        // pastTime is 2 h, or 7,200,000 ms, and repeat becomes true once that much time has passed
        // since the last fetch; a clickTime of 0 means no fetch has happened yet. For example, a
        // fetch followed by a call 3 h later bypasses the cache.
        boolean repeat = (difftime >= pastTime) && (clickTime != 0);

        // This is set before any request starts, so replies for earlier videos that are still in
        // flight are stored but no longer reported.
        currVideoId = videoId;

        // 如果集合中已经存在此链接直接取
        if (map.containsKey(videoId)  && !repeat) {
            listener.success(map.get(videoId));
            Log.d(TAG, "已存在---集合取");
            return;
        }

        clickTime = System.currentTimeMillis();

        // One request per entry in urls; each reply fills the cache, but only the reply whose id
        // matches currVideoId reaches listener.
        for (String id : urls.keySet()) {
            getUrl(id, urls.get(id), listener);
        }
        Log.d(TAG, "第一次加载---");
    }

    //获取播放网址
    private static void getUrl(String videoId, String url, BiliListener listener) {

        // Only exceptions thrown while the request is being started land here; failures reported
        // later arrive through fail.
        try {
            RequestBilibili.getPlayUrl(url, new BilibiliCallBackListener() {
                @Override
                public void success(String result) {
                    Gson gson = new Gson();
                    RespLoginBean resp = gson.fromJson(result, RespLoginBean.class);
                    // Only code "0" stores the link; another code reaches listener.error for the
                    // current video only.
                    if ("0".equals(resp.getCode())) {
                        map.put(videoId, resp.getData());
                        if (currVideoId.equals(videoId)) {
                            listener.success(resp.getData());
                        }
                    } else if (currVideoId.equals(videoId)) {
                        listener.error(resp.getMsg());
                    }
                }

                @Override
                public void fail(String error) {
                    if (currVideoId.equals(videoId)) {
                        listener.error(error);
                    }
                }
            });
        } catch (Exception e) {
            listener.error("数据异常、请联系客服");
        }
    }


    public interface BiliListener {
        void success(String url);

        void error(String msg);
    }

}
