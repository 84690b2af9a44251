package com.app.mobile1;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store on MMKV. The static methods read and write the app's default store; an instance
 * holds its own file in prefs (see MenuConfigStore), and emptyValue names the file in use.
 */
public class PreferenceStore {

    public MMKV prefs;
    public String emptyValue = "";

    public PreferenceStore() {
        prefs = KvStorage.getInstance().getMmkv();
    }

    /** Clears every key of this instance's file. */
    public void clear() {
        prefs.clearAll();
    }

    public static int getInt(String key) {
        return KvStorage.getInt(key);
    }

    public static int getIntOr(String key, int defValue) {
        return KvStorage.getIntOr(key, defValue);
    }

    public static long getLongOr(String key, long defValue) {
        return KvStorage.getLongOr(key, defValue);
    }

    public static String getString(String key) {
        return KvStorage.getString(key);
    }

    public static String getString(String key, String defValue) {
        return KvStorage.getStringOr(key, defValue);
    }

    @Nullable
    public static String getStringOr(String key, String defValue) {
        return KvStorage.getStringOr(key, defValue);
    }

    @Nullable
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return KvStorage.getParcelable(key, clazz);
    }

    public static boolean getBoolean(String key) {
        return KvStorage.getBoolean(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return KvStorage.getBooleanOr(key, defValue);
    }

    public static boolean getBooleanOr(String key, boolean defValue) {
        return KvStorage.getBooleanOr(key, defValue);
    }

    public static void putInt(String key, int value) {
        KvStorage.putInt(key, value);
    }

    public static void putLong(String key, long value) {
        KvStorage.putLong(key, value);
    }

    public static void putString(String key, String value) {
        KvStorage.putString(key, value);
    }

    public static void putParcelable(String key, Parcelable value) {
        KvStorage.putParcelable(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        KvStorage.putBoolean(key, value);
    }

    public static void remove(String key) {
        KvStorage.remove3(key);
    }

    public static void remove3(String key) {
        KvStorage.remove3(key);
    }
}
