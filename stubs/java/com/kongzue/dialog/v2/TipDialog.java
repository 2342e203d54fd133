// Stand-in for Kongzue Dialog v2 com.kongzue.dialog.v2.TipDialog (library not on Maven Central):
// the tip is shown as a Toast, long when howLong is 1.
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class TipDialog {

    public static void show(Context context, String message, int howLong, int type) {
        Toast.makeText(context, message, howLong == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
