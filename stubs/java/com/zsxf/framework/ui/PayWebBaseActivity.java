/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the web pay
 * page (billing is not rebuilt). A plain screen built in code showing the title, the order number and
 * "未支付"; nothing is paid, and the result is RESULT_CANCELED with no data.
 */
package com.zsxf.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayWebBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(22);
        root.addView(title);
        TextView order = new TextView(this);
        order.setText("订单号：" + getIntent().getStringExtra("outTradeNo"));
        root.addView(order);
        TextView state = new TextView(this);
        state.setText("未支付");
        state.setTextSize(18);
        root.addView(state);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        setContentView(root);
    }
}
