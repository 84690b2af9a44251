/*
 * Static helpers that copy plain text to the system clipboard, read text from it and blank it.
 * Each one returns quietly on a null context and prints any exception instead of throwing, so
 * callers get no error signal; a failed or empty read gives an empty string.
 */
package com.app.mobile1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {
    /**
     * 复制文本到剪贴板
     */
    public static void copyText(Context context, String content) {
        // A null context or empty text does nothing, so this method never writes empty content to
        // the clipboard.
        if (context == null || TextUtils.isEmpty(content)) return;

        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将需要复制的文本封装到 ClipData 对象中
            ClipData clipData = ClipData.newPlainText("Label", content);
            // 将 ClipData 对象设置到剪贴板中
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从剪贴板获取文本
     */
    public static String getClipboardText(Context context) {
        if (context == null) return "";

        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is read only when the manager and a primary clip both exist.
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null && clipboardManager.hasPrimaryClip()) {
                if (clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    // Be optimistic: an item will exist, but it might not be plain text
                    CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    // getText is null for items that are not text, which maps to an empty string,
                    // as does empty text.
                    String clipboardText = text == null ? "" : String.valueOf(text);
                    if (!TextUtils.isEmpty(clipboardText)) {
                        return clipboardText;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard(Context context) {
        if (context == null) return;
        
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Acts only when a clip exists: it sets the current clip again, then replaces it with
            // an empty plain-text clip, so a later getClipboardText returns an empty string.
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null) {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
