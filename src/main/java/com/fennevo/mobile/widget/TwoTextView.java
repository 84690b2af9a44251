/*
 * Custom view that draws two strings, stacked when orientation is vertical or side by side
 * otherwise, with up to two icons around one of the lines and an optional lock drawable. The
 * constructor reads every styled attribute, loads drawables and colors through loadDrawable and
 * loadColorStateList (skin helpers first, ContextCompat as fallback) and builds one TextPaint per
 * string. onMeasure fills text1Bounds and text2Bounds the first time, and onDraw reads them
 * without checks, so text changes go through setText1 or updateText2 to keep them current. lock
 * and unlock switch onDraw to the lock drawable, and refresh reloads every resource-backed
 * drawable and color from the stored IDs.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.ColorResolver;
import com.app.mobile1.SkinResources;
import com.app.mobile1.Refreshable;
import androidx.core.content.ContextCompat;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.StyleableRes;

/**
 * |  +-------------------+---------------+
 * |  | +---------------------------+     |
 * |  | |           Text1           |     |
 * |  | +---------------------------+     |
 * |  |           lineSpacing             |
 * |  | +---------------------------+     |
 * |  | |           Text Two        |     |
 * |  | +---------------------------+     |
 * |  |                                   |
 * |  +-----------------------------------+
 * |
 * <li>绘制两款文字</li>
 * <li>可设置图标</li>
 * <li>自身维护一个 lock 状态</li>
 */
public class TwoTextView extends View implements Refreshable {
    /**
     * Log tag used when loadTypeface fails.
     */
    public static final String TAG = TwoTextView.class.getName();
    /**
     * 在 text1 左侧
     */
    public static final int DRAWABLE_LOCATION_TEXT1 = 0;
    /**
     * 在 text2 左侧
     */
    public static final int DRAWABLE_LOCATION_TEXT2 = 1;
    /**
     * text居中
     */
    public static final int CENTER_MODE = 1;
    //-------------- 锁定 --------------
    /**
     * 中心锁定
     */
    public static final int LOCK_CENTER = 0;

    /**
     * 两个Drawable的项目
     */
    public static class DrawableSlot {
        /**
         * Kept so refresh can reload the drawable and the update methods can skip an unchanged ID;
         * 0 or -1 means no drawable.
         */
        @DrawableRes
        public int resId;
        /**
         * 将要显示的 drawable
         */
        public Drawable drawable;
        /**
         * 设置显示的宽高，如果宽或者高是-1或0则取 Drawable的宽高
         */
        public int width, height;
    }

    /**
     * 图标的位置
     */
    public int drawableLocation = DRAWABLE_LOCATION_TEXT2;
    /**
     * 两侧Drawable
     */
    public final DrawableSlot[] drawableSlots;
    /**
     * 文字1
     */
    public String text1;
    /**
     * 文字2
     */
    public String text2;

    /**
     * 文字1的颜色资源
     */
    @ColorRes
    public int textColorResId1;
    /**
     * 文字2的颜色资源
     */
    @ColorRes
    public int textColorResId2;

    /**
     * Sizes in pixels, as handed to Paint.setTextSize; the textSize1 and textSize2 attributes
     * replace them only when present.
     */
    public float textSize1 = 16.0f;
    public float textSize2 = 14.0f;

    /**
     * Only getDefaultColor is ever copied into the paints; null leaves the paint color as it was.
     */
    public ColorStateList textColor1;
    public ColorStateList textColor2;

    public Typeface typeface1;
    public Typeface typeface2;

    /**
     * One paint per string, so the two lines keep their own size, typeface and color.
     */
    public final TextPaint paint1;
    public final TextPaint paint2;

    /**
     * Stays null in the layout editor; setBackgroundResource and refresh check for null before
     * using it.
     */
    public SkinAttrHelper attrHelper;

