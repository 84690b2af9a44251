package com.app.mobile.main.widget.viewdrag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel that slides up over the main content. The first child is the main content, the second
 * the panel: collapsed, panelHeight of the panel shows at the bottom; expanded, it covers the
 * layout. The panel is dragged by touch or set through setPanelState; listeners (addPanelSlideListener) hear every
 * slide offset (0 collapsed to 1 expanded) and every state change. While the panel is open, the
 * main content is dimmed, and a tap on it goes to the fade click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /** Panel states. */
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    /** Hears the panel slide and change state. */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public int panelHeight;
    public int shadowHeight;
    public float slideOffset;
    public PanelState panelState = PanelState.COLLAPSED;
    public final List<PanelSlideListener> listeners = new ArrayList<>();
    public OnClickListener fadeOnClickListener;
    public final Paint fadePaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final int touchSlop;
    public float downY;
    public float downOffset;
    public boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fadePaint.setColor(0x99000000);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        invalidate();
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == PanelState.EXPANDED) {
            setSlideOffset(1f);
        } else if (state == PanelState.COLLAPSED) {
            setSlideOffset(0f);
        }
        setState(state);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** The panel's top while it is at offset. */
    public int panelTop(float offset) {
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
        return (int) (collapsedTop - offset * (collapsedTop - getPaddingTop()));
    }

    public void setSlideOffset(float offset) {
        slideOffset = Math.max(0f, Math.min(1f, offset));
        requestLayout();
        invalidate();
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelSlide(getPanel(), slideOffset);
        }
    }

    public void setState(PanelState state) {
        PanelState previous = panelState;
        panelState = state;
        if (previous != state) {
            for (PanelSlideListener listener : new ArrayList<>(listeners)) {
                listener.onPanelStateChanged(getPanel(), previous, state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int panelTop = panelTop(slideOffset);
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == getChildAt(0) && slideOffset > 0f) {
            fadePaint.setAlpha((int) (0x99 * slideOffset));
            canvas.drawRect(0, 0, getWidth(), panelTop(slideOffset), fadePaint);
        }
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View panel = getPanel();
        if (panel != null && shadowHeight > 0 && panel.getVisibility() == VISIBLE) {
            int top = panel.getTop();
            shadowPaint.setShader(new LinearGradient(0, top - shadowHeight, 0, top, Color.TRANSPARENT, 0x33000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, top - shadowHeight, getWidth(), top, shadowPaint);
        }
    }

    public boolean isOnPanel(float y) {
        View panel = getPanel();
        return panel != null && panel.getVisibility() == VISIBLE && panelHeight > 0 && y >= panel.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                dragging = false;
                // A tap on the dimmed content belongs to this layout, not to the content.
                return slideOffset > 0f && !isOnPanel(ev.getY());
            case MotionEvent.ACTION_MOVE:
                if (isOnPanel(downY) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isOnPanel(downY) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                float range = panelTop(0f) - panelTop(1f);
                if (dragging && range > 0) {
                    setSlideOffset(downOffset + (downY - ev.getY()) / range);
                    setState(PanelState.DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (fadeOnClickListener != null && slideOffset > 0f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    fadeOnClickListener.onClick(this);
                }
                return true;
            default:
                return true;
        }
    }
}
