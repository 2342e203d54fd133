// Stand-in for Kongzue Dialog v2 com.kongzue.dialog.v2.SelectDialog (library not on Maven Central):
// a framework AlertDialog with an OK and a cancel button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButtonText, onOkButtonClickListener)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener)
                .setCancelable(false)
                .create();
        dialog.show();
        return new SelectDialog(dialog);
    }

    /** Whether Back (and a tap outside) may close the dialog. */
    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