    /**
     * Bounds from Paint.getTextBounds, relative to the baseline, so top is normally negative. Null
     * until onMeasure, setText1 or updateText2 fills them.
     */
    public Rect text1Bounds;
    public Rect text2Bounds;
    /**
     * 两个文字间隔的
     */
    public float lineSpacingExtra = 0;

    /**
     * Changed only by lock and unlock, which keep the enabled state in step with it.
     */
    public boolean locked = false;
    /**
     * 锁定模式
     */
    public int lockMode = LOCK_CENTER;

    /**
     * 锁定资源
     */
    public Drawable lockDrawable;
    /**
     * -1 when the lock attribute is absent; kept so setLockResourceId and refresh can reload the
     * drawable.
     */
    @DrawableRes
    public int lockResId;
    /**
     * 锁定的 图片width
     */
    public int lockWidth = -1;
    /**
     * 锁定的 图片height
     */
    public int lockHeight = -1;
    /**
     * text与drawable之间的间距
     */
    public int drawablePadding = 0;
    /**
     * 水平或者垂直
     */
    public int orientation = LinearLayout.VERTICAL;

    /**
     * 0 by default; only CENTER_MODE (1) switches onDraw to centering text and icons as one group.
     */
    public int centerMode = 0;

    /**
     * Constructor used by layout inflation; passes 0 as defStyleAttr.
     */
    public TwoTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created first because initDrawableSlot writes both entries, and onDraw and the update
        // methods later index them without null checks.
        drawableSlots = new DrawableSlot[2];
        // The layout editor gets sample strings; text1 and text2 attributes read below replace
        // them when set.
        if (isInEditMode()) {
            text1 = "2-1/3-1/4-1";
            text2 = "19.00";
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.TwoTextView);
        try {
            drawableLocation = a.getInt(StyleableRes.TwoTextView_drawable_location, drawableLocation);
            centerMode = a.getInt(StyleableRes.TwoTextView_center_mode, centerMode);
            orientation = a.getInt(StyleableRes.TwoTextView_android_orientation, orientation);
            // Read as whole pixels; the float default is cast to int to serve as the fallback.
            lineSpacingExtra = a.getDimensionPixelSize(StyleableRes.TwoTextView_android_lineSpacingExtra, (int) lineSpacingExtra);
            // 初始化当前项目中的左右 Drawable
            initDrawableSlot(0, a,
                    StyleableRes.TwoTextView_android_drawableStart,
                    StyleableRes.TwoTextView_drawableStart_width,
                    StyleableRes.TwoTextView_drawableStart_height);
            // Index 1 is the end-side icon, drawn after the text in onDraw; index 0 is drawn
            // before it.
            initDrawableSlot(1, a,
                    StyleableRes.TwoTextView_android_drawableEnd,
                    StyleableRes.TwoTextView_drawableEnd_width,
                    StyleableRes.TwoTextView_drawableEnd_height);
            // -1 marks an absent lock attribute; loadDrawable returns null for both -1 and 0.
            lockResId = a.getResourceId(StyleableRes.TwoTextView_lock, -1);
            drawablePadding = a.getDimensionPixelSize(StyleableRes.TwoTextView_drawablePadding, drawablePadding);
            lockMode = a.getInt(StyleableRes.TwoTextView_lock_mode, lockMode);
            // Loaded before the lock size is read so that a missing width or height can fall back
            // to the intrinsic size below.
            lockDrawable = loadDrawable(lockResId);
            lockWidth = a.getDimensionPixelSize(StyleableRes.TwoTextView_lock_width, lockWidth);
            lockHeight = a.getDimensionPixelSize(StyleableRes.TwoTextView_lock_height, lockHeight);
            // Each dimension falls back on its own: lock_width 24 with no lock_height gives 24 by
            // the drawable's intrinsic height.
            if (lockDrawable != null) {
                if (lockWidth == -1) lockWidth = lockDrawable.getIntrinsicWidth();
                if (lockHeight == -1) lockHeight = lockDrawable.getIntrinsicHeight();
            }
            textColorResId1 = a.getResourceId(StyleableRes.TwoTextView_textColor1, -1);
            textColor1 = loadColorStateList(textColorResId1);
            if (a.hasValue(StyleableRes.TwoTextView_text1)) {
                text1 = a.getString(StyleableRes.TwoTextView_text1);
            }
            if (a.hasValue(StyleableRes.TwoTextView_textSize1)) {
                // getDimensionPixelSize rounds to whole pixels, e.g. a 15.5px dimension becomes
                // 16.
                textSize1 = a.getDimensionPixelSize(StyleableRes.TwoTextView_textSize1, (int) textSize1);
            }
            // 第一个文本的字体
            typeface1 = loadTypeface(a, StyleableRes.TwoTextView_typeface1, StyleableRes.TwoTextView_textStyle1);
            if (a.hasValue(StyleableRes.TwoTextView_text2)) {
                text2 = a.getString(StyleableRes.TwoTextView_text2);
            }
            textColorResId2 = a.getResourceId(StyleableRes.TwoTextView_textColor2, -1);
            textColor2 = loadColorStateList(textColorResId2);
            if (a.hasValue(StyleableRes.TwoTextView_textSize2)) {
                textSize2 = a.getDimensionPixelSize(StyleableRes.TwoTextView_textSize2, (int) textSize2);
            }
            // By this point typeface1 is set, and loadTypeface derives style-only typefaces from
            // it.
            typeface2 = loadTypeface(a, StyleableRes.TwoTextView_typeface2, StyleableRes.TwoTextView_textStyle2);

            // Paints are built only after all attributes are read, because they take the size,
            // typeface and color resolved above.
            paint1 = new TextPaint();
            paint1.setTextSize(textSize1);
            paint1.setTypeface(typeface1);
            if (textColor1 != null) paint1.setColor(textColor1.getDefaultColor());

            paint2 = new TextPaint();
            paint2.setTextSize(textSize2);
            paint2.setTypeface(typeface2);
            if (textColor2 != null) paint2.setColor(textColor2.getDefaultColor());
            // Skin attribute handling is skipped in the layout editor, which leaves attrHelper
            // null.
            if (!isInEditMode()) {
                attrHelper = new SkinAttrHelper(this);
                attrHelper.loadFromAttributes(attrs, defStyleAttr);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a resource load throws.
            a.recycle();
        }
    }

