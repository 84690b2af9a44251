/*
 * Builds the enter and exit animators for a popup shown through a WindowManager, from its view,
 * window layout parameters and placement.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

public interface PopupAnimator {
    Animator createEnterAnimator(View view, WindowManager.LayoutParams layoutParams, WindowManager windowManager, PopupPlacement popupPlacement);

    Animator createExitAnimator(View view, WindowManager.LayoutParams layoutParams, WindowManager windowManager, PopupPlacement popupPlacement);
}
