package com.evdatix.matching_clothes;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Test helpers: the backend stand-in, started once per Robolectric sandbox on 127.0.0.1 with the settings pointed
 * at it, and waiting on the paused main looper while requests answer on OkHttp's threads.
 */
public final class TestSupport {
    private static BackendServer server;

    private TestSupport() {
    }

    public static synchronized String backend() throws Exception {
        if (server == null) {
            server = BackendServer.start("127.0.0.1", Integer.getInteger("backend.port", 0));
            System.setProperty("backend.url", server.baseUrl());
            System.setProperty("atlas.url", server.baseUrl()
                    + "/search.php?qtext=%E6%88%8F%E6%9B%B2&sort=date&type=web&vtime=&datepid=1&channel=&page=");
        }
        return server.baseUrl();
    }

    /** Runs the main looper, and its clock, until the condition holds; false after the time-out. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(getMainLooper()).idleFor(50, MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    public static void settle(long ms) throws InterruptedException {
        until(() -> false, ms);
    }

    /**
     * Starts an activity as the system would for this intent (created, started, resumed, visible). ButterKnife's
     * click debounce is switched on again first: its re-enabling message is lost when a test ends right after a click.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        return activity;
    }

    /** The next activity intent the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the visible TextViews under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The texts of the latest dialog while it is showing, else "". */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
