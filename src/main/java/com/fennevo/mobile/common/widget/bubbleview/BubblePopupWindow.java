/*
 * Positions a popup window next to an anchor view and points a Bubble's arrow at that anchor.
 * showAtAnchor measures the content and reads the anchor's rectangle, then passes both to the
 * static computeLayout. computeLayout fills a Placement with gravity, x/y offsets, available
 * width, animation style and arrow settings. The window applies those settings to itself and to
 * the bubble, then calls showAtLocation. The window closes on an outside touch, a click on the
 * content or a delayed task posted on a main-looper Handler, and the dismiss override always
 * cancels that pending task.
 */
package com.fennevo.mobile.common.widget.bubbleview;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app.mobile1.DensityUtils;
import com.app.mobile1.DimenUtils;
import com.app.mobile1.StyleRes2;

@SuppressLint("RtlHardcoded")
public class BubblePopupWindow extends PopupWindow {

    public Bubble bubble;
    /**
     * Gap kept between the popup and the screen edges: 2dp converted to pixels. It also shrinks
     * the measuring limits in showAtAnchor and the width available for the content.
     */
    public int margin = DensityUtils.dp2px(2.0F);

    /**
     * Passed to the bubble through setArrowPosDelta on every showAtAnchor, so a change takes
     * effect at the next show.
     */
    public int arrowPosDelta = 0;
    /**
     * Auto-dismiss delay in milliseconds, stored by scheduleDismiss. showAtAnchor's own dismiss
     * call clears the pending task, so showAtAnchor re-arms any positive value at the end of each
     * show.
     */
    public long dismissDelay = 0;

    /**
     * Bound to the main looper, so dismissTask runs on the UI thread whichever thread called
     * scheduleDismiss.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * Output of computeLayout. Gravity and the two offsets go straight to showAtLocation, width
     * caps the window when the content is wider, and the remaining fields configure the animation
     * and the bubble arrow. It is an inner (non-static) class, so it is created from a
     * BubblePopupWindow instance, as showAtAnchor does.
     */
    public class Placement {
        public int gravity;
        public int xOffset;
        public int yOffset;

        //available width for the content
        public int width;

        //for animation
        public int animationStyle;

        //for arrow
        public Bubble.ArrowDirection arrowDirection;
        public Bubble.ArrowPosPolicy arrowPosPolicy;
    }

    /**
     * Builds a wrap-content window and rejects a null bubble before any other setup. contentView
     * must be non-null because setContentClickDismiss installs a click listener on it.
     */
    public BubblePopupWindow(View contentView, Bubble bubble) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (null == bubble) {
            throw new NullPointerException("Bubble can not be null");
        }
        this.bubble = bubble;

