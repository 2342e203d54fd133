/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the sign-in
 * screen (sign-in SDKs are not rebuilt). A plain screen built in code: the user types a phone number
 * and taps 登录; the backend issues a token (RequestLogin, loginType "phone"), which is returned with
 * RESULT_OK under the extra named by the "resultKey" extra, and the screen finishes.
 */
package com.zsxf.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.util.ValidUtils;

import okhttp3.Call;

public class LoginBaseActivity extends Activity {

    private EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText("手机号登录");
        title.setTextSize(22);
        root.addView(title);
        phoneEdit = new EditText(this);
        phoneEdit.setHint("请输入手机号码");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneEdit);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> login());
        root.addView(login);
        setContentView(root);
    }

    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        if (!ValidUtils.isPhone(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId(getIntent().getStringExtra("myAppId"));
        req.setLoginType("phone");
        req.setOpenId(phone);
        RequestLogin.login(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isFinishing()) {
                    Toast.makeText(LoginBaseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                RespLoginBean resp = null;
                try {
                    resp = new Gson().fromJson(ResponseBaseUtils.getRealResponse(response), RespLoginBean.class);
                } catch (RuntimeException ignored) {
                }
                if (resp != null && "0".equals(resp.getCode()) && !TextUtils.isEmpty(resp.getData())) {
                    String key = getIntent().getStringExtra("resultKey");
                    setResult(RESULT_OK, new Intent().putExtra(TextUtils.isEmpty(key) ? "resultKey" : key, resp.getData()));
                    finish();
                } else {
                    String msg = resp != null && !TextUtils.isEmpty(resp.getMsg()) ? resp.getMsg() : "登录失败";
                    Toast.makeText(LoginBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
