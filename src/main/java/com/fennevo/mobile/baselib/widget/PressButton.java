/*
 * Button that shows its state through alpha: 0.5 while disabled, 0.8 while pressed and 1
 * otherwise. The constructors and setEnabled recompute the enabled alpha. onTouchEvent dims on
 * down and restores on up or cancel, then always lets the button handle the touch itself.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class PressButton extends AppCompatButton {

    public PressButton(Context context) {
        super(context);
        updateAlpha();
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateAlpha();
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateAlpha();
    }

    public final void updateAlpha() {
        setAlpha(isEnabled() ? 1f : 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button keeps its 0.5 alpha through any touch.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.8f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setAlpha(1f);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

}
