/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): a TextView whose
 * lines are justified (inter-word justification where the platform offers it, API 26+).
 */
package com.zsxf.framework.component;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
