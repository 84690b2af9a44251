/*
 * Mutable settings for one popup: its type, anchor views, touch point, animation, background,
 * dismissal rules, offsets, size limits, container, content and listener. The constructor turns on
 * dismissal by back press and outside touch, blur and shadow backgrounds, keyboard adaptation,
 * touch-through, clipping to the screen and animation. It turns off destroy-on-dismiss, forced
 * dismissal and the light status bar, and leaves the anchors, animator, touch point and status
 * null. The Boolean fields are boxed, so callers may set them to null, which the primitive boolean
 * fields cannot hold.
 */
package com.app.mobile1;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class PopupInfo {
    public PopupType popupType = null;
    public Boolean isDismissOnBackPressed;
    public Boolean isDismissOnTouchOutside;
    public Boolean hasBlurBg;
    public Boolean hasShadowBg;
    public View atView;
    public View atViewFallback;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public PointF touchPoint;
    public Boolean isDestroyOnDismiss;
    public Boolean isKeyboardAdaptive;
    public Side popupStatus;
    public Boolean isForceDismiss;
    public Boolean isTouchThrough;
    public boolean isLightStatusBar;
    public boolean isClipToScreen;
    public boolean isAnimated;
    /**
     * Offsets and size limits start at the int default of 0.
     */
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public ViewGroup parentView;
    public PopupCallback contentView;
    public NoOpListener3 listener;

    public PopupInfo() {
        this.isDismissOnBackPressed = true;
        this.isDismissOnTouchOutside = true;
        this.hasBlurBg = true;
        this.hasShadowBg = true;
        this.atView = null;
        this.atViewFallback = null;
        this.popupAnimation = null;
        this.customAnimator = null;
        this.touchPoint = null;
        this.isDestroyOnDismiss = false;
        this.isKeyboardAdaptive = true;
        this.popupStatus = null;
        this.isForceDismiss = false;
        this.isTouchThrough = true;
        this.isLightStatusBar = false;
        this.isClipToScreen = true;
        this.isAnimated = true;
    }

    public View getAtView() {
        return this.atView;
    }

    @Override
    public String toString() {
        // Only a subset of the fields is printed. Blur background, offsets, the anchor fallback,
        // parent, content and listener are left out.
        return "PopupInfo{popupType=" + this.popupType + ", isDismissOnBackPressed=" + this.isDismissOnBackPressed + ", isDismissOnTouchOutside=" + this.isDismissOnTouchOutside + ", hasShadowBg=" + this.hasShadowBg + ", atView=" + this.atView + ", popupAnimation=" + this.popupAnimation + ", customAnimator=" + this.customAnimator + ", touchPoint=" + this.touchPoint + ", maxWidth=" + this.maxWidth + ", maxHeight=" + this.maxHeight + '}';
    }
}
