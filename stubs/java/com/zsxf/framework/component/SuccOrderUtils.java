/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the ticker of
 * recent paid orders. It asks the backend for paid orders and shows one line per order in the
 * ViewFlipper, which it makes visible; with no paid order (the billing stand-in never pays) the
 * flipper stays GONE.
 */
package com.zsxf.framework.component;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.HttpRequest;

import okhttp3.Call;

public class SuccOrderUtils {

    public static void getSuccOrderList(ReqOrderBean req, final Activity activity, final ViewFlipper flipper) {
        HttpRequest.post("/api/order/paid", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                flipper.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (activity.isFinishing()) {
                    return;
                }
                flipper.stopFlipping();
                flipper.removeAllViews();
                try {
                    JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                    JsonArray rows = json.has("rows") && json.get("rows").isJsonArray() ? json.getAsJsonArray("rows") : new JsonArray();
                    for (JsonElement row : rows) {
                        JsonObject order = row.getAsJsonObject();
                        TextView line = new TextView(activity);
                        line.setSingleLine(true);
                        line.setText("用户" + text(order, "userName") + " 刚刚开通了" + text(order, "productName"));
                        flipper.addView(line);
                    }
                } catch (RuntimeException e) {
                    flipper.removeAllViews();
                }
                int count = flipper.getChildCount();
                flipper.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                if (count > 1) {
                    flipper.startFlipping();
                }
            }
        });
    }

    private static String text(JsonObject obj, String key) {
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : "";
    }
}
