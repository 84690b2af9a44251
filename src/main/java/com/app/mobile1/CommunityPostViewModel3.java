/*
 * Pages community posts and formats date labels for them. loadData hands the page number and
 * callback provided by the base class to the list loader. formatDateLabel turns a timestamp string
 * into "date / weekday", or "date / 今天" for today's date, using the two static date helpers.
 * requestPosts forwards a string and a callback to the post API.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommunityPostViewModel3 extends BaseViewModel2<CommunityPostList> {
    public ArticleApi postRepository = new ArticleApi();
    public MatchApi listLoader = new MatchApi();

    public CommunityPostViewModel3(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        this.listLoader.fetchCommunityPosts(getPage(), getCallback());
    }

    // Returns 1 (Monday) .. 7 (Sunday).
    public static int parseWeekday(String str) throws Exception {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(simpleDateFormat.parse(str));
        // Calendar field 7 is DAY_OF_WEEK, which counts Sunday as 1, so Sunday maps to 7 and every
        // other day shifts down by one: Monday, 2, becomes 1.
        return calendar.get(7) != 1 ? calendar.get(7) - 1 : 7;
    }

    public static boolean isToday(String str) {
        // An exact string comparison with today's date in the default time zone, so the input must
        // already be in yyyy-MM-dd form.
        return str.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    public String formatDateLabel(String str) {
        String weekday;
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // Strings of ten characters or fewer, such as a bare date, are returned unchanged.
            if (str.length() <= 10) {
                return str;
            }
            // The first ten characters hold the yyyy-MM-dd part of a longer timestamp.
            String trim = str.substring(0, 10).trim();
            if (isToday(trim)) {
                return trim + " / 今天";
            }
            try {
                // The full string is passed, and DateFormat.parse(String) reads only the leading
                // date and ignores the trailing time.
                switch (parseWeekday(str)) {
                    case 1:
                        weekday = "星期一";
                        break;
                    case 2:
                        weekday = "星期二";
                        break;
                    case 3:
                        weekday = "星期三";
                        break;
                    case 4:
                        weekday = "星期四";
                        break;
                    case 5:
                        weekday = "星期五";
                        break;
                    case 6:
                        weekday = "星期六";
                        break;
                    case 7:
                        weekday = "星期日";
                        break;
                    default:
                        weekday = "";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure still returns a label, with an empty weekday after the slash.
                weekday = "";
            }
            return trim + " / " + weekday;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void requestPosts(String str, ApiCallback<String> apiCallback) {
        this.postRepository.removePostFavorite(str, apiCallback);
    }
}
