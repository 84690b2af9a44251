/*
 * Popup callback that turns the floating popup into a drag icon while it is touched and docks it
 * to one side afterwards. On touch down, the manager hides the popup view and shows the icon,
 * which is then centred on the finger's raw screen position. onShow uses dragEnd to choose the
 * docking side, and the other callbacks do nothing.
 */
package com.fennevo.mobile.common.manager;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.PopupCallback;

public class TopicFloatDragListener implements PopupCallback {

    private final TopicFloatManager floatManager;

    public TopicFloatDragListener(TopicFloatManager floatManager) {
        this.floatManager = floatManager;
    }

    @Override
    public void onTouchDown(@NonNull View view, @NonNull MotionEvent event) {
        floatManager.showDragIcon();
        // Subtracting half the icon size centres the icon on the finger. For example, with
        // iconSize 200 and a raw x of 500, translationX becomes 400.
        float x = event.getRawX() - floatManager.iconSize / 2F;
        float y = event.getRawY() - floatManager.iconSize / 2F;
        floatManager.dragIcon.setTranslationX(x);
        floatManager.dragIcon.setTranslationY(y);
    }

    @Override
    public void onTouchUp(@NonNull View view, @NonNull MotionEvent event) {
    }

    @Override
    public void onClick(@NonNull View view) {
    }

    @Override
    public void onLongClick(@NonNull View view) {
    }

    @Override
    public void onShow(@NonNull View view, boolean scrollStart, int dragEnd) {
        Log.e("topic", "dragEnd: " + dragEnd);
        // Values above 10 dock right and values of 10 or less dock left; for example, 11 goes
        // right and 10 goes left.
        if (dragEnd > 10) {
            floatManager.dockRight();
        } else {
            floatManager.dockLeft();
        }
    }

    @Override
    public void onConfirm(boolean isOk, @Nullable String inputText, @Nullable View view) {
    }

    @Override
    public void dismiss() {
    }
}
