package com.fennevo.mobile.kqd.component.widget.sideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of section titles beside a list. Touching an entry reports its title and
 * position and shows it in the overlay view; the list's scroll position highlights the entry in
 * view.
 */
public class SideIndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }

    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlayTextView;
    private OnIndexChangedListener onIndexChangedListener;
    private int currentIndex = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public SideIndexBar setOverlayTextView(TextView overlayTextView) {
        this.overlayTextView = overlayTextView;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) {
            indexItems.addAll(items);
        }
        currentIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * Highlights the entry of the section now at the top of the list.
     */
    public void setScrollPosition(int position) {
        if (position != currentIndex && position >= 0 && position < indexItems.size()) {
            currentIndex = position;
            invalidate();
        }
    }

    private float itemHeight() {
        return indexItems.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#2B7BF6") : Color.parseColor("#74829B"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            canvas.drawText(indexItems.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(VISIBLE);
                    overlayTextView.setText(indexItems.get(index));
                }
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexItems.get(index), index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
