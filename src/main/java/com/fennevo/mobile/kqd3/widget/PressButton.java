/*
 * Button that shows its state through alpha. It is 0.5 when disabled, and 0.8 while pressed when
 * enabled. Release or cancel sets it back to 1.0. Constructors and setEnabled reapply the enabled
 * or disabled level.
 */
package com.fennevo.mobile.kqd3.widget;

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

    /**
     * Final because every constructor calls it.
     */
    public final void updateAlpha() {
        setAlpha(isEnabled() ? 1.0f : 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 禁用状态下不改变透明度
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        // Moves and other actions leave the alpha unchanged. A press stays at 0.8 until an up or
        // cancel event arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.8f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0f);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Overridden so the alpha follows every change to the enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }
}
