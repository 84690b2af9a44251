package com.app.mobile1;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Last-update time of the refresh header: the time alone for today, with the day for this year,
 * and with the year before that, put into the given text at its %s.
 */
public class RefreshTimeFormat extends SimpleDateFormat {
    public final String template;

    public RefreshTimeFormat(String template) {
        super("HH:mm", Locale.getDefault());
        this.template = template;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-M-d HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "M-d HH:mm";
        } else {
            pattern = "HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        return toAppendTo.append(String.format(template, time));
    }
}
