/*
 * Holds shared popup style values as mutable statics, plus a fluent builder that fills one
 * PopupInfo. Each setter writes a single PopupInfo field and returns the builder for chaining.
 * attachOptions sets the popup type from the view's class and hands this same PopupInfo object to
 * the view, so later setter calls on the builder still reach that popup. watchTouch records touch
 * coordinates from a view into the same object.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.fennevo.mobile.common.widget.xpopup.BottomPopupView;
import com.fennevo.mobile.common.widget.xpopup.core.AttachPopupView;
import com.fennevo.mobile.common.widget.xpopup.core.BasePopupView;
import com.fennevo.mobile.common.widget.xpopup.core.CenterPopupView;
import com.fennevo.mobile.common.widget.xpopup.core.ImageViewerPopupView;
import com.fennevo.mobile.common.widget.xpopup.core.PositionPopupView;

public class PopupConstants {
    /**
     * Returns the static as it is now, so an assignment to SHADOW_COLOR elsewhere changes what
     * later callers get.
     */
    public static int getShadowColor() {
        return SHADOW_COLOR;
    }

    /**
     * The ARGB hex has alpha 0x9a, which is 154 of 255 or about 60% opaque black.
     */
    public static int SHADOW_COLOR = Color.parseColor("#9a000000");

    public static int getMaxWidth() {
        return MAX_WIDTH;
    }

    public static int MAX_WIDTH = 360;

    public static int DARK_BG_COLOR = Color.parseColor("#121212");
    /**
     * Alpha 0x55 is 85 of 255, about a third opaque, so it is lighter than SHADOW_COLOR.
     */
    public static int LIGHT_SHADOW_COLOR = Color.parseColor("#55000000");

    public static class PopupBuilder {
        public PopupBuilder(Context context) {
            this.context = context;
        }

        public Context context;
        /**
         * Created once for each builder, so every setter and attachOptions work on this one
         * instance.
         */
        public final PopupInfo popupInfo = new PopupInfo();

        /**
         * The value goes to popupInfo.hasShadowBg. hasBlurBg on PopupInfo is written by
         * hasBlurBg(...).
         */
        public PopupBuilder hasShadowBg(Boolean hasBg) {
            popupInfo.hasShadowBg = hasBg;
            return this;
        }

        public PopupBuilder autoDismiss(boolean autoDismiss) {
            // The flag is stored in popupInfo.isTouchThrough.
            popupInfo.isTouchThrough = autoDismiss;
            return this;
        }

        public PopupBuilder hasBlurBg(Boolean hasBlurBg) {
            popupInfo.hasBlurBg = hasBlurBg;
            return this;
        }

        /**
         * The int argument goes into popupInfo.maxWidth.
         */
        public PopupBuilder setGravityOffset(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        /**
         * The value is written to popupInfo.offsetY.
         */
        public PopupBuilder setDuration(int duration) {
            popupInfo.offsetY = duration;
            return this;
        }

        /**
         * The Side value is stored as popupInfo.popupStatus.
         */
        public PopupBuilder setAnimator(Side animatorStyle) {
            popupInfo.popupStatus = animatorStyle;
            return this;
        }

        public PopupBuilder setPopupType(PopupType popupType) {
            popupInfo.popupType = popupType;
            return this;
        }

        /**
         * The two overloads are chosen by argument type: a PopupCallback is kept as contentView
         * and a NoOpListener3 as listener.
         */
        public PopupBuilder setListener(PopupCallback contentView) {
            popupInfo.contentView = contentView;
            return this;
        }

        public PopupBuilder setListener(NoOpListener3 listener) {
            popupInfo.listener = listener;
            return this;
        }

        public PopupBuilder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public BasePopupView attachOptions(BasePopupView pop) {
            // The checks run in order and the first matching class wins. A view of none of these
            // classes keeps whatever popupType the builder already holds.
            if (pop instanceof CenterPopupView) {
                setPopupType(PopupType.Center);
            } else if (pop instanceof BottomPopupView) {
                setPopupType(PopupType.Bottom);
            } else if (pop instanceof AttachPopupView) {
                setPopupType(PopupType.AttachView);
            } else if (pop instanceof ImageViewerPopupView) {
                setPopupType(PopupType.ImageViewer);
            } else if (pop instanceof PositionPopupView) {
                setPopupType(PopupType.Position);
            }
            // The type is set before this assignment, so the view receives it. Any PopupInfo the
            // view had is replaced.
            pop.popupInfo = popupInfo;
            return pop;
        }

        public PopupBuilder watchTouch(final View attachView) {
            // atViewFallback is set at once, while touchPoint is filled in only when touch events
            // arrive.
            popupInfo.atViewFallback = attachView;
            // setOnTouchListener replaces any touch listener the view already had.
            attachView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A new point is taken on every ACTION_DOWN, or on the first event of any kind
                    // if none was recorded yet. Later moves and ups keep the down point. Raw
                    // coordinates are relative to the screen, not to the view.
                    if (popupInfo.touchPoint == null || motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                        popupInfo.touchPoint = new PointF(motionEvent.getRawX(), motionEvent.getRawY());
                    // Returning false leaves the event unconsumed, so the view's own touch and
                    // click handling still runs.
                    return false;
                }
            });
            return this;
        }
    }
}
