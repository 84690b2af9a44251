/*
 * Loads paged news items through CommunityRepository and tracks each request's disposable in the
 * base view model. It also labels each item's creation date for grouping in the list. formatDate
 * shortens a timestamp to its date and adds either a "today" suffix or a weekday name found by
 * getWeekday. fillShowDates writes that label into each item's showDate, keeping the order.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.InfoNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsViewModel extends BaseViewModel2<InfoNews> {
    public CommunityRepository repository = new CommunityRepository();
    public boolean isRefreshing = false;

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        // Passes the refresh flag set by setRefreshing, together with the base class's request
        // parameters and callback, to the repository.
        addDisposable(repository.getFavorites(isRefreshing, getRequestParams(), getCallback()));
    }

    public void loadNews(String searchContent, HttpCallback<String> cb) {
        // Passes the text and callback to the repository's cancelConcern call and tracks the
        // disposable so it can be cleared with the view model.
        addDisposable(repository.cancelConcern(searchContent, cb));
    }

    // Monday = 1 ... Sunday = 7
    public final int getWeekday(String date) throws Exception{
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date d = sdf.parse(date);
        calendar.setTime(d);
        int day = 0;
        // Calendar numbers Sunday as 1 and Monday as 2. Subtracting 1 maps Monday to 1, and Sunday
        // is moved to 7.
        if(calendar.get(Calendar.DAY_OF_WEEK)!=1){
            day =  calendar.get(Calendar.DAY_OF_WEEK)-1;
        }else{
            day = 7;
        }
        return day;
    }

    public final String formatDate(String date){
        if (TextUtils.isEmpty(date)){
            return "";
        }
        // Strings of 10 characters or fewer are returned as they are, with no suffix or weekday.
        if (date.length() <= 10){
            return date;
        }
        // The first ten characters hold the "yyyy-MM-dd" date part.
        String dateStr = date.substring(0,10).trim();

        if (isToday(dateStr)){
            return dateStr +AppContext2.getString(StringResIds.todaySuffix);
        }else {
            String sDate = "";
            try {
                // Passes the full timestamp. SimpleDateFormat parses the leading date and ignores
                // the time text after it.
                int weekday = getWeekday(date);
                switch (weekday) {
                    case 1:
                        sDate = AppContext2.getString(StringResIds.monday);
                        break;
                    case 2:
                        sDate = AppContext2.getString(StringResIds.tuesday);
                        break;
                    case 3:
                        sDate = AppContext2.getString(StringResIds.wednesday);
                        break;
                    case 4:
                        sDate = AppContext2.getString(StringResIds.thursday);
                        break;
                    case 5:
                        sDate = AppContext2.getString(StringResIds.friday);
                        break;
                    case 6:
                        sDate = AppContext2.getString(StringResIds.saturday);
                        break;
                    case 7:
                        sDate = AppContext2.getString(StringResIds.sunday);
                        break;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // If the weekday lookup fails, sDate stays empty and the result ends in " / ".
            return dateStr+" / "+sDate;
        }
    }

    /**
     * Compares against today's date in the device's default time zone, as "yyyy-MM-dd".
     */
    public final boolean isToday(String date){
        Date d=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String result=sdf.format(d);
        return date.equals(result);
    }

    /**
     * Sets showDate on every item and returns a new list holding the same objects in the same
     * order.
     */
    public List<InfoNews> fillShowDates(List<InfoNews> infoNewsList){
        List<InfoNews> newInfoList = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (InfoNews infoNews : infoNewsList){
            String date = formatDate(infoNews.getCreatedDate());
            if (!dates.contains(date) && !TextUtils.isEmpty(date)){
                dates.add(date);
            }
            infoNews.setShowDate(date);
            newInfoList.add(infoNews);
        }
        return newInfoList;
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }
}
