/*
 * Gives the app one device id. A lazily created singleton hands out a UUID that is generated on
 * the first request, stored as text in preferences and read back on later calls.
 */
package com.evdatix.matching_clothes.widget;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

/**
 * A random device id, made once and kept in preferences, so it stays the same across starts.
 */
public class DeviceUuidFactory {
    private static final String KEY = "device_uuid";
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile DeviceUuidFactory instance;

    private DeviceUuidFactory() {
    }

    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    instance = new DeviceUuidFactory();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so two first calls cannot each generate and store a different id.
     */
    public synchronized UUID getDeviceUuid() {
        String stored = SPUtils.getInstance().getString(KEY, "");
        if (!stored.isEmpty()) {
            // fromString throws IllegalArgumentException if the stored text is not a valid UUID.
            return UUID.fromString(stored);
        }
        UUID uuid = UUID.randomUUID();
        SPUtils.getInstance().put(KEY, uuid.toString());
        return uuid;
    }
}
