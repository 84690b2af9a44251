/*
 * Loads news for a set date and labels items with display dates. loadData passes the date, the
 * base request params and the callback to the repository. addShowDates gives each item a label
 * from formatShowDate, which shows the date part followed by "今天" for the device's current date,
 * or by the Chinese weekday name otherwise.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.InfoNews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsListViewModel extends BaseViewModel2<InfoNews> {
    public CommunityRepository repository = new CommunityRepository();
    /**
     * Set through setDate; it stays null until then and is passed as-is by loadData.
     */
    public String date;
    public int page = 1;
    public NewsListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        repository.getNewsList(date, getRequestParams(), getCallback());
    }

    /**
     * 时间转星期
     * @param newdate 2018-02-01
     * @return 1-7分别代表周一至周日
     */
    public int getDayOfWeekIndex(String newdate) throws Exception{
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(df.parse(newdate));
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7. Subtracting 1 makes Monday 1, and Sunday is
        // fixed at 7, so Calendar MONDAY (2) gives 1.
        int cnWeekDayIndex = 7;
        if (day != Calendar.SUNDAY) {
            cnWeekDayIndex = day - 1;
        }
        return cnWeekDayIndex;
    }


    public final String formatShowDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String strTime = "";
        // Strings of 10 characters or fewer, such as a bare date, come back unchanged; only longer
        // ones are split into date and weekday.
        if (time.length() > 10) {
            String timeTemp = time.substring(0, 10).trim();
            if (isToday(timeTemp)) {
                return timeTemp + " / " + "今天";
            } else {
                try {
                    // The full string is parsed; SimpleDateFormat.parse reads the leading
                    // yyyy-MM-dd and ignores the rest. If parsing fails, the weekday stays empty
                    // and the label ends in " / ".
                    int weekDay = getDayOfWeekIndex(time);
                    switch (weekDay) {
                        case 1:
                            strTime = "星期一";
                            break;
                        case 2:
                            strTime = "星期二";
                            break;
                        case 3:
                            strTime = "星期三";
                            break;
                        case 4:
                            strTime = "星期四";
                            break;
                        case 5:
                            strTime = "星期五";
                            break;
                        case 6:
                            strTime = "星期六";
                            break;
                        case 7:
                            strTime = "星期日";
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return timeTemp + " / " + strTime;
            }
        } else {
            return time;
        }
    }

    public final boolean isToday(String timeTemp) {
        Date currentTime = new Date();
        // Uses the device's default time zone, so "today" follows local time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(currentTime);
        return timeTemp.equals(currentDate);
    }


    public List<InfoNews> addShowDates(List<InfoNews> data) {
        List<InfoNews> infoNewsList = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (InfoNews infoNews : data) {
            String date = formatShowDate(infoNews.getCreatedDate());
            if (!dates.contains(date)) {
                if (!TextUtils.isEmpty(date)) {
                    dates.add(date);
                }
            }
            // Every item is kept and labelled, including ones whose label is empty.
            infoNews.setShowDate(date);
            infoNewsList.add(infoNews);
        }
        return infoNewsList;
    }
    public void setDate(String date){
        this.date=date;
    }
}
