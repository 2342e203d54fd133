// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup, library not on Maven Central): the builder's confirm and
// attach-list popups, shown as framework AlertDialogs.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, final OnConfirmListener confirmListener,
                                       final OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText, (d, w) -> {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    });
            if (!isHideCancel && !TextUtils.isEmpty(cancelBtnText)) {
                b.setNegativeButton(cancelBtnText, (d, w) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                });
            }
            return new BasePopupView(b, hasShadowBg, null);
        }

        /**
         * iconIds, bindLayoutId and bindItemLayoutId are ignored in this stub, whereas XPopup
         * shows the icons beside the items and can inflate the given layouts.
         */
        public BasePopupView asAttachList(final String[] data, int[] iconIds, final OnSelectListener selectListener,
                                          int bindLayoutId, int bindItemLayoutId) {
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setItems(data, (d, which) -> {
                        if (selectListener != null) {
                            selectListener.onSelect(which, data[which]);
                        }
                    });
            return new BasePopupView(b, hasShadowBg, atView);
        }
    }
}