    @NonNull
    private DisplayMetrics getDisplayMetricsOrSystem() {
        Context context = getContext();
        // Falls back to system display metrics when the view has no context.
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    /**
     * 如果 宽或高是 -1，则采样使用 drawable 的宽和高
     */
    public final void resolveIntrinsicSize(DrawableSlot slot) {
        // A null drawable leaves width and height as they are, so -1 stays -1.
        if (slot.drawable != null) {
            // Both -1 (attribute absent) and 0 mean use the intrinsic size, e.g. width 0 with a
            // 32px-wide icon becomes 32.
            if (slot.width == -1 || slot.width == 0) {
                slot.width = slot.drawable.getIntrinsicWidth();
            }
            if (slot.height == -1 || slot.height == 0) {
                slot.height = slot.drawable.getIntrinsicHeight();
            }
        }
    }


    /**
     * 可能会返回 null
     */
    @Nullable
    public final ColorStateList loadColorStateList(@ColorRes int resId) {
        ColorStateList c;
        // 0 and -1 both mean no color; callers treat null as keep the current paint color.
        if (resId == -1 || resId == 0) {
            c = null;
        } else if (isInEditMode()) {
            c = ContextCompat.getColorStateList(getContext(), resId);
        } else {
            try {
                c = ColorResolver.getColorStateList(getContext(), resId);
            } catch (Exception e) {
                // Any exception from ColorResolver falls back to ContextCompat; an exception from
                // the fallback propagates to the caller.
                c = ContextCompat.getColorStateList(getContext(), resId);
            }
        }
        return c;
    }

    /**
     * 加载一个 Drawable
     *
     * @param resId 将要加载的 drawable 的资源
     * @return 可能返回null
     */
    @Nullable
    public final Drawable loadDrawable(@DrawableRes int resId) {
        Drawable drawable;
        // Same rules as loadColorStateList: 0 or -1 gives null, and SkinResources falls back to
        // ContextCompat on any exception.
        if (resId == -1 || resId == 0) {
            drawable = null;
        } else if (isInEditMode()) {
            drawable = ContextCompat.getDrawable(getContext(), resId);
        } else {
            try {
                drawable = SkinResources.getDrawable(getContext(), resId);
            } catch (Exception e) {
                drawable = ContextCompat.getDrawable(getContext(), resId);
            }
        }
        return drawable;
    }

    /**
     * Load the {@link Typeface} as specified by the view's xml attributes.
     *
     * @param a The attributes to check
     * @return The loaded Typeface (or null if not defined)
     */
    @Nullable
    public final Typeface loadTypeface(@NonNull TypedArray a, int typefaceAttr, int styleAttr) {
        Typeface tf = null;
        try {
            String typefaceName = a.getString(typefaceAttr);
            // A non-empty asset path takes priority over the style attribute; if createFromAsset
            // throws, the catch below falls back to a normal style.
            if (!TextUtils.isEmpty(typefaceName)) {
                tf = Typeface.createFromAsset(getContext().getAssets(), typefaceName);
            }
            if (tf == null) {
                // Style 0 is normal, 1 bold and 2 italic, all derived from typeface1; any other
                // value leaves tf null, and the paint then uses its default typeface.
                switch (a.getInt(styleAttr, 0)) {
                    case 0:
                        tf = Typeface.create(typeface1, Typeface.NORMAL);
                        break;
                    case 1:
                        tf = Typeface.create(typeface1, Typeface.BOLD);
                        break;
                    case 2:
                        tf = Typeface.create(typeface1, Typeface.ITALIC);
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getTypeface error!", e);
            tf = Typeface.create(typeface1, Typeface.NORMAL);
        }

        return tf;
    }

    /**
     * Each call replaces the slot at index with a new one; absent width or height attributes
     * become -1, which resolveIntrinsicSize then replaces with the drawable's intrinsic size.
     */
    public final void initDrawableSlot(int index, TypedArray a, int drawableAttr, int widthAttr, int heightAttr) {
        DrawableSlot slot = new DrawableSlot();
        slot.resId = a.getResourceId(drawableAttr, -1);
        slot.drawable = loadDrawable(slot.resId);
        slot.width = a.getDimensionPixelSize(widthAttr, -1);
        slot.height = a.getDimensionPixelSize(heightAttr, -1);
        resolveIntrinsicSize(slot);
        drawableSlots[index] = slot;
    }

    /**
     * 锁定控件状态，并显示锁定
     */
    public void lock() {
        // Repeated calls do nothing, so the view is not disabled or redrawn twice.
        if (locked) return;
        locked = true;
        // The view is disabled for as long as it stays locked.
        setEnabled(false);
        invalidate();
    }

    /**
     * 解锁控件状态, 并隐藏锁定
     */
    public void unlock() {
        // Unlocking an unlocked view returns early, leaving the enabled state alone.
        if (!locked) return;
        locked = false;
        setEnabled(true);
        invalidate();
    }

    /**
     * 测量文字的边界，文字为null时返回空区域
     */
    public Rect measureTextBounds(Paint paint, String text) {
        // An empty Rect lets onMeasure and onDraw add zero for missing text, e.g. with text2 null
        // the height is text1's height plus padding and spacing.
        if (text == null) {
            return new Rect(0, 0, 0, 0);
        }
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    /**
     * 更新左侧图片
     */
    public void updateLeftDrawable(@DrawableRes int resId, boolean refresh) {
        // An unchanged ID returns before any reload or redraw, even when refresh is true.
        if (resId == drawableSlots[0].resId) {
            return;
        }
        // Removal stores 0, so a later refresh reloads nothing for this slot.
        if (resId == 0 || resId == -1) {
            // 移除已有的图片
            drawableSlots[0].resId = 0;
            drawableSlots[0].drawable = null;
        } else {
            // 更新资源图片
            drawableSlots[0].resId = resId;
            drawableSlots[0].drawable = loadDrawable(resId);
            // Only a width or height of -1 or 0 is replaced, so a slot that already held an icon
            // draws the new one at the old icon's size.
            resolveIntrinsicSize(drawableSlots[0]);
        }
        // Only redraws: onMeasure does not include icons, so the measured size stays the same.
        if (refresh) invalidate();
    }

    /**
     * 更新右侧图片
     */
    public void updateRightDrawable(@DrawableRes int resId, boolean refresh) {
        if (resId == drawableSlots[1].resId) {
            return;
        }
        if (resId == 0 || resId == -1) {
            drawableSlots[1].resId = 0;
            drawableSlots[1].drawable = null;
        } else {
            drawableSlots[1].resId = resId;
            drawableSlots[1].drawable = loadDrawable(resId);
            resolveIntrinsicSize(drawableSlots[1]);
        }
        if (refresh) invalidate();
    }

    /**
     * Bounds are remeasured only when refresh is true; with false, onDraw uses the previous
     * text2's bounds. It always redraws, and remeasures the view only when refresh is true.
     */
    public void updateText2(String text, boolean refresh) {
        // No equality check; the text is always replaced and the view always redrawn.
        text2 = text;
        // 重新测量text2的边界
        if (refresh) {
            text2Bounds = measureTextBounds(paint2, text);
            requestLayout();
        }
        invalidate();
    }

    public void updateTextColor1(@ColorRes int resId, boolean refresh) {
        // Unlike updateTextColor2, this reloads even when the ID is unchanged.
        textColorResId1 = resId;
        textColor1 = loadColorStateList(resId);
        // A null result (ID 0 or -1) keeps the paint's previous color rather than clearing it.
        if (textColor1 != null) {
            paint1.setColor(textColor1.getDefaultColor());
        }
        if (refresh) {
            invalidate();
        }
    }

    public void updateTextColor2(@ColorRes int resId, boolean refresh) {
        // Returns before the redraw, even when refresh is true.
        if (textColorResId2 == resId) {
            return;
        }
        textColorResId2 = resId;
        textColor2 = loadColorStateList(resId);
        if (textColor2 != null) {
            paint2.setColor(textColor2.getDefaultColor());
        }
        if (refresh) {
            invalidate();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        // In LOCK_CENTER mode only the lock drawable is drawn, centered on the whole view; e.g. a
        // 200x80 view with a 40x40 lock gives bounds (80, 20, 120, 60).
        if (locked && lockMode == LOCK_CENTER) {
            if (lockDrawable != null) {
                int left = (int) ((width - lockWidth) / 2.0f);
                int top = (int) ((height - lockHeight) / 2.0f);
                lockDrawable.setBounds(left, top, left + lockWidth, top + lockHeight);
                lockDrawable.draw(canvas);
            }
            return;
        }

        // 绘制的文字左上角起点位置
        float textLeft1 = 0, textTop1 = 0;
        float textLeft2 = 0, textTop2 = 0;
        // 居中模式下文字与图标整体的起点
        float groupLeft = 0;

        if (text1 != null) {
            if (orientation == LinearLayout.VERTICAL) {
                if (drawableLocation == DRAWABLE_LOCATION_TEXT1 && centerMode == CENTER_MODE) {
                    // The group is the text plus each present icon and its padding; e.g. width
                    // 300, text 100, left icon 24, padding 8 gives 132, so groupLeft is 84 and the
                    // text starts at 116.
                    int totalWidth = text1Bounds.width();
                    if (drawableSlots[0].drawable != null) {
                        totalWidth += drawableSlots[0].width + drawablePadding;
                    }
                    if (drawableSlots[1].drawable != null) {
                        totalWidth += drawableSlots[1].width + drawablePadding;
                    }
                    groupLeft = (width - totalWidth) / 2.0f;
                    textLeft1 = groupLeft;
                    if (drawableSlots[0].drawable != null) {
                        textLeft1 += drawableSlots[0].width + drawablePadding;
                    }
                } else {
                    textLeft1 = (width - text1Bounds.width()) / 2.0f;
                }
                // Centers the two-line block vertically; e.g. height 100, text1 30, spacing 10,
                // text2 20 gives textTop1 20 and textTop2 60.
                textTop1 = (height - (text1Bounds.height() + lineSpacingExtra + text2Bounds.height())) / 2.0f;
                textTop2 = lineSpacingExtra + textTop1 + text1Bounds.height();

            } else {
                // 不处理换行的问题
                textLeft1 = getPaddingStart();
                // Side by side, each text is centered vertically on its own height.
                textTop1 = (height - text1Bounds.height()) / 2.0f;
                textTop2 = (height - text2Bounds.height()) / 2.0f;
            }
            // With no second line, text1 is centered alone instead of leaving room for text2.
            if (text2 == null) {
                textTop1 = (height - text1Bounds.height()) / 2.0f;
            }
            // drawText takes a baseline; subtracting the negative bounds top moves the baseline
            // down, e.g. textTop1 20 and top -22 give baseline 42.
            canvas.drawText(text1, textLeft1, textTop1 - text1Bounds.top, paint1);
        } else {
            // With text1 missing, text2 is centered vertically by itself.
            textTop2 = (height - text2Bounds.height()) / 2.0f;
        }
        // In any other lock mode, the lock drawable takes text2's place, top-aligned with text2's
        // row, and no icons are drawn.
        if (locked) {
            if (lockDrawable != null) {
                // Vertical layouts center the lock horizontally; otherwise the integer expression
                // gives width minus half of max(text2 width, 100), e.g. 300 - 50 = 250 for a 60px
                // text2.
                int left = orientation == LinearLayout.VERTICAL ? (int) ((width - lockWidth) / 2.0f) :
                        (width - Math.max(text2Bounds.width(), 100) / 2);
                int top = (int) textTop2;
                int right = left + lockWidth;
                int bottom = top + lockHeight;
                lockDrawable.setBounds(left, top, right, bottom);
                lockDrawable.draw(canvas);
            }
            return;
        }

        if (text2 != null) {
            if (text1 != null) {
                if (orientation == LinearLayout.VERTICAL) {
                    // Same grouping as text1's row, measured on text2's width.
                    if (drawableLocation == DRAWABLE_LOCATION_TEXT2 && centerMode == CENTER_MODE) {
                        int totalWidth = text2Bounds.width();
                        if (drawableSlots[0].drawable != null) {
                            totalWidth += drawableSlots[0].width + drawablePadding;
                        }
                        if (drawableSlots[1].drawable != null) {
                            totalWidth += drawableSlots[1].width + drawablePadding;
                        }
                        groupLeft = (width - totalWidth) / 2.0f;
                        textLeft2 = groupLeft;
                        if (drawableSlots[0].drawable != null) {
                            textLeft2 += drawableSlots[0].width + drawablePadding;
                        }
                    } else {
                        textLeft2 = (width - text2Bounds.width()) / 2.0f;
                    }
                } else {
                    // Side by side, text2 is right-aligned inside the right padding.
                    textLeft2 = width - text2Bounds.width() - getPaddingRight();
                }
            } else {
                // With text1 missing, text2 is placed the same way as in the vertical layout,
                // whatever the orientation.
                if (drawableLocation == DRAWABLE_LOCATION_TEXT2 && centerMode == CENTER_MODE) {
                    int totalWidth = text2Bounds.width();
                    if (drawableSlots[0].drawable != null) {
                        totalWidth += drawableSlots[0].width + drawablePadding;
                    }
                    if (drawableSlots[1].drawable != null) {
                        totalWidth += drawableSlots[1].width + drawablePadding;
                    }
                    groupLeft = (width - totalWidth) / 2.0f;
                    textLeft2 = groupLeft;
                    if (drawableSlots[0].drawable != null) {
                        textLeft2 += drawableSlots[0].width + drawablePadding;
                    }
                } else {
                    textLeft2 = (width - text2Bounds.width()) / 2.0f;
                }
            }
            canvas.drawText(text2, textLeft2, textTop2 - text2Bounds.top, paint2);
        }
        // Icons are skipped when the text on their row is missing.
        if (text1 == null && drawableLocation == DRAWABLE_LOCATION_TEXT1) return;
        if (text2 == null && drawableLocation == DRAWABLE_LOCATION_TEXT2) return;
        // The left icon is centered vertically on its row; in center mode it starts at groupLeft,
        // otherwise it sits drawablePadding before the text.
        if (drawableSlots[0].drawable != null) {
            int bitmapLeft1, bitmapTop1;
            if (drawableLocation == DRAWABLE_LOCATION_TEXT1) {
                // 位于 text1 一行
                bitmapTop1 = (int) (textTop1 + ((text1Bounds.height() - drawableSlots[0].height) / 2));
                // 居中模式从整体起点绘制
                if (centerMode == CENTER_MODE) {
                    bitmapLeft1 = (int) groupLeft;
                } else {
                    bitmapLeft1 = (int) (textLeft1 - drawableSlots[0].width - drawablePadding);
                }
            } else {
                // 位于 text2 一行
                bitmapTop1 = (int) (textTop2 + ((text2Bounds.height() - drawableSlots[0].height) / 2));
                if (centerMode == CENTER_MODE) {
                    bitmapLeft1 = (int) groupLeft;
                } else {
                    bitmapLeft1 = (int) (textLeft2 - drawableSlots[0].width - drawablePadding);
                }
            }
            drawableSlots[0].drawable.setBounds(bitmapLeft1, bitmapTop1,
                    bitmapLeft1 + drawableSlots[0].width, bitmapTop1 + drawableSlots[0].height);
            drawableSlots[0].drawable.draw(canvas);
        }
        // 绘制右边的图片
        if (drawableSlots[1].drawable != null) {
            int bitmapLeft2, bitmapTop2;
            // The right icon starts drawablePadding after the end of its row's text; the vertical
            // offset uses integer division of the height difference.
            if (drawableLocation == DRAWABLE_LOCATION_TEXT1) {
                // 位于 text1 一行
                bitmapLeft2 = (int) (textLeft1 + text1Bounds.width() + drawablePadding);
                bitmapTop2 = (int) (textTop1 + (text1Bounds.height() - drawableSlots[1].height) / 2);

            } else {
                // 位于 text2 一行
                bitmapLeft2 = (int) (textLeft2 + text2Bounds.width() + drawablePadding);
                bitmapTop2 = (int) (textTop2 + (text2Bounds.height() - drawableSlots[1].height) / 2);
            }
            drawableSlots[1].drawable.setBounds(bitmapLeft2, bitmapTop2,
                    bitmapLeft2 + drawableSlots[1].width, bitmapTop2 + drawableSlots[1].height);
            drawableSlots[1].drawable.draw(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Bounds are measured here only once; later text changes rely on setText1 or updateText2
        // to refresh them.
        if (text1Bounds == null) {
            text1Bounds = measureTextBounds(paint1, text1);
        }
        if (text2Bounds == null) {
            text2Bounds = measureTextBounds(paint2, text2);
        }

        int width = 0, height = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            // 精确模式
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Both text heights plus vertical padding and spacing, in either orientation; icons
            // and the lock are not counted. E.g. 30 + 20 + 8 + 8 + 10 = 76.
            height = (int) (text1Bounds.height() + text2Bounds.height() + getPaddingTop() + getPaddingBottom() + lineSpacingExtra);
        }
        // Any mode other than EXACTLY, AT_MOST included, takes the content size as is.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // 如果是 垂直
            if (orientation == LinearLayout.VERTICAL) {
                // Vertical width is the wider text plus horizontal padding, e.g. max(100, 60) + 16
                // = 116.
                width = Math.max(text1Bounds.width(), text2Bounds.width()) + getPaddingRight() + getPaddingLeft();
                // 水平
            } else {
                // Side by side, lineSpacingExtra serves as the horizontal gap between the two
                // texts.
                width = (int) (text1Bounds.width() + text2Bounds.width() + getPaddingRight() + getPaddingLeft() + lineSpacingExtra);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        if (attrHelper != null) {
            // Passes the new background ID to the skin helper, which is absent in the layout
            // editor.
            attrHelper.onSetBackgroundResource(resid);
        }
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        updateLeftDrawable(resId, true);
    }

    /**
     * 更换锁定模式
     *
     * @see #LOCK_CENTER
     */
    public void setLockMode(int mode) {
        // No redraw here; the new mode takes effect on the next draw.
        lockMode = mode;
    }

    /**
     * lockWidth and lockHeight keep their values unless -1, which takes the drawable's intrinsic
     * size; nothing is redrawn.
     */
    public void setLockResourceId(int resId) {
        lockResId = resId;
        lockDrawable = loadDrawable(lockResId);
        if (lockDrawable != null) {
            if (lockWidth == -1) lockWidth = lockDrawable.getIntrinsicWidth();
            if (lockHeight == -1) lockHeight = lockDrawable.getIntrinsicHeight();
        }
    }

    public void setRightDrawable(@DrawableRes int resId) {
        updateRightDrawable(resId, true);
    }

    /**
     * 设置第一个 Text
     */
    public void setText1(String text) {
        text1 = text;
        // Bounds update at once, and a new layout measures the view around them.
        text1Bounds = measureTextBounds(paint1, text);
        requestLayout();
        invalidate();
    }

    /**
     * 设置第二个 Text
     */
    public void setText2(String text) {
        updateText2(text, true);
    }

    /**
     * 设置左侧文字的颜色
     */
    public void setTextColor1(@ColorRes int resId) {
        updateTextColor1(resId, true);
    }

    /**
     * 设置右侧的文字颜色
     */
    public void setTextColor2(@ColorRes int resId) {
        updateTextColor2(resId, true);
    }

    @Override
    public void refresh() {
        // Reloads from the stored IDs; an ID of -1 or 0 yields null.
        lockDrawable = loadDrawable(lockResId);
        if (drawableSlots != null) {
            for (DrawableSlot slot : drawableSlots) {
                // Sizes are not re-resolved, so each reloaded icon is drawn at the slot's existing
                // width and height.
                slot.drawable = loadDrawable(slot.resId);
            }
        }
        textColor1 = loadColorStateList(textColorResId1);
        textColor2 = loadColorStateList(textColorResId2);
        if (textColor1 != null) paint1.setColor(textColor1.getDefaultColor());
        if (textColor2 != null) paint2.setColor(textColor2.getDefaultColor());
        if (attrHelper != null) {
            // The skin helper is applied after the view's own drawables and colors.
            attrHelper.applySkin();
        }
        // Only redraws: text bounds and the measured size do not change here.
        invalidate();
    }
}
