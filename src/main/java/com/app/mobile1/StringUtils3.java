package com.app.mobile1;

import java.util.Locale;

/**
 * 字符串工具类
 */
public final class StringUtils3 {
    
    /**
     * 转换为小写
     * @param value 原始字符串
     * @return 小写字符串，null 或空字符串返回空字符串
     */
    public static String toLower(String value) {
        return (value != null) ? value.toLowerCase(Locale.ENGLISH) : "";
    }
    
    /**
     * 转换为小写并去除首尾空格
     * @param value 原始字符串
     * @return 处理后的字符串
     */
    public static String trimLower(String value) {
        return toLower(value).trim();
    }
    
    /**
     * 根据开关决定是否转换小写
     * @param value 原始字符串
     * @param shouldLower 是否转小写
     * @return 处理后的字符串
     */
    public static String normalize(String value, boolean shouldLower) {
        // A true flag lowercases and leaves surrounding spaces; a false flag only trims, keeping
        // the original case.
        return shouldLower ? toLower(value) : ((value != null) ? value.trim() : "");
    }
}
