/*
 * Date string helpers built on SimpleDateFormat: reformatting, formatting the current time, month
 * arithmetic, zero padding, weekday names and today checks. buildMonthDays lays out one month as
 * CalendarDate cells, with leading blank cells so the first day sits under its weekday column. It
 * also writes the static selectedIndex, so callers read that field after the call.
 */
package com.app.mobile1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Each thread gets its own formatter because SimpleDateFormat holds mutable state. isToday
     * formats both of its dates with it.
     */
    public static final ThreadLocal<SimpleDateFormat> threadLocalFormat=new ThreadLocal<SimpleDateFormat>(){
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * isToday parses its input with this single static instance.
     */
    public static SimpleDateFormat defaultFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Set by buildMonthDays to the index whose date string equals its input. If nothing matches,
     * it keeps its earlier value.
     */
    public static int selectedIndex=-1;//标记当前年月的具体某天
    /**
     * 将时间字符串按目标格式解析后再格式化
     * @param srcStr
     *            源时间字符串
     * @param toFormat
     *            目标格式
     * @return 目标字符串
     */
    public static String convertFormat(String srcStr ,String toFormat) {
        // The same pattern both parses and formats, so srcStr must already follow toFormat. The
        // result is its normalized form; for example, single-digit fields gain their zero padding.
        SimpleDateFormat sdf = new SimpleDateFormat(toFormat);
        Date parse = null;
        try {
            parse = sdf.parse(srcStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        srcStr = sdf.format(parse);
        return srcStr;
    }

    /**
     * 根据输入的格式来获取当前的日期("yyyy/MM/dd HH:mm:ss：SSS")
     * @param format
     * @return
     */
    public static String formatNow(String format) {
        // A new formatter on each call, so format can be any SimpleDateFormat pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 通过给定月,构造当前月日的数据
     * @param date格式yyyy-MM
     */
    public static ArrayList<CalendarDate> buildMonthDays(String date) {
        ArrayList<CalendarDate> dates = new ArrayList<>();// 封装数据
        Calendar calendar = Calendar.getInstance();// 封装当前时间的calendar对象

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM");
        try {
            // If parsing fails, the calendar keeps the current instant, so the loop starts from
            // today's day of the month instead of the 1st.
            Date parse = sdf.parse(date);
            calendar.setTime(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //本月天数
        int monthDays=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Runs once per day of the month, for example 30 passes for a 30-day month. Each cell is
        // filled from the calendar before add() moves it to the next day.
        for (int i = 1, len = monthDays; i <= len; i++) {
            CalendarDate d = new CalendarDate();
            d.date = padTwo(calendar.get(Calendar.YEAR)) + "-" + padTwo(calendar.get(Calendar.MONTH) + 1) + "-" + padTwo(calendar.get(Calendar.DAY_OF_MONTH));
            d.isToday=DateUtils.isToday(d.date);
            d.weekNumber = calendar.get(Calendar.DAY_OF_WEEK);//1~7
            d.dayLabel=padTwo(calendar.get(Calendar.DAY_OF_MONTH));
            d.weekName = weekdayName(d.weekNumber);
            d.timestamp=calendar.getTimeInMillis();

            calendar.add(Calendar.DATE, 1);
            dates.add(d);
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A month starting on Wednesday (4)
        // therefore gets 3 empty cells, inserted at index 0 so the real days shift right. The list
        // is never empty here because every month has at least 28 days.
        int frontEmpty = dates.get(0).weekNumber - 1;//根据本月第一天计算前面空格天数

        for (int i = 0; i < frontEmpty; i++) {
            dates.add(0, new CalendarDate());
        }
        for (int i = 0; i < dates.size(); i++) {//查询是否有当前天数
            if (date != null) {
                if (date.equals(dates.get(i).date)) {
                    selectedIndex=i;
                }
            }
        }
        return dates;
    }

    /**返回年月日字符串
     * @param curMon
     * @param monCnt
     * @return
     */
    public static String addMonths(String curMon,int monCnt){
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                "yyyy-MM");
        try {
            Date parse = simpleDateFormat1.parse(curMon);
            calendar.setTime(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar resolves an out-of-range month into the neighbouring years. For example, month
        // index 11 plus 2 gives 13, which becomes the second month of the next year. The day stays
        // at the 1st when the parse succeeded, because only yyyy-MM is parsed.
        calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH)+monCnt);
        Date time=calendar.getTime();
       SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        return  simpleDateFormat2.format(time);
    }

    // 统一做补0操作
    public static String padTwo(int source) {
        // Numbers above 9 are returned unchanged, and 0 to 9 get one leading zero: 5 becomes "05"
        // and 12 stays "12".
        return String.valueOf(source > 9 ? source : "0" + source);
    }
    // 返回当前星期的名称
    public static String weekdayName(int weekday) {
        String weekDay = "";
        // Any number outside Calendar's SUNDAY to SATURDAY yields an empty string.
        switch (weekday) {
            case Calendar.SUNDAY:
                weekDay = StringHolder.sunday;
                break;
            case Calendar.MONDAY:
                weekDay = StringHolder.monday;
                break;
            case Calendar.TUESDAY:
                weekDay = StringHolder.tuesday;

                break;
            case Calendar.WEDNESDAY:
                weekDay = StringHolder.wednesday;
                break;
            case Calendar.THURSDAY:
                weekDay = StringHolder.thursday;
                break;
            case Calendar.FRIDAY:
                weekDay = StringHolder.friday;
                break;
            case Calendar.SATURDAY:
                weekDay = StringHolder.saturday;
                break;
            default:
                break;
        }
        return weekDay;
    }

    /**
     * 判断是否是当天
     */
    public static boolean isToday(String timeStr) {
        // Compares both dates as yyyy-MM-dd strings, so the time of day is ignored. An unparseable
        // string prints a stack trace and returns false.
        Date now = new Date();
        Date parse = null;
        try {
            parse = defaultFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(parse!=null){
            String str1=threadLocalFormat.get().format(now);
            String str2=threadLocalFormat.get().format(parse);
            if (str1!= null && str1.equals(str2)) {
                    return true;
            }
        }
        return false;
    }
}
