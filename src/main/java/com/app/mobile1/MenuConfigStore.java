/*
 * Holds one shared store whose backing MMKV file can be switched by id. The holder class creates
 * the instance on the first getInstance call, and class initialisation makes that thread-safe.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

public class MenuConfigStore extends PreferenceStore {

    public static final class SingletonHolder {

        public static final MenuConfigStore instance = new MenuConfigStore();
    }

    public MenuConfigStore() {

    }

    @NonNull
    public static MenuConfigStore getInstance() {
        return SingletonHolder.instance;
    }

    public void switchConfigFile(final String id) {
        // Empty ids and the id already open are ignored, so repeated calls do not reopen the file;
        // emptyValue here holds the current id.
        if (!TextUtils.isEmpty(id) && !id.equals(emptyValue)) {
            prefs = MMKV.mmkvWithID(id, 0);
            emptyValue = id;
            AppLogger.e("menuConfig", "NewConfigFile=" + id);
        }
    }
}
