package com.evdatix.matching_clothes.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the cache folders the settings screen measures.
 */
public class CacheUtil {

    /**
     * Deletes the contents of the internal cache folder and, when external storage is mounted,
     * of the external one. Never throws.
     */
    public static void clearAllCache(Context context) {
        try {
            deleteContents(context.getCacheDir());
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                deleteContents(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
