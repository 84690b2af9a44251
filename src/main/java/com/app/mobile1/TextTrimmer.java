/*
 * Holds two boolean flags and applies them to strings and a CallbackHolder: each text method
 * always trims and lower-cases only when its flag is false. The flags cross over: trimForVoice,
 * trimResult and isTrimmingEnabled read vibrateFlag, while trimForVibrate and isVibrateTrimmed
 * read voiceFlag.
 */
package com.app.mobile1;

public class TextTrimmer {

    public final boolean voiceFlag;

    public final boolean vibrateFlag;

    /**
     * Both flags are false, so both text methods also lower-case and trimResult normalizes.
     */
    public static final TextTrimmer NO_TRIM = new TextTrimmer(false, false);

    public static final TextTrimmer FULL_TRIM = new TextTrimmer(true, true);

    public TextTrimmer(boolean voiceFlag, boolean vibrateFlag) {
        this.voiceFlag = voiceFlag;
        this.vibrateFlag = vibrateFlag;
    }

    public boolean isTrimmingEnabled() {
        return vibrateFlag;
    }

    /**
     * 去除首尾空白；vibrateFlag 为 false 时再转换小写
     * @param text 原字符串
     */
    public String trimForVoice(String text) {

        String str = text.trim();
        if (!vibrateFlag) {
            //转换小写
            str = StringUtils3.toLower(str);
        }
        return str;
    }

    /**
     * 去除首尾空白；voiceFlag 为 false 时再转换小写
     * @param text 原字符串
     */
    public String trimForVibrate(String text) {
        //去除空格
        String str = text.trim();

        if (!voiceFlag) {
            //转换小写
            str = StringUtils3.toLower(str);

        }
        return str;
    }

    public boolean isVibrateTrimmed() {
        return voiceFlag;
    }

    /**
     * vibrateFlag 为 false 时对 holder 做归一化处理
     */
    public CallbackHolder trimResult(CallbackHolder holder) {
        // A null holder is returned unchanged; normalize runs only when vibrateFlag is false.
        if (holder != null) {
            if (!vibrateFlag) {
                holder.normalize();
            }
        }
        return holder;
    }
}
