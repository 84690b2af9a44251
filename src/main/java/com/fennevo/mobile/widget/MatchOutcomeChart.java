/*
 * Draws a list of icons in one or two rows of at most ten each, spreading each row across the
 * view's full width. Icons are given as IconProvider ids, which are looked up in the drawables map
 * at draw time, falling back to the default drawable. setIcons or setStringIcons replaces the
 * list. updateRects rebuilds the iconRects array whenever its length no longer matches the icon
 * count, and layoutIcons fills it row by row, recursing for each further row. onSizeChanged clears
 * the array so the next onDraw lays out again for the new width.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.app.mobile1.StyleableRes;
import com.app.mobile1.Logger2;
import com.app.mobile1.ResourceIds5;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排一排排列图标的View
 * 其中一排最多10个显示，根据视图宽度自动计算图标的间距
 */
public class MatchOutcomeChart extends View {
    /**
     * Current icons; non-null after construction because initAttributes assigns the placeholder
     * list.
     */
    public List<IconProvider> icons;
    /**
     * One bounds rect per icon, index-aligned with icons; null means a layout is still owed.
     */
    public Rect[] iconRects;
    /**
     * Placeholder list of two entries with id -1, shown when no icons are set.
     */
    public List<IconProvider> defaultIcons;
    /**
     * Radius in pixels; overwritten during construction by half of the icon_size attribute.
     */
    public float iconRadius = 12;
    public int lineSpace = 10;
    public Drawable defaultDrawable;
    /**
     * Maps icon ids to drawables; an id with no entry is drawn with defaultDrawable.
     */
    public final SparseArray<Drawable> drawables = new SparseArray<>();

    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Id under which the default drawable is registered, and the id of every placeholder icon.
     */
    public static int defaultIconId(){
        return -1;
    }

