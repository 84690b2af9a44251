/*
 * Maps the string codes for expert level, platform, play type and prophecy result to display text
 * and drawable ids. Each method compares its argument against fixed codes in turn and returns the
 * first match. Anything else, null included, yields an empty string or 0, since equals is always
 * called on the constant side.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringConstants;
import com.app.mobile1.DrawableRes3;

public class MaterialConfigUtil {
    public static final String AUTHOR_LEVEL_LABEL_0 = "0";
    public static final String AUTHOR_LEVEL_LABEL_1 = "1";
    public static final String AUTHOR_LEVEL_LABEL_2 = "2";
    public static final String AUTHOR_LEVEL_LABEL_3 = "3";
    /**
     * Code values repeat across groups: "3" is used for DXQ, the third level, the third platform
     * and a result. A code therefore means something only together with the method that reads it.
     */
    public static final String DXQ = "3";
    public static final String JC = "5";
    /**
     * The methods test "2" through OP_SPF and the other codes through literals, so changing OP_SPF
     * would move the "2" branch of every mapper, not only the play-type ones.
     */
    public static final String OP_SPF = "2";
    public static final String PLATFORM_LABEL_0 = "0";
    public static final String PLATFORM_LABEL_1 = "1";
    public static final String PLATFORM_LABEL_2 = "2";
    public static final String PLATFORM_LABEL_3 = "3";
    public static final String PROPHECY_RESULT_0 = "0";
    public static final String PROPHECY_RESULT_1 = "1";
    public static final String PROPHECY_RESULT_2 = "2";
    public static final String PROPHECY_RESULT_3 = "3";
    public static final String PROPHECY_RESULT_4 = "4";
    public static final String PROPHECY_RESULT_5 = "5";
    public static final String PROPHECY_RESULT_6 = "6";
    public static final String PROPHECY_RESULT_7 = "7";
    public static final String TC1 = "4";
    public static final String YP_RQ = "1";

    /**
     * Uses the same codes as getPlayTypeStr, but "1" uses the basketball label and "3" returns
     * fixed text instead of StringConstants.primaryKey.
     */
    public static String getBasketballPlayTypeStr(String playType) {
        if (OP_SPF.equals(playType)) {
            return StringConstants.opSpfLabel;
        }
        if ("1".equals(playType)) {
            return StringConstants.basketballYpRqLabel;
        }
        if ("3".equals(playType)) {
            return "总分";
        }
        if ("4".equals(playType)) {
            return StringConstants.tc1Label;
        }
        return "5".equals(playType) ? StringConstants.secondaryKey : "";
    }

    public static int getLevelLabelIcon(String level) {
        return "0".equals(level) ? DrawableRes3.levelLabel0 : "1".equals(level) ? DrawableRes3.levelLabel1 : OP_SPF.equals(level) ? DrawableRes3.levelLabel2 : "3".equals(level) ? DrawableRes3.levelLabel3 : 0;
    }

    public static String getLevelLabelStr(String level) {
        return "0".equals(level) ? "初级专家" : "1".equals(level) ? "中级专家" : OP_SPF.equals(level) ? "高级专家" : "3".equals(level) ? "资深专家" : "";
    }

    /**
     * Only "1" to "3" match, so "0" yields 0 here and an empty string in getPlatformLabelStr.
     */
    public static int getPlatformLabelIcon(String platform) {
        return "1".equals(platform) ? DrawableRes3.platformLabel1 : OP_SPF.equals(platform) ? DrawableRes3.platformLabel2 : "3".equals(platform) ? DrawableRes3.platformLabel3 : 0;
    }

    public static String getPlatformLabelStr(String platform) {
        return "1".equals(platform) ? "媒体大咖" : OP_SPF.equals(platform) ? "职业球员" : "3".equals(platform) ? "专业" + StringConstants.platformLabel3Suffix : "";
    }

    public static String getPlayTypeStr(String playType) {
        if (OP_SPF.equals(playType)) {
            return StringConstants.opSpfLabel;
        }
        if ("1".equals(playType)) {
            return StringConstants.ypRqLabel;
        }
        if ("3".equals(playType)) {
            return StringConstants.primaryKey;
        }
        if ("4".equals(playType)) {
            return StringConstants.tc1Label;
        }
        return "5".equals(playType) ? StringConstants.secondaryKey : "";
    }

    /**
     * Several results share an icon: "1" and "2" map to the red one, while "3", "4" and "7" map to
     * the black one. "0" yields 0.
     */
    public static int getProphecyResultIcon(String result) {
        return "1".equals(result) ? DrawableRes3.prophecyResultRed : OP_SPF.equals(result) ? DrawableRes3.prophecyResultRed : "3".equals(result) ? DrawableRes3.prophecyResultBlack : "4".equals(result) ? DrawableRes3.prophecyResultBlack : "5".equals(result) ? DrawableRes3.prophecyResult5 : "6".equals(result) ? DrawableRes3.prophecyResultCancel : "7".equals(result) ? DrawableRes3.prophecyResultBlack : 0;
    }

    /**
     * "7" gets an icon in getProphecyResultIcon but has no branch here, so it yields an empty
     * string, as does "0".
     */
    public static String getProphecyResultStr(String result) {
        if ("1".equals(result)) {
            return "红";
        }
        if (OP_SPF.equals(result)) {
            return "红半";
        }
        if ("3".equals(result)) {
            return "黑";
        }
        if ("4".equals(result)) {
            return "黑半";
        }
        if ("5".equals(result)) {
            return StringConstants.prophecyResult5Label;
        }
        return "6".equals(result) ? "取消" : "";
    }
}
