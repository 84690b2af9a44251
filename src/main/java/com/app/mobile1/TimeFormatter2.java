/*
 * TimerTextView formatter that turns a time value into text through StringUtils6.formatDuration,
 * using ResourceUtils' default.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd1.widget.TimerTextView;

public class TimeFormatter2 implements TimerTextView.Formatter {
        @Override
        public String formatTime(long times) {
            return StringUtils6.formatDuration(times, ResourceUtils.getDefault());
        }
    }
