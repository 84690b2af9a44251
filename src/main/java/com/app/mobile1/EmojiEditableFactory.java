package com.app.mobile1;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Editable factory of the emoji edit text: the text it makes keeps the layout's change watcher
 * working while emoji spans are added and removed (a SpannableBuilder), or is a plain editable
 * when that watcher class is not found.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static EmojiEditableFactory instance;
    public static Class<?> watcherClass;

    public EmojiEditableFactory() {
        try {
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                    getClass().getClassLoader());
        } catch (Throwable t) {
            // The plain editable is used.
        }
    }

    public static synchronized Editable.Factory getInstance() {
        if (instance == null) {
            instance = new EmojiEditableFactory();
        }
        return instance;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
