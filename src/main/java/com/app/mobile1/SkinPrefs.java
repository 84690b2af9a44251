/*
 * Singleton over the private "meta-data" SharedPreferences that holds the current skin name, its
 * strategy type and a user theme JSON string. Setters write into one shared editor and return this
 * for chaining. Nothing is persisted until commit, which applies the editor asynchronously. init
 * must run before getInstance returns non-null.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SkinPrefs {
    public final SharedPreferences.Editor editor;
    public final Context context;
    public static SkinPrefs instance;
    public final SharedPreferences prefs;

    public static void init(Context context) {
        if (instance == null) {
            synchronized (SkinPrefs.class) {
                if (instance == null) {
                    instance = new SkinPrefs(context.getApplicationContext());
                }
            }
        }
    }

    public static SkinPrefs getInstance() {
        return instance;
    }

    public SkinPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("meta-data", 0);
        // One editor is reused for every change, so pending values from separate callers are saved
        // together by the next commit.
        this.editor = prefs.edit();
    }

    public boolean isSkinNameEmpty() {
        return TextUtils.isEmpty(getSkinName());
    }

    public SkinPrefs setSkinName(String skinName) {
        this.editor.putString("skins-name", skinName);
        return this;
    }

    public String getSkinName() {
        return this.prefs.getString("skins-name", "");
    }

    public SkinPrefs setSkinStrategy(int strategy) {
        this.editor.putInt("skins-strategy", strategy);
        return this;
    }

    public int getSkinStrategy() {
        // Returns -1 when unset, the same value SkinManager2 writes after a failed load and treats
        // as no skin.
        return this.prefs.getInt("skins-strategy", -1);
    }

    public String getUserThemeJson() {
        return this.prefs.getString("skins-user-theme-json", "");
    }

    public void commit() {
        this.editor.apply();
    }

}
