package com.app.mobile1;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具类
 */
public class DateFormatUtil {
    /**
     * 格式化日期对象为 "yyyy-MM-dd" 格式的字符串
     *
     * @param date 需要格式化的日期对象
     * @return 返回格式化后的日期字符串
     */
    public static String formatDate(Date date) {
        // Uses the default locale and time zone. A new formatter is built per call because
        // SimpleDateFormat is not thread-safe. A null date throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