        // Fully transparent background, so the window adds nothing visible around the content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchDismissable(true);
        setContentClickDismiss(true);
    }


    /**
     * Maps an arrow direction to a window animation style. None matches no case and keeps
     * AnimationArrowNone.
     */
    public static int getAnimationStyle(Bubble.ArrowDirection direction) {
        int animStyle = StyleRes2.AnimationArrowNone;
        switch (direction) {
            case Down:
                animStyle = StyleRes2.AnimationArrowDown;
                break;
            case Up:
                animStyle = StyleRes2.AnimationArrowUp;
                break;
            case Left:
                animStyle = StyleRes2.AnimationArrowLeft;
                break;
            case Right:
                animStyle = StyleRes2.AnimationArrowRight;
                break;
        }

        return animStyle;
    }

    /**
     * Extra height that computeVerticalPosition adds to the screen height, taken from
     * DimenUtils.getNavigationBarHeight for the anchor's context.
     */
    public static int getWindowOffset(View target) {
        return DimenUtils.INSTANCE.getNavigationBarHeight(target.getContext());
    }


    /**
     * Fills placement in a fixed order: arrow and animation from the alignment, gravity reset to
     * 0, then horizontal position, available width and vertical position. The horizontal and
     * vertical steps OR their gravity bits into the same field, so the reset must come first and
     * both steps must write into the same placement.
     */
    public static void computeLayout(int screenWidth, int screenHeight, int windowHeightOffset,
                               Rect targetRect, int contentWidth, int contentHeight,
                               AnchorAlignment alignment, int xOffset, int yOffset, int windowMargin, Placement placement) {

        placement.arrowDirection = alignment.getArrowDirection();
        placement.animationStyle = BubblePopupWindow.getAnimationStyle(placement.arrowDirection);

        placement.gravity = 0;

        BubblePopupWindow.computeHorizontalPosition(screenWidth, targetRect, contentWidth,
                alignment, xOffset, windowMargin, placement);

        BubblePopupWindow.computeHorizontalOffset(screenWidth, targetRect, alignment,
                xOffset, windowMargin,  placement);

        BubblePopupWindow.computeVerticalPosition(screenHeight, windowHeightOffset, targetRect,
                alignment, yOffset, placement);

        // For an arrow on the top or bottom edge the horizontal alignment picks the policy; for a
        // left or right arrow the vertical alignment does. Inside-begin alignments map to
        // SelfBegin, inside-end alignments to SelfEnd, and every other case, including direction
        // None, maps to TargetCenter.
        switch (placement.arrowDirection) {
            case Up:
            case Down:
                switch (alignment.getHorizontalAlign()) {
                    case AnchorAlignment.ALIGN_INSIDE_LEFT:
                        placement.arrowPosPolicy = Bubble.ArrowPosPolicy.SelfBegin;
                        break;
                    case AnchorAlignment.ALIGN_INSIDE_RIGHT:
                        placement.arrowPosPolicy = Bubble.ArrowPosPolicy.SelfEnd;
                        break;
                    case AnchorAlignment.HORIZON_CENTER:
                    case AnchorAlignment.TO_LEFT_OF:
                    case AnchorAlignment.TO_RIGHT_OF:
                    default:
                        placement.arrowPosPolicy = Bubble.ArrowPosPolicy.TargetCenter;
                        break;
                }
                break;
            case Left:
            case Right:
                switch (alignment.getVerticalAlign()) {
                    case AnchorAlignment.ALIGN_INSIDE_TOP:
                        placement.arrowPosPolicy = Bubble.ArrowPosPolicy.SelfBegin;
                        break;
                    case AnchorAlignment.ALIGN_INSIDE_BOTTOM:
                        placement.arrowPosPolicy = Bubble.ArrowPosPolicy.SelfEnd;
                        break;
                    case AnchorAlignment.VERTICAL_CENTER:
                    case AnchorAlignment.ABOVE:
                    case AnchorAlignment.BELOW:
                    default:
                        placement.arrowPosPolicy = Bubble.ArrowPosPolicy.TargetCenter;
                        break;
                }
                break;
            default:
                placement.arrowPosPolicy = Bubble.ArrowPosPolicy.TargetCenter;
        }
    }

    /**
     * Computes the maximum width available to the popup content.
     */
    public static void computeHorizontalOffset(int screenWidth, Rect targetRect, AnchorAlignment anchorAlignment,
                                         int hOffset, int margin,  Placement placement) {
        int width = 0;

        // The width is the room from the anchor's reference edge to the far screen edge, minus
        // hOffset and margin. Example: screenWidth 1080, targetRect.left 800, hOffset 10 and
        // margin 6 with TO_LEFT_OF give 800 - 10 - 6 = 784. HORIZON_CENTER ignores hOffset and
        // subtracts margin on both sides.
        switch (anchorAlignment.getHorizontalAlign()) {
            case AnchorAlignment.HORIZON_CENTER:
                width = screenWidth - margin * 2;
                break;
            case AnchorAlignment.TO_LEFT_OF:
                width = targetRect.left - hOffset - margin;
                break;
            case AnchorAlignment.TO_RIGHT_OF:
                width = (screenWidth - targetRect.right) - hOffset - margin;
                break;
            case AnchorAlignment.ALIGN_INSIDE_LEFT:
                width = (screenWidth - targetRect.left) - hOffset - margin;
                break;
            case AnchorAlignment.ALIGN_INSIDE_RIGHT:
                width = targetRect.right - hOffset - margin;
                break;
            // Unknown alignment value: placement.width keeps its previous value.
            default:
                return;
        }

        placement.width = width;
    }

    /**
     * Computes the horizontal gravity and x offset of the popup.
     */
    public static void computeHorizontalPosition(int screenWidth, Rect targetRect, int contentWidth,
                                           AnchorAlignment anchorAlignment, int hOffset, int margin, Placement placement) {
        int xOffset = 0;

        switch (anchorAlignment.getHorizontalAlign()) {

            case AnchorAlignment.HORIZON_CENTER://与anchor 中心对齐 上下边
                //居于中心，则计算是居左、居右、居中对齐。并尽量atcenter
                int threshold = contentWidth / 2 + margin;
                // The popup can center on the anchor only if half its width plus margin fits on
                // both sides of the anchor's center. Example: screenWidth 1080, contentWidth 400
                // and margin 6 give a threshold of 206. A centerX of 100 is under 206, so the
                // popup is pinned left with xOffset 6. A centerX of 1000 leaves 80 on the right,
                // so it is pinned right. A centerX of 700 centers it with xOffset 700 - 540 = 160.
                if (targetRect.centerX() < threshold) {//居左
                    placement.gravity = placement.gravity | Gravity.LEFT;
                    xOffset = margin;

                } else if (screenWidth - targetRect.centerX() < threshold) {//居右
                    placement.gravity = placement.gravity | Gravity.RIGHT;
                    xOffset = margin;
                } else {
                    // Assigned rather than OR-ed. This holds only because computeLayout has just
                    // reset gravity to 0. With CENTER_HORIZONTAL, the offset is measured from the
                    // screen's middle.
                    placement.gravity = Gravity.CENTER_HORIZONTAL;
                    xOffset = targetRect.centerX() - screenWidth / 2;
                }

                break;

            case AnchorAlignment.TO_LEFT_OF://anchor外部，左侧
                placement.gravity = placement.gravity | Gravity.RIGHT;
                // With RIGHT gravity the x offset counts from the right screen edge, so the
                // window's right edge sits hOffset to the left of the anchor's left edge. Example:
                // screenWidth 1080, left 800 and hOffset 10 give 290.
                xOffset = (screenWidth - targetRect.left) + hOffset;

                break;
            case AnchorAlignment.TO_RIGHT_OF://anchor外部，右侧
                placement.gravity = placement.gravity | Gravity.LEFT;
                // With LEFT gravity the offset counts from the left edge, so the window starts
                // hOffset to the right of the anchor's right edge.
                xOffset = targetRect.right + hOffset;

                break;
            case AnchorAlignment.ALIGN_INSIDE_LEFT://anchor内部，左对齐
                placement.gravity = placement.gravity | Gravity.LEFT;
                xOffset = targetRect.left + hOffset;

                break;
            case AnchorAlignment.ALIGN_INSIDE_RIGHT://anchor内部，右对齐
                placement.gravity = placement.gravity | Gravity.RIGHT;
                // The offset again counts from the right edge: the window's right edge lines up
                // with the anchor's right edge, then moves hOffset further left.
                xOffset = (screenWidth - targetRect.right) + hOffset;

                break;
            // Unknown alignment value: gravity and placement.xOffset stay unchanged.
            default:
                return;
        }

        placement.xOffset = xOffset;
    }

    /**
     * Computes the vertical gravity and y offset of the popup.
     */
    public static void computeVerticalPosition(int screenHeight, int windowOffset, Rect anchor, AnchorAlignment anchorAlignment,
                                         int vOffset, Placement placement) {
        int yOffset = 0;

        // Offsets for BOTTOM gravity count up from a bottom line taken as screenHeight +
        // windowOffset. Example for ABOVE: screenHeight 2000, windowOffset 100, anchor.top 500 and
        // vOffset 0 give 1600, which puts the window's bottom at the anchor's top.
        switch (anchorAlignment.getVerticalAlign()) {

            case AnchorAlignment.VERTICAL_CENTER:
                placement.gravity = placement.gravity | Gravity.CENTER_VERTICAL;
                // With center gravity the offset is relative to the screen's vertical middle, less
                // half of windowOffset. Example: centerY 1200, windowOffset 100 and screenHeight
                // 2000 give 1200 - 50 - 1000 = 150.
                yOffset = anchor.centerY() - windowOffset / 2 - screenHeight / 2;

                break;
            case AnchorAlignment.ABOVE://anchor外部，上方
                placement.gravity = placement.gravity | Gravity.BOTTOM;
                yOffset = (windowOffset + screenHeight) - anchor.top + vOffset;

                break;

            case AnchorAlignment.BELOW://anchor外部，下方
                placement.gravity = placement.gravity | Gravity.TOP;
                // With TOP gravity the window starts vOffset below the anchor's bottom edge.
                yOffset = anchor.bottom + vOffset;

                break;
            case AnchorAlignment.ALIGN_INSIDE_TOP://anchor内部，上对齐
                placement.gravity = placement.gravity | Gravity.TOP;
                yOffset = anchor.top + vOffset;

                break;
            case AnchorAlignment.ALIGN_INSIDE_BOTTOM://anchor内部，下对齐
                placement.gravity = placement.gravity | Gravity.BOTTOM;
                yOffset = (windowOffset + screenHeight) - anchor.bottom + vOffset;

                break;
            default:
                // Unknown alignment value: no vertical gravity bit is added and placement.yOffset
                // is left as it was.
                return;
        }

        placement.yOffset = yOffset;
    }


    /**
     * Returns the anchor's bounds in window coordinates from getLocationInWindow. computeLayout
     * compares these with the full display size read from Resources.getSystem().
     */
    public static Rect getLocationRect(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        return new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
    }

    @Override
    public void dismiss() {
        // Clears any pending auto-dismiss so it cannot fire later against a window that has been
        // shown again in the meantime.
        handler.removeCallbacks(dismissTask);
        super.dismiss();
    }

    /**
     * Replaces any pending auto-dismiss, and a delay of 0 or less only cancels it. The delay is
     * also stored for later showAtAnchor calls.
     */
    public void scheduleDismiss(long delay) {
        handler.removeCallbacks(dismissTask);

        dismissDelay = delay;

        if (dismissDelay > 0) {
            handler.postDelayed(dismissTask, dismissDelay);
        }
    }

    /**
     * Outside-touchable and focusable are switched together by the one flag.
     */
    public void setTouchDismissable(boolean canDismiss) {
        setOutsideTouchable(canDismiss);
        setFocusable(canDismiss);
    }

    /**
     * Replaces the content view's click listener: true installs one that dismisses the window,
     * false removes whatever listener is set, including one set elsewhere.
     */
    public void setContentClickDismiss(boolean contentClickDismiss) {
        View contentView = getContentView();
        if (contentClickDismiss) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            contentView.setOnClickListener(null);
        }
    }

    public void showAtAnchor(View anchor, AnchorAlignment alignment, int xOffset, int yOffset) {
        // Dismissing first means a second call while the window is showing places it again instead
        // of calling showAtLocation on a window that is already showing. It also clears any
        // pending auto-dismiss.
        dismiss();

        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        int windowHeightOffset = getWindowOffset(anchor);

        Rect targetRect = getLocationRect(anchor);


        int safeWidth = screenWidth - margin * 2;
        int safeHeight = screenHeight - margin * 2;

        View contentView = getContentView();
        // Measures with AT_MOST limits of the screen minus margin on each side, so contentWidth is
        // the wrapped size up to those limits.
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(safeWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(safeHeight, View.MeasureSpec.AT_MOST));
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();

        final Placement placement = new Placement();
        computeLayout(screenWidth, screenHeight, windowHeightOffset, targetRect,
                contentWidth, contentHeight, alignment, xOffset, yOffset, margin, placement);

        // Reset to wrap-content on every show because an earlier show may have fixed the width
        // below.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(placement.animationStyle);

        // Only narrows the window: content that fits within placement.width keeps wrapping.
        // Example: content 900 wide with 784 available gives a fixed width of 784.
        if (contentWidth > placement.width) {
            setWidth(placement.width);
        }

        // Copies the arrow settings from placement, the anchor and the current arrowPosDelta to
        // the bubble before the window is shown.
        bubble.setArrowDirection(placement.arrowDirection);
        bubble.setArrowPosPolicy(placement.arrowPosPolicy);
        bubble.setArrowTo(anchor);
        bubble.setArrowPosDelta(arrowPosDelta);

        showAtLocation(anchor, placement.gravity, placement.xOffset, placement.yOffset);
        // Re-arms auto-dismiss from the stored delay, because the dismiss call at the top cleared
        // it.
        if (dismissDelay > 0) {
            scheduleDismiss(dismissDelay);
        }
    }
}
