/*
 * Draws a vertical letter index bar on a pill-shaped background and turns touches into index
 * selections. onSizeChanged splits the height into equal rows, itemHeight, one per entry of
 * indexItems, and onDraw and onTouchEvent both derive the same top padding from it. As a finger
 * moves, the row under it becomes selectedIndex, the optional hint view shows its text, and the
 * listener is told. On release or cancel the selection clears. Separately, currentLetter marks one
 * entry in the highlight colour; it can be set by touch, by setIndexItems or from list scrolling
 * through setScrollPosition.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.AttrRes;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.ViewUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BfSideIndexBar extends View {
    /**
     * Default entries: the first is "热" followed by "A" to "Z", 27 in all; initPaints copies them
     * into indexItems.
     */
    public static final String[] indexLetters = {"热", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Taken from getWidth in onSizeChanged and used by onDraw to centre each letter horizontally.
     */
    public int viewWidth;
    public List<String> indexItems;
    public Paint normalPaint;
    public Paint selectedPaint;
    public int selectedColor;
    public int normalColor;
    public float itemHeight = 0; // 每个字母条目的高度
    public int selectedIndex = -1; // 当前选中的索引
    public float offsetY = 0; // 垂直偏移量
    public int scrollPosition; // 列表同步滑动位置

    public OnIndexChangedListener listener; // 监听器用于处理索引变化事件
    public TextView hintView; // 提示框

    /**
     * Entry drawn with highlightPaint; onDraw matches it by string equality, not by position.
     */
    public String currentLetter = "";

    /**
     * Created in initPaints, but its size, colour and flags are set inside onDraw each time the
     * highlighted letter is drawn.
     */
    public Paint highlightPaint = null; // 当前字母高亮
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 背景画笔
    public int viewHeight; // 视图高度
    public int navigationBarHeight; // 导航栏高度


    public BfSideIndexBar(Context context) {
        this(context, null);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        indexItems = new ArrayList<>();
        indexItems.addAll(Arrays.asList(indexLetters));
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarTextSize, typedValue, true);
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarNormalTextColor, typedValue, true);
        // Colours come from fixed colour resources through ColorUtils4, not from the theme lookups
        // above.
        normalColor = ColorUtils4.getColor(context, ColorRes2.index_bar_normal);

        context.getTheme().resolveAttribute(AttrRes.cpIndexBarSelectedTextColor, typedValue, true);
        selectedColor = ColorUtils4.getColor(context, ColorRes2.index_bar_selected);

        highlightPaint = new Paint();
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Normal and selected paints share a 10sp text size, so switching paint changes only the
        // colour.
        normalPaint.setTextSize(ViewUtils2.INSTANCE.spToPx(10));
        normalPaint.setColor(normalColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(ViewUtils2.INSTANCE.spToPx(10));
        selectedPaint.setColor(selectedColor);

        backgroundPaint.setColor(ColorUtils4.getColor(context, ColorRes2.index_bar_background));
    }


    public BfSideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
        return this; // 支持链式调用
    }

    public BfSideIndexBar setHintView(TextView textView) {
        hintView = textView;
        return this; // 支持链式调用
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows use integer-sized heights, so a leftover strip remains; for example, height 550
        // with itemHeight 20 and 27 entries leaves 10, giving paddingTop 5.
        int totalTextHeight = (int) (getMeasuredHeight() - itemHeight * indexItems.size());
        int paddingTop = totalTextHeight / 2;

        Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();

        // 背景上下两端为半圆，圆心相对字母区域再下移一段距离
        int circleTop = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2) / 2 + paddingTop;

        // Two circles with a radius of half the width, at circleTop and mirrored from the bottom,
        // plus the rectangle between them form the rounded background.
        canvas.drawCircle(getMeasuredWidth() / 2, circleTop, getMeasuredWidth() / 2, backgroundPaint);
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() - circleTop, getMeasuredWidth() / 2, backgroundPaint);
        canvas.drawRect(0, circleTop, getMeasuredWidth(), getMeasuredHeight() - circleTop,backgroundPaint);

        // 绘制字母

        for (int i = 0; i < indexItems.size(); i++) {
            String s = indexItems.get(i);
            float x, y;
            Paint paint;

            // 与 currentLetter 相同的字母用高亮画笔绘制
            // i == selectedIndex，点选索引，使用选中画笔

            float extraPadding = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2);
            if (s.equals(currentLetter)) {
                highlightPaint.setTextSize(ViewUtils2.INSTANCE.spToPx(10)); // 设置文字大小
                highlightPaint.setColor(ColorUtils4.getColor(getContext(), ColorRes2.index_bar_selected)); // 设置颜色
                highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

                x = (viewWidth - highlightPaint.measureText(s)) / 2f;
                y = paddingTop + i * itemHeight + extraPadding;
                // The touch selection wins over the highlight when both point at the same row.
                paint = (i != selectedIndex) ? highlightPaint : selectedPaint;
            } else {
                x = (viewWidth - normalPaint.measureText(s)) / 2f;
                y = paddingTop + i * itemHeight + extraPadding;
                paint = (i != selectedIndex) ? normalPaint : selectedPaint;
            }

            canvas.drawText(s, x, y, paint);
        }


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth(); // 获取视图宽度

        // A height change of exactly navigationBarHeight is accepted as the new height; any other
        // change keeps the larger of the current and old heights, so the bar does not shrink.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            viewHeight = Math.max(getHeight(), oldh);
        }

        if (indexItems.size() > 0) {
            // Integer division: viewHeight 545 with 27 entries gives itemHeight 20 and offsetY
            // 2.5.
            itemHeight = viewHeight / indexItems.size(); // 计算每个字母条目的高度
            offsetY = (viewHeight - itemHeight * indexItems.size()) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Recomputes the same padding as onDraw, so touch rows line up with the drawn letters.
        int totalTextHeight = (int) (getMeasuredHeight() - itemHeight * indexItems.size());
        int paddingTop = totalTextHeight / 2;
        // 检查触摸点是否在有效范围内
        if ((event.getY() < paddingTop || event.getY() > getMeasuredHeight() - paddingTop)
                && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下事件
            case MotionEvent.ACTION_MOVE: // 移动事件
                float currentY = (event.getY() - paddingTop); // 触摸点调整后的 Y 坐标
                // Example: y 105 with paddingTop 5 and itemHeight 20 gives (105 - 5) / 20 = 5, the
                // "E" entry in the default list.
                int newSelectedIndex = (int) (currentY / itemHeight); // 计算当前选中的字母索引
                int totalItems = indexItems.size();

                // 确保索引在有效范围内
                if (newSelectedIndex < 0) {
                    newSelectedIndex = 0;
                } else if (newSelectedIndex >= totalItems) {
                    newSelectedIndex = totalItems - 1;
                }

                // 如果有新的选中索引并且与当前索引不同，进行更新
                if (listener != null && (newSelectedIndex >= 0 && newSelectedIndex < totalItems)) {
                    if (newSelectedIndex != selectedIndex) {
                        selectedIndex = newSelectedIndex; // 更新选中索引
                        if (hintView != null) {
                            hintView.setVisibility(VISIBLE); // 显示提示视图
                            hintView.setText(indexItems.get(selectedIndex)); // 更新提示文本
                        }
                        listener.onIndexChanged(indexItems.get(selectedIndex), selectedIndex); // 通知监听器索引变化
                        invalidate(); // 重绘视图
                    }
                }
                // Set on every DOWN or MOVE without its own invalidate, so the highlight appears
                // at the next redraw.
                currentLetter = indexItems.get(newSelectedIndex);
                return true;
            case MotionEvent.ACTION_UP: // 抬起事件
            case MotionEvent.ACTION_CANCEL: // 取消事件
                // Setting -1 removes the selected colour from every row on the redraw below.
                selectedIndex = -1; // 重置选中索引
                if (hintView != null) {
                    hintView.setVisibility(GONE); // 隐藏提示视图
                }
                invalidate(); // 重绘视图
                break;
        }

        // Touches that passed the range check are consumed, including UP and CANCEL.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick(); // 调用父类的点击事件
    }

    public void setIndexItems(List<String> indexItemsList) {
        // A null or empty list is ignored and the old entries are kept. itemHeight is
        // recomputed from the last known viewHeight.
        if (indexItemsList == null || indexItemsList.size() == 0) {
            return;
        }
        this.indexItems.clear();
        this.indexItems.addAll(indexItemsList);
        // The highlight resets to the first new entry each time the list is replaced.
        currentLetter = indexItems.get(0);
        // Uses viewHeight from the last onSizeChanged; before the first layout it is 0, so
        // itemHeight becomes 0.
        itemHeight = viewHeight / indexItems.size();
        offsetY = (viewHeight - itemHeight * indexItems.size()) / 2;
        invalidate();
    }


    /**
     * 设置导航栏高度
     */
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
        // The position indexes indexItems directly, so it must lie between 0 and size minus 1, or
        // get throws.
        currentLetter = indexItems.get(this.scrollPosition);
        invalidate();
    }
}
