/*
 * Runs a once-per-second countdown on a TextView. While it counts, the view is disabled and shows
 * the remaining seconds, and afterwards it is enabled or disabled depending on whether the phone
 * EditText has text. start stores the views and posts tickRunnable on the main looper. Each tick
 * reposts itself until secondsLeft reaches 0, then calls updateButtonState, which also resets the
 * counter to 60. The view's tag is "1" while counting, "2" once finished and null after stop.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CountdownButtonHelper {
    /**
     * Counts down once per tick and goes back to 60 in updateButtonState.
     */
    public long secondsLeft = 60;
    public TextView countdownView;
    public EditText phoneInput;
    public Resources resources;

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {

            countdownView.setText(secondsLeft + ResourceUtils.getString(StringRes6.countdownSuffix));
            countdownView.setEnabled(false);
            countdownView.setBackgroundResource(DrawableRes3.disabledBackground);
            countdownView.setTextColor(resources.getColor(ColorRes2.disabledTextColor));

            // Reposts before decrementing, so the display runs 60, 59 … 0. That is 61 ticks about
            // 1000 ms apart, and the tick that shows 0 ends the run.
            if(secondsLeft > 0)
                handler.postDelayed(this, 1000);
            else {
                countdownView.setTag("2");
                updateButtonState();
                return;
            }
            secondsLeft--;
        }


    };
    public Toast toast = new Toast(ResourceUtils.getContext());
    public static class CountdownButtonHelperFactory{
        public static CountdownButtonHelper create() {
            return new CountdownButtonHelper();
        }

    }

    /**
     * Leaves secondsLeft and the view's look unchanged, so a later start continues from the
     * current count.
     */
    public void stop() {
        countdownView.setTag(null);
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * The first non-empty text in texts becomes the label; with no texts, or an empty first one,
     * the default label is shown.
     */
    public final void updateButtonState(String ...texts) {
        if(!TextUtils.isEmpty(phoneInput.getText().toString())) {
            countdownView.setEnabled(true);
            countdownView.setTextColor(resources.getColor(ColorRes2.enabledTextColor));
            countdownView.setBackgroundResource(DrawableRes3.enabledBackground);
        } else {
            countdownView.setEnabled(false);
            countdownView.setBackgroundResource(DrawableRes3.disabledBackground);
            countdownView.setTextColor(resources.getColor(ColorRes2.disabledTextColor));
        }

        if(texts.length > 0 && !TextUtils.isEmpty(texts[0])) {
            countdownView.setText(texts[0]);
        } else
            countdownView.setText(ResourceUtils.getString(StringRes6.defaultLabel));

        // Restores the full 60 seconds for the next start.
        secondsLeft = 60;
    }

    public void start (TextView countdownView, EditText phoneInput, Resources resources) {
        this.countdownView = countdownView;
        this.phoneInput = phoneInput;
        this.resources = resources;
        countdownView.setTag("1");
        // A zero delay makes the first tick, showing 60, run on the next pass of the main loop.
        handler.postDelayed(tickRunnable, 0);
    }

}
