package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.mobile1.TimeFormatter2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a time as how long ago it was ("3分钟前"), through its Formatter.
 */
public class TimerTextView extends TextView {

    public interface Formatter {
        String formatTime(long times);
    }

    public Formatter formatter = new TimeFormatter2();

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes milliseconds, or a "yyyy-MM-dd HH:mm:ss" date; any other text is shown as given.
     */
    public void setDefiniteTime(String time) {
        if (TextUtils.isEmpty(time)) {
            setText("");
            return;
        }
        long millis;
        try {
            millis = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim());
                millis = date.getTime();
            } catch (Exception ex) {
                setText(time);
                return;
            }
        }
        setText(formatter.formatTime(millis));
    }
}
