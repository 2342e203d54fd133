package com.evdatix.matching_clothes;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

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
}
