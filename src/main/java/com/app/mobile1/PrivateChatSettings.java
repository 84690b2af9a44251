/*
 * Static accessors for private chat flags. Five read AppConfig3 values through BaseChecker
 * helpers; the show flag and link come from KvStorage, defaulting to false and an empty string.
 */
package com.app.mobile1;

/**
 * 私聊设置
 */
public class PrivateChatSettings extends BaseChecker {
    public static boolean isPrivateChatEnabled() {
        // Unlike the other AppConfig3 flags, this one goes through isFlagSetOr with an explicit
        // false fallback.
        return isFlagSetOr(AppConfig3.getPrivateChatEnabled(), false);
    }

    public static boolean isPrivateChatVisible() {
        return isEnabled(AppConfig3.getPrivateChatVisible());
    }

    public static boolean isPrivateChatBlocked() {
        return isEnabled(AppConfig3.getPrivateChatBlocked());
    }

    public static boolean isShowPrivateChat() {
        return KvStorage.getBooleanOr("show_private_chat", false);
    }

    public static boolean isPrivateChatMuted() {
        return isEnabled(AppConfig3.getPrivateChatMuted());
    }

    public static boolean isPrivateChatPinned() {
        return isEnabled(AppConfig3.getPrivateChatPinned());
    }

    public static String getPrivateLink() {
        //私聊跳转链接
        return KvStorage.getStringOr("privateLink", "");
    }
}
