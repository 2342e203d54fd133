/*
 * Static wrapper that reads and writes typed values in one SharedPreferences file. init must run
 * before any other method, because it sets the context that every call uses and renames the file
 * to the package name. Each getter returns the given default when the key is absent. The put
 * methods use commit(), which writes synchronously, while clear uses apply(), which writes in the
 * background.
 */
package com.evdatix.matching_clothes.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	/**
	 * Holds the application context, so the static reference never keeps an activity alive.
	 */
	public static Context context;
    /**
     * This default name is replaced by the package name in init, so values saved before init would
     * sit in a different file.
     */
    public static String configFileName = "configFileName";

	public static void init(Context context){
		Preferences.context = context.getApplicationContext();
		configFileName = context.getPackageName();
	}

    /**
     * 存储Boolean
     */
    public static void putBoolean(String key, boolean value){
    	// The preferences are looked up by name on every call. commit() blocks the calling thread
    	// until the value is on disk.
    	SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取boolean
     */
    public static boolean getBoolean(String key, boolean value)
    {
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        // The second parameter is the default, not a value to store.
        return sp.getBoolean(key, value);
    }

    /**
     * 存储String
     */
    public static void putString(String key, String value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    /**
     * 获取String
     */
    public static String getString(String key, String value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        return sp.getString(key, value);
    }

    /**
     * 存储float
     */
    public static void putFloat(String key, float value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        sp.edit().putFloat(key, value).commit();
    }

    /**
     * 获取float
     */
    public static float getFloat(String key, float value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        return sp.getFloat(key, value);
    }

    /**
     * 存储int
     */
    public static void putInt(String key, int value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }
    /**
     * 获取int
     */
    public static int getInt(String key,int value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        return sp.getInt(key, value);
    }

    /**
     * 存储long
     */
    public static void putLong(String key, long value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }
    /**
     * 获取long
     */
    public static long getLong(String key,long value){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        return sp.getLong(key, value);
    }

    /**
     * 清除成员
     */
    public static void clear(String key){
        SharedPreferences sp = context.getSharedPreferences(configFileName,Context.MODE_PRIVATE);
        // Removing a key that is absent is harmless. apply() returns at once, so the removal may
        // not be on disk yet when this method returns.
        sp.edit().remove(key).apply();
    }
}
