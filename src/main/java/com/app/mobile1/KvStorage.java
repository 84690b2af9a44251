/*
 * Wraps one shared MMKV store behind static typed get and put helpers. Every helper goes through
 * getInstance, which creates the singleton and the store on first use. Reads return a fixed
 * default when a key is absent. Writes do nothing, without reporting it, when the key is empty or
 * an object value is null.
 */
package com.app.mobile1;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class KvStorage {

    public static KvStorage instance;
    public static MMKV mmkv;

    /**
     * Checks the two fields separately, so a null store is reopened even after the instance
     * exists. The second checks inside the lock stop two threads that both saw null from each
     * creating its own copy.
     */
    public static KvStorage getInstance() {
        if (instance == null || mmkv == null) {
            synchronized (KvStorage.class) {
                if (instance == null) {
                    instance = new KvStorage();
                }
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID(ResourceUtils.getInstance().context);
                }
            }
        }
        return instance;
    }

    public final MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 判断 KV 存储 key 是否存在
     *
     * @param key 存储key
     */
    public static boolean containsKey(String key) {
        // Null and empty keys count as absent without touching the store.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return KvStorage.getInstance().getMmkv().contains(key);
    }

    public static int getInt(String key) {
        // An absent key reads as 0; use getIntOr when 0 is also a meaningful stored value.
        return KvStorage.getInstance().getMmkv().decodeInt(key, 0);
    }

    public static int getIntOr(String key, int defValue) {
        return KvStorage.getInstance().getMmkv().decodeInt(key, defValue);
    }

    public static long getLong(String key) {
        return KvStorage.getInstance().getMmkv().decodeLong(key, 0L);
    }

    public static long getLongOr(String key, long defValue) {
        return KvStorage.getInstance().getMmkv().decodeLong(key, defValue);
    }

    @NonNull
    public static String getString(String key) {
        // An absent key gives an empty string, unlike getStringOr, which returns whatever default
        // the caller passes, including null.
        return KvStorage.getInstance().getMmkv().decodeString(key, "");
    }

    @Nullable
    public static String getStringOr(String key, String defValue) {
        return KvStorage.getInstance().getMmkv().decodeString(key, defValue);
    }

    @Nullable
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return KvStorage.getInstance().getMmkv().decodeParcelable(key, clazz, null);
    }

    @Nullable
    public static Set<String> getStringSet(String key) {
        // Returns null, not an empty set, for an absent key.
        return KvStorage.getInstance().getMmkv().decodeStringSet(key, null);
    }

    public static boolean getBoolean(String key) {
        // An absent key reads as false.
        return KvStorage.getInstance().getMmkv().decodeBool(key, false);
    }

    public static boolean getBooleanOr(String key, boolean defValue) {
        return KvStorage.getInstance().getMmkv().decodeBool(key, defValue);
    }

    public static void putInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        KvStorage.getInstance().getMmkv().encode(key, value);
    }

    public static void putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        KvStorage.getInstance().getMmkv().encode(key, value);
    }

    public static void putString(String key, String value) {
        // A null string is dropped rather than stored, so any earlier value under the key stays in
        // place.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        KvStorage.getInstance().getMmkv().encode(key, value);
    }

    public static void putParcelable(String key, Parcelable value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        KvStorage.getInstance().getMmkv().encode(key, value);
    }

    public static void putStringSet(String key, Set<String> value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        KvStorage.getInstance().getMmkv().encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        KvStorage.getInstance().getMmkv().encode(key, value);
    }

    public static void remove3(String key) {
        // As with the put methods, an empty key is ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        KvStorage.getInstance().getMmkv().remove(key);
    }
}
