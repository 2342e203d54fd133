/*
 * A single Robolectric test method walks the launch flow. start() opens each activity through
 * TestSupport and settles for the same 3000 each time. The qualifiers fix the screen size and
 * density, and so the bitmap's size, and native graphics mode makes drawing produce real pixels.
 */
package com.evdatix.matching_clothes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the host's part only. Starts the backend stand-in, launches the activity that the
 * manifest names as MAIN/LAUNCHER, lets the main looper settle, follows the activities the app starts, prints the
 * texts on screen and writes a PNG screenshot. With -Dstart.agree=true it first taps the consent box and "同意".
 * Excluded from the test run (pom); run with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        System.out.println("backend: " + TestSupport.backend());
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first match only; if the manifest declares no launcher activity, get(0) throws
        // and the run stops here.
        String launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        Activity activity = start(launcher, intent);
        // Read right after the first screen settles, so the consent taps apply to whichever dialog
        // is latest by then.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()) {
            // Box first, then tv_close, in that order; the settle afterwards lets anything the
            // agreement starts be queued for the loop below.
            dialog.findViewById(R.id.yszcBox).performClick();
            dialog.findViewById(R.id.tv_close).performClick();
            TestSupport.settle(3000);
        }
        // Follows the chain until TestSupport has no started intent left; each hop replaces
        // activity, so what gets printed is the last one reached, and an intent without a
        // component throws here.
        for (Intent next; (next = TestSupport.nextStarted()) != null; ) {
            activity = start(next.getComponent().getClassName(), next);
        }
        // Looked up again because the activities that followed may have shown a newer dialog.
        dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("screen: " + activity.getClass().getName());
        System.out.print(TestSupport.texts(activity.getWindow().getDecorView()));
        if (dialogShown) {
            System.out.println("dialog:");
            System.out.print(TestSupport.dialogTexts());
        }
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the window come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialogShown) {
            View top = dialog.getWindow().getDecorView();
            // A translucent black wash stands in for the dialog dim, then the dialog's decor is
            // drawn centred: on the 1080-px-wide screen a 900-px dialog shifts right by (1080 -
            // 900) / 2 = 90.
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Path comes from -Dstart.screenshot, else target/screenshot.png relative to the working
        // directory, and its folder must already exist.
        File png = new File(System.getProperty("start.screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the encoder ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(String name, Intent intent) throws Exception {
        // Class.forName needs the named activity on the test classpath, and the intent goes along
        // unchanged.
        Activity activity = TestSupport.open((Class<? extends Activity>) Class.forName(name), intent);
        TestSupport.settle(3000);
        return activity;
    }
}
