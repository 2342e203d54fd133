// Stand-in for Kongzue Dialog v2 com.kongzue.dialog.v2.DialogSettings (library not on Maven Central):
// global look settings; the stand-in dialogs keep the platform look, so these are only stored.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    public static int dialog_theme = 0;
}
