// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (library not on Maven Central).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
