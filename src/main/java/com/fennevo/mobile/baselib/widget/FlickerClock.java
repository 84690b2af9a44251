package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The minute mark (') after a match's clock. While the match is being played it blinks once a
 * second; otherwise it stays shown.
 */
public class FlickerClock extends AppCompatTextView {
    private static final long PERIOD_MS = 500;
    private boolean flickering;
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            setAlpha(getAlpha() > 0f ? 0f : 1f);
            postDelayed(this, PERIOD_MS);
        }
    };

    public FlickerClock(Context context) {
        this(context, null);
    }

    public FlickerClock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText("'");
    }

    public void setFlickering(boolean flickering) {
        if (this.flickering == flickering) {
            return;
        }
        this.flickering = flickering;
        removeCallbacks(blink);
        setAlpha(1f);
        if (flickering && isAttachedToWindow()) {
            postDelayed(blink, PERIOD_MS);
        }
    }

    public void setRunning(boolean running) {
        setFlickering(running);
    }

    public void setFlicker(boolean flicker) {
        setFlickering(flicker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flickering) {
            postDelayed(blink, PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        setAlpha(1f);
        super.onDetachedFromWindow();
    }
}
