/*
 * Loads one page of posts for the author whose id comes from the ZoneParams set on this model, and
 * offers static helpers that turn a date string into a display label. The request goes through the
 * repository with the inherited request params and callback, and the returned Disposable is
 * registered through addDisposable. setZoneParams has to be called before loadData, or the author
 * id falls back to 0. The date label keeps the leading yyyy-MM-dd part and appends a resource
 * string picked by weekday, or a different one when the date is today.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.PostReleaseList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommunityPostViewModel4 extends BaseViewModel2<CommunityPostList> {

    public CommunityRepository repository = new CommunityRepository();
    public ZoneParams zoneParams;

    public CommunityPostViewModel4(@NonNull Application application) {
        super(application);
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }

    @Override
    public void loadData() {
        // The author id is read each time loadData runs, so a later setZoneParams changes the next
        // load.
        addDisposable(fetchPosts(getUserIdCode(), getCallback()));
    }

    /** Requests one page of the zone's posts. */
    protected Disposable fetchPosts(int authorId, ResultCallback11<PostReleaseList> callback) {
        return repository.getAuthorPosts(authorId, getRequestParams(), callback);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final int getUserIdCode() {
        // Without zone params the id is 0; otherwise the user id string goes through
        // NumberUtils.toInt.
        if (zoneParams == null) {
            return 0;
        }
        return NumberUtils.toInt(zoneParams.getUserId());
    }

    /**
     * Maps Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) to Monday 1 to Sunday 7,
     * e.g. Calendar's 1 becomes 7 and 4 becomes 3; DateFormat.parse reads from the start of the
     * text, so a time after the date is ignored, and text that does not parse throws.
     */
    public static int getIsoWeekday(String date) throws Exception {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        //日期格式化
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sdf.parse(date));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfWeek = 7;
        } else {
            dayOfWeek = dayOfWeek - 1;
        }
        return dayOfWeek;
    }

    /**
     * Null or empty input gives "", text of ten characters or fewer is returned unchanged, and
     * longer text is cut to its first ten characters before the label is built.
     */
    public static String formatDateWithWeekday(String date) {
        try {
            if (!TextUtils.isEmpty(date)) {
                if (date.length() > 10) {
                    String date2 = date.substring(0, 10).trim();
                    // Today's date gets only the suffix string, while any other date gets " / "
                    // followed by the weekday string.
                    if (isToday(date2)) {
                        return date2 + ResourceUtils.getString(StringRes6.t2);
                    } else {
                        String xingQi  = "";
                        try {
                            // The weekday is parsed from the full input rather than date2; if that
                            // throws, the weekday part stays empty and the result ends with " / ".
                            switch (getIsoWeekday(date)) {
                                case 1:
                                    xingQi = ResourceUtils.getString(StringRes6.tl);
                                    break;
                                case 2:
                                    xingQi = ResourceUtils.getString(StringRes6.t7);
                                    break;
                                case 3:
                                    xingQi = ResourceUtils.getString(StringRes6.tu);
                                    break;
                                case 4:
                                    xingQi = ResourceUtils.getString(StringRes6.ts);
                                    break;
                                case 5:
                                    xingQi = ResourceUtils.getString(StringRes6.t8);
                                    break;
                                case 6:
                                    xingQi = ResourceUtils.getString(StringRes6.tz);
                                    break;
                                case 7:
                                    xingQi = ResourceUtils.getString(StringRes6.t0);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return date2 +" / "+ xingQi;
                    }
                }
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The date is compared exactly with today's date, formatted as yyyy-MM-dd in the default time
     * zone, so text with a different padding, such as a one-digit month, never matches.
     */
    public static boolean isToday(String date) {
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateString = sdf.format(currentDate);
        return date.equals(currentDateString);
    }

}
