/*
 * Backs a footprint list. loadData fetches footprints with the base request params and callback.
 * loadNews sends a delete for one id. applyShowDates labels each item through formatDateLabel,
 * which uses isToday and parseWeekday to produce either the date with a today suffix or the date
 * plus a weekday name. Each request's disposable goes to addDisposable so the base class can
 * manage it.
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

public class FootprintViewModel extends BaseViewModel2<InfoNews> {
    public CommunityRepository repository = new CommunityRepository();

    public FootprintViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadNews(String newsId, HttpCallback callback) {
        // Despite its name, this calls deleteFootprints with the given id.
        addDisposable(repository.deleteFootprints(newsId, callback));
    }

    @Override
    public void loadData() {
        addDisposable(repository.getFootprints(getRequestParams(), getCallback()));
    }

    /**
     * 根据日期字符串转为：  星期几（周一为1，周日为7）
     */
    public final int parseWeekday(String dateStr) throws Exception {
        // DateFormat.parse reads from the start and ignores trailing text, so a date-time string
        // parses by its leading yyyy-MM-dd; an unparseable string throws ParseException.
        DateFormat sdfParser = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(sdfParser.parse(dateStr));
        int week = c.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7; Monday's 2 becomes 1, and Sunday's 1 becomes 7.
        return week == Calendar.SUNDAY ? 7 : week - 1;
    }


    public final String formatDateLabel(String dateTime) {
        // Null or empty input gives an empty label.
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String weekday = "";
        // Strings of ten characters or fewer come back unchanged; longer ones are cut to their
        // first ten characters, the date part.
        if (dateTime.length() > 10) {
            String fullDateTime = dateTime;
            dateTime = dateTime.substring(0, 10).trim();
            boolean isToday = isToday(dateTime);
            if (isToday) {
                //返回 今天 日期
                return dateTime + AppContext2.getString(StringResIds.today);
            } else {
                try {
                    // The full string is passed, and the parser reads only its leading date.
                    int week = parseWeekday(fullDateTime);
                    switch (week) {
                        case 1:
                            weekday = AppContext2.getString(StringResIds.monday);
                            break;
                        case 2:
                            weekday = AppContext2.getString(StringResIds.tuesday);
                            break;
                        case 3:
                            weekday = AppContext2.getString(StringResIds.wednesday);
                            break;
                        case 4:
                            weekday = AppContext2.getString(StringResIds.thursday);
                            break;
                        case 5:
                            weekday = AppContext2.getString(StringResIds.friday);
                            break;
                        case 6:
                            weekday = AppContext2.getString(StringResIds.saturday);
                            break;
                        case 7:
                            weekday = AppContext2.getString(StringResIds.sunday);
                            break;
                    }
                    // A weekday date gives the ten-character date, " / ", then the localized
                    // weekday name.
                    return dateTime + " / " + weekday;
                } catch (Exception e) {
                    // On a parse failure execution falls through to the final return, giving the
                    // date with " / " and an empty weekday.
                    e.printStackTrace();
                }
            }
        } else {
            return dateTime;
        }
        return dateTime + " / " + weekday;
    }

    public final boolean isToday(String date) {
        Date today = new Date();
        String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(today);
        // This is a plain string compare with today in the default time zone, so the input must be
        // exactly yyyy-MM-dd and not null.
        return date.equals(todayStr);
    }

    /**
     * 排版
     */
    public List<InfoNews> applyShowDates(List<InfoNews> newsList) {
        List<InfoNews> list = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        // Every input item is kept in order and mutated in place with its label; the returned list
        // is new, but the items are the same objects.
        for (InfoNews items : newsList) {
            String dateStr = formatDateLabel(items.getFootprintDate());
            if (!datas.contains(dateStr)) {
                if (!TextUtils.isEmpty(dateStr)) {
                    datas.add(dateStr);
                }
            }
            items.setShowDate(dateStr);
            list.add(items);
        }
        return list;
    }
}