    /**
     * Registers or replaces the drawable for an id; it shows at the next draw, since nothing here
     * invalidates the view.
     */
    public void putDrawable(int id,@DrawableRes int drawableId){
        Resources resources = getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        drawables.put(id, drawable);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, StyleableRes.MatchOutcomeChart);
        int defaultIconResId = typedArray.getResourceId(
                StyleableRes.MatchOutcomeChart_default_icon, ResourceIds5.joz);
        defaultDrawable = ResourcesCompat.getDrawable(getResources(), defaultIconResId, null);
        // icon_size is a diameter, so a 24 px size gives a 12 px radius; the default of 8 gives 4.
        int iconSize = typedArray.getDimensionPixelOffset(StyleableRes.MatchOutcomeChart_icon_size, 8);
        iconRadius = iconSize / 2f;
        // Registering the default under -1 before the placeholders are created lets each
        // placeholder resolve to it directly.
        drawables.put(defaultIconId(), defaultDrawable);
        initDefaultIcons();
        this.icons = this.defaultIcons;
        lineSpace = typedArray.getDimensionPixelOffset(StyleableRes.MatchOutcomeChart_line_space, 10);
        typedArray.recycle();
    }

    public final void initDefaultIcons(){
        defaultIcons = new ArrayList<>(3);
        for (int i = 0; i < 2; i++) {
            defaultIcons.add(MatchOutcomeChart::defaultIconId);
        }
    }

    private int parseIcon(String icon){
        return parseInt(icon);
    }

    /**
     * Returns the trimmed string as an int, or -123 for null, empty or non-numeric text; -123 has
     * no drawable unless putDrawable registered one, so such icons fall back to the default
     * drawable.
     */
    public int parseInt(String icon){
        final int defaultId = -123;
        if (!TextUtils.isEmpty(icon)) {
            try {
                return Integer.parseInt(icon.trim());
            } catch (NumberFormatException e) {
                return defaultId;
            }
        }
        return defaultId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // updateRects lays out again when needed; in either branch the rects are drawn only if
        // they exist, and they stay null while the width is unknown.
        if (!updateRects()) {
            if (iconRects != null) {

                int length = icons.size();
                for (int i = 0 ; i < length ; i++) {
                    IconProvider iconProvider = icons.get(i);
                    // getId runs on every draw, so string icons are parsed again each time.
                    Drawable drawable = drawables.get(iconProvider.getId());
                    if (drawable == null) {
                        drawable = defaultDrawable;
                    }
                    if(drawable != null){
                        Rect rect = iconRects[i];
                        drawable.setBounds(rect);
                        drawable.draw(canvas);
                    }
                }

            }
        } else {
            if (iconRects != null) {

                int length = icons.size();
                for (int i = 0 ; i < length ; i++) {
                    IconProvider iconProvider = icons.get(i);
                    Drawable drawable = drawables.get(iconProvider.getId());
                    if (drawable == null) {
                        drawable = defaultDrawable;
                    }
                    if(drawable != null){
                        drawable.setBounds(iconRects[i]);
                        drawable.draw(canvas);
                    }

                }

            }
        }
    }

    /**
     * Re-lays out only when the array is missing or the icon count changed. A new width clears
     * the array in onSizeChanged, so the rects follow it.
     */
    public final boolean updateRects(){
        int iconCount = icons.size();
        if (iconRects == null || iconRects.length != iconCount) {
            this.iconRects = new Rect[iconCount];
            // Starts at row 1 with no top offset; layoutIcons may set the array back to null when
            // the width is unknown, which onDraw checks.
            layoutIcons(iconCount, 0, 1);
            return true;
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing forces updateRects to rebuild the rects for the new width on the next draw.
        iconRects = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredWidth, measuredHeight;
        measuredWidth = width;
        // Wrap-content height: one row is 2r, and more than ten icons need two rows plus
        // lineSpace, so r 12 and lineSpace 10 give 24 or 58. An exact spec keeps the parent's
        // height.
        if(mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED){
            measuredHeight = icons.size() > 10 ? (int) (iconRadius*4 + lineSpace) : (int) (iconRadius*2);
        }else {
            measuredHeight = height;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setStringIcons(List<String> icons){
        // Null or empty input restores the two placeholders.
        if(icons == null || icons.size() == 0){
            setIcons(defaultIcons);
        }else{
            List<IconProvider> iconProviders = new ArrayList<>(icons.size());
            for (String icon : icons) {
                // The string is parsed lazily through parseIcon each time the id is read.
                iconProviders.add(()-> parseIcon(icon));
            }
            setIcons(iconProviders);
        }
    }

    public void setIcons(List<IconProvider> icons){
        this.icons = icons;
        // Only a change in icon count can alter the row count, so the height is reconciled just
        // then; a measured height of 0 means the view is not yet measured and is left to
        // onMeasure.
        if(updateRects()){
            int measuredHeight = getMeasuredHeight();
            int goalHeight = (int) (this.icons.size() > 10 ? iconRadius*4 + lineSpace : iconRadius*2);
            if(measuredHeight != 0 && goalHeight != 0 && measuredHeight != goalHeight){
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = goalHeight;
                setLayoutParams(params);
            }
        }
        invalidate();
    }

    /**
     * Fills iconRects from index (line-1)*10 onward for iconCount icons placed at paddingTop; the
     * array must already be sized for all icons.
     */
    public final void layoutIcons(int iconCount, float paddingTop, int line){
        int measuredWidth = getMeasuredWidth();
        if(measuredWidth <= 0){
            Logger2.error("未获取到宽度数据");
            // 宽度未就绪时清空，等下次绘制时重新计算
            this.iconRects = null;
            return;
        }

        int MAX_LINE = 10;
        // Centres run from r to width-r, so the outer icons touch the view's edges.
        float realWidth = measuredWidth - iconRadius*2;
        int start = (line-1)*MAX_LINE;
        // A single icon is centred horizontally instead, since spacing over count-1 gaps would
        // divide by zero.
        if(iconCount == 1){
            float cx = measuredWidth/2f;
            float cy = paddingTop + iconRadius;
            Rect rect = new Rect(
                    (int) (cx-iconRadius),
                    (int) (cy-iconRadius),
                    (int) (cx+iconRadius),
                    (int) (cy+iconRadius)
            );
            this.iconRects[start+iconCount-1] = rect;
        }else{
            if(iconRadius == 0){
                Logger2.error("绘制失败，未成功获取图标半径");
                return;
            }
            int excess = 0;
            float partWidth;
            int arrayCount;
            if(iconCount > MAX_LINE){
                // Example: width 300 and r 12 give realWidth 276; with 13 icons, ten go here 30.67
                // px apart, and the remaining three go to row 2 at 276/2 = 138 px apart, with
                // centres 12, 150 and 288.
                partWidth = realWidth/(MAX_LINE-1);
                arrayCount = MAX_LINE;
                excess = iconCount - MAX_LINE;
            }else{
                partWidth = realWidth/(iconCount-1);
                arrayCount = iconCount;
            }
            // With zero icons this loop runs zero times and the array stays empty.
            for (int i = 0; i < arrayCount; i++) {
                float cx = partWidth*i + iconRadius;
                float cy = paddingTop + iconRadius;
                Rect rect = new Rect(
                        (int) (cx-iconRadius),
                        (int) (cy-iconRadius),
                        (int) (cx+iconRadius),
                        (int) (cy+iconRadius)
                );
                this.iconRects[start+i] = rect;
            }
            if(excess != 0){
                // Each row is offset by one icon height plus lineSpace, so row 2 starts at
                // (24+10)*1 = 34 px when r is 12.
                float nextPaddingTop = (iconRadius*2 + lineSpace) * line;
                layoutIcons(excess, nextPaddingTop, line+1);
            }
        }
    }

    /**
     * Supplies the key used to look up an icon's drawable in drawables.
     */
    public interface IconProvider {
        /**
         * @return 图标对应的id，用于查找Drawable
         */
        int getId();
    }
}
