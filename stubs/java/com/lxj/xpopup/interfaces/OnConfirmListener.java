// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnConfirmListener (library not on Maven Central).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
