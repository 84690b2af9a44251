package com.fennevo.mobile.common.widget.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向显示 visibleItems 行，中间一行为选中项；拖动、惯性滑动后对齐到整行。
 * 选中项变化时回调 OnItemSelectedListener。
 */
public class WheelView<T> extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private List<T> data = new ArrayList<>();
    private int visibleItems = 5;
    private float textSize;
    private float lineSpacing;
    private float textBoundaryMargin;
    private boolean showDivider;
    private float dividerHeight;
    private boolean autoFitTextSize;
    private boolean cyclic;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private int selectedPosition;
    private float offsetY;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textSize = toPx(16, true);
        lineSpacing = toPx(8, true);
        dividerHeight = toPx(1, true);
        dividerPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float toPx(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    public void setData(List<T> data) {
        scroller.forceFinished(true);
        this.data = data == null ? new ArrayList<>() : data;
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setTextSize(float textSize, boolean isDp) {
        this.textSize = toPx(textSize, isDp);
        requestLayout();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = toPx(lineSpacing, isDp);
        requestLayout();
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        this.textBoundaryMargin = toPx(margin, isDp);
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerHeight(float dividerHeight) {
        this.dividerHeight = dividerHeight;
        invalidate();
    }

    public void setDividerHeight(float dividerHeight, boolean isDp) {
        setDividerHeight(toPx(dividerHeight, isDp));
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setAutoFitTextSize(boolean autoFitTextSize) {
        this.autoFitTextSize = autoFitTextSize;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        offsetY = 0;
        selectedPosition = position;
        invalidate();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    private float itemHeight() {
        return textSize + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float maxWidth = getWidth() - textBoundaryMargin * 2;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (cyclic && !data.isEmpty()) {
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offsetY;
            String text = String.valueOf(data.get(index));
            textPaint.setTextSize(textSize);
            if (autoFitTextSize) {
                while (textPaint.measureText(text) > maxWidth && textPaint.getTextSize() > 1) {
                    textPaint.setTextSize(textPaint.getTextSize() - 1);
                }
            }
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? selectedTextColor : normalTextColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        if (showDivider) {
            dividerPaint.setStrokeWidth(dividerHeight);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastY = 0;
                if (Math.abs(velocity) < 50) {
                    snap();
                } else {
                    scroller.fling(0, 0, 0, velocity, 0, 0, -100000, 100000);
                    postInvalidateOnAnimation();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrY() - lastY);
            lastY = scroller.getCurrY();
            if (scroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void scrollBy(float dy) {
        float itemHeight = itemHeight();
        offsetY += dy;
        while (offsetY > itemHeight / 2) {
            if (!cyclic && selectedPosition == 0) {
                offsetY = Math.min(offsetY, itemHeight / 2);
                break;
            }
            offsetY -= itemHeight;
            selectedPosition = cyclic ? (selectedPosition - 1 + data.size()) % data.size() : selectedPosition - 1;
        }
        while (offsetY < -itemHeight / 2) {
            if (!cyclic && selectedPosition == data.size() - 1) {
                offsetY = Math.max(offsetY, -itemHeight / 2);
                break;
            }
            offsetY += itemHeight;
            selectedPosition = cyclic ? (selectedPosition + 1) % data.size() : selectedPosition + 1;
        }
        invalidate();
    }

    private void snap() {
        scroller.forceFinished(true);
        lastY = 0;
        offsetY = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
