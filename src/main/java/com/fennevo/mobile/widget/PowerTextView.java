/*
 * Extends a text view so that XML attributes can build its background and size its compound
 * drawables. The constructor reads every attribute into public fields and then calls refresh.
 * refresh builds a GradientDrawable from the shape, colour, corner and stroke fields, wraps it in
 * a StateListDrawable when any per-state drawable is set, and reapplies the four side drawables at
 * their configured sizes. Colour and drawable fields keep their resource ids, so each refresh
 * resolves them again. Lookups go through ThemedResources/SkinResources when a
 * ViewBackgroundHelper exists, and through ContextResources otherwise.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.app.mobile1.ContextResources;
import com.app.mobile1.SkinResources;
import com.app.mobile1.Refreshable;
import com.app.mobile1.StyleableRes;
import com.app.mobile1.ThemedResources;
import com.app.mobile1.ViewBackgroundHelper;

import java.util.ArrayList;
import java.util.List;

public class PowerTextView extends AppCompatTextView implements Refreshable {

    public int backgroundResId;
    public ViewBackgroundHelper backgroundHelper;
    public int bgShapeType;
    public float bgRadius;
    public int solidResId;
    public ColorStateList solidColor;
    public GradientDrawable.Orientation gradientOrientation;
    public int startColorResId;
    public int startColor;
    public int centerColorResId;
    public int centerColor;
    public int endColorResId;
    public int endColor;
    public int strokeWidth;
    public int strokeColorResId;
    public ColorStateList strokeColor;
    public int strokeDash;
    public int strokeGap;
    public int innerRadius;
    public int thickness;
    public float innerRadiusRatio;
    public float thicknessRatio;
    public int pressedResId;
    public Drawable pressedDrawable;
    public int focusedResId;
    public Drawable focusedDrawable;
    public int selectedResId;
    public Drawable selectedDrawable;
    public int checkedResId;
    public Drawable checkedDrawable;
    public int checkableResId;
    public Drawable checkableDrawable;
    public int enabledResId;
    public Drawable enabledDrawable;
    public ImageLoaderFactory imageLoaderFactory;
    public ImageLoader imageLoader;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    /**
     * Slots are ordered 0 left, 1 top, 2 right, 3 bottom, the same order setCompoundDrawables
     * takes. A width or height of 0 in a slot means "use the drawable's intrinsic size".
     */
    public final DrawableInfo[] drawableInfos = new DrawableInfo[4];

    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any Throwable from creating or initialising the helper leaves it null. Later lookups
        // then fall back to ContextResources, and applyCompoundDrawables reads the view's own
        // compound drawables instead.
        try {
            backgroundHelper = new ViewBackgroundHelper(this);
            backgroundHelper.init(attrs, defStyleAttr);
        } catch (Throwable th) {
            backgroundHelper = null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.PowerTextView);
        // All four slots must be filled before refresh() below, because applyCompoundDrawables and
        // the setDrawable methods dereference every slot without a null check.
        initDrawableInfo(0, a,
                StyleableRes.PowerTextView_drawableLeft_width,
                StyleableRes.PowerTextView_drawableLeft_height);
        initDrawableInfo(2, a,
                StyleableRes.PowerTextView_drawableRight_width,
                StyleableRes.PowerTextView_drawableRight_height);
        initDrawableInfo(1, a,
                StyleableRes.PowerTextView_drawableTop_width,
                StyleableRes.PowerTextView_drawableTop_height);
        initDrawableInfo(3, a,
                StyleableRes.PowerTextView_drawableBottom_width,
                StyleableRes.PowerTextView_drawableBottom_height);
        if (a.hasValue(StyleableRes.PowerTextView_android_background)) {
            backgroundResId = a.getResourceId(
                    StyleableRes.PowerTextView_android_background, 0);
        }
        // The -1 defaults act as "unset" markers. createBackgroundDrawable returns the plain
        // background for shape -1 and skips the corner, radius and ratio settings that are still
        // -1.
        bgShapeType = a.getInt(StyleableRes.PowerTextView_bgShapeType, -1);
        bgRadius = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_radius, -1);
        topLeftRadius = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_topLeftRadius, -1);
        topRightRadius = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_topRightRadius, -1);
        bottomLeftRadius = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_bottomLeftRadius, -1);
        bottomRightRadius = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_bottomRightRadius, -1);
        // getResourceId returns 0 when the attribute holds a literal value. In that case the
        // literal is read directly; otherwise only the id is kept, so refresh can resolve it again
        // later.
        if ((solidResId = a.getResourceId(StyleableRes.PowerTextView_bg_solid, 0)) == 0) {
            solidColor = a.getColorStateList(StyleableRes.PowerTextView_bg_solid);
        }
        gradientOrientation = parseOrientation(
                a.getInt(StyleableRes.PowerTextView_bg_gradientAngle, 0));
        if ((startColorResId = a.getResourceId(StyleableRes.PowerTextView_bgStartColor, 0)) == 0) {
            startColor = a.getColor(StyleableRes.PowerTextView_bgStartColor, -1);
        }
        if ((centerColorResId = a.getResourceId(StyleableRes.PowerTextView_bgCenterColor, 0)) == 0) {
            centerColor = a.getColor(StyleableRes.PowerTextView_bgCenterColor, -1);
        }
        if ((endColorResId = a.getResourceId(StyleableRes.PowerTextView_bgEndColor, 0)) == 0) {
            endColor = a.getColor(StyleableRes.PowerTextView_bgEndColor, -1);
        }
        strokeWidth = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_stroke, -1);
        if ((strokeColorResId = a.getResourceId(StyleableRes.PowerTextView_bg_strokeColor, 0)) == 0) {
            strokeColor = a.getColorStateList(StyleableRes.PowerTextView_bg_strokeColor);
        }
        strokeDash = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_strokeDash, 0);
        strokeGap = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_strokeGap, 0);
        innerRadius = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_innerRadius, -1);
        thickness = a.getDimensionPixelSize(StyleableRes.PowerTextView_bg_thickness, -1);
        innerRadiusRatio = a.getFloat(StyleableRes.PowerTextView_bg_innerRadiusRatio, -1);
        thicknessRatio = a.getFloat(StyleableRes.PowerTextView_bg_thicknessRatio, -1);
        // This id-or-literal pattern repeats for each state drawable. A non-zero id overrides the
        // literal drawable each time buildStateDrawable runs.
        pressedResId = a.getResourceId(StyleableRes.PowerTextView_bg_pressed, 0);
        if (pressedResId == 0) pressedDrawable = a.getDrawable(StyleableRes.PowerTextView_bg_pressed);
        checkedResId = a.getResourceId(StyleableRes.PowerTextView_bg_checked, 0);
        if (checkedResId == 0) checkedDrawable = a.getDrawable(StyleableRes.PowerTextView_bg_checked);
        checkableResId = a.getResourceId(StyleableRes.PowerTextView_bg_checkable, 0);
        if (checkableResId == 0)
            checkableDrawable = a.getDrawable(StyleableRes.PowerTextView_bg_checkable);
        selectedResId = a.getResourceId(StyleableRes.PowerTextView_bg_selected, 0);
        if (selectedResId == 0)
            selectedDrawable = a.getDrawable(StyleableRes.PowerTextView_bg_selected);
        focusedResId = a.getResourceId(StyleableRes.PowerTextView_bg_focused, 0);
        if (focusedResId == 0)
            focusedDrawable = a.getDrawable(StyleableRes.PowerTextView_bg_focused);
        enabledResId = a.getResourceId(StyleableRes.PowerTextView_bg_enabled, 0);
        if (enabledResId == 0)
            enabledDrawable = a.getDrawable(StyleableRes.PowerTextView_bg_enabled);
        // The TypedArray is recycled before refresh. Everything refresh needs has already been
        // copied into fields.
        a.recycle();
        refresh();
    }

    /**
     * Builds the 8-value x/y radius array that GradientDrawable.setCornerRadii expects, in the
     * order top-left, top-right, bottom-right, bottom-left. The array is created only when at
     * least one corner is set, and any corner left unset stays 0. For example, only topLeftRadius
     * = 8 gives [8,8,0,0,0,0,0,0]. With no corner set it returns null, and the single bgRadius is
     * used instead.
     */
    private float[] getCorners() {
        float[] corners = null;
        if (topLeftRadius != -1) {
            corners = new float[8];
            corners[0] = topLeftRadius;
            corners[1] = topLeftRadius;
        }
        if (topRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[2] = topRightRadius;
            corners[3] = topRightRadius;
        }
        if (bottomRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[4] = bottomRightRadius;
            corners[5] = bottomRightRadius;
        }
        if (bottomLeftRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[6] = bottomLeftRadius;
            corners[7] = bottomLeftRadius;
        }
        return corners;
    }

    /**
     * Creates the loader once and caches it. The factory is tried first, and GlideDrawableLoader
     * is used when there is no factory or the factory returns null. Because the result is cached,
     * setting a factory after the first string-based setDrawable call has no effect.
     */
    private ImageLoader getImageLoader() {
        if (imageLoaderFactory != null && imageLoader == null) {
            imageLoader = imageLoaderFactory.createImageLoader();
        }
        if (imageLoader == null) {
            imageLoader = new GlideDrawableLoader();
        }
        return imageLoader;
    }

    /**
     * Builds the background in two steps: first the shape (or the existing background when no
     * shape is set), then the state list around it. When both steps produce null, the current
     * background is left untouched.
     */
    public final void applyBackground() {
        Drawable bg = createBackgroundDrawable();
        bg = buildStateDrawable(bg);
        if (bg != null) {
            // Setting a background resets the padding, so keep the current one.
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getPaddingRight();
            int bottom = getPaddingBottom();
            ViewCompat.setBackground(this, bg);
            setPadding(left, top, right, bottom);
        }
    }

    public final void applyCompoundDrawables() {
        Drawable[] oldDrawables = null;
        // In the layout editor, or without a helper, the drawables already on the view are reused.
        // Otherwise the helper supplies them.
        if (backgroundHelper == null || isInEditMode()) {
            oldDrawables = getCompoundDrawables();
        } else {
            oldDrawables = backgroundHelper.getDrawables();
        }

        if (oldDrawables == null) return;

        for (int i = 0; i < 4; i++) {
            Drawable drawable = oldDrawables[i];
            if (drawable != null) {
                // An intrinsic size is written back into the slot, so it stays fixed for later
                // refreshes of that side. The setDrawable methods, by contrast, leave the slot
                // unchanged.
                if (drawableInfos[i].width == 0) {
                    drawableInfos[i].width = drawable.getIntrinsicWidth();
                }
                if (drawableInfos[i].height == 0) {
                    drawableInfos[i].height = oldDrawables[i].getIntrinsicHeight();
                }
                oldDrawables[i].setBounds(0, 0, drawableInfos[i].width, drawableInfos[i].height);
            }
            // A null side is stored too, so that side is cleared on the view.
            drawableInfos[i].drawable = oldDrawables[i];
        }
        setCompoundDrawables(
                drawableInfos[0].drawable,
                drawableInfos[1].drawable,
                drawableInfos[2].drawable,
                drawableInfos[3].drawable);
    }

    // Ids whose hex form starts with "1" are treated as unset.
    public final int sanitizeResId(int resId) {
        // Integer.toHexString gives the unsigned hex form. For example, 0x1080000 becomes
        // "1080000" and returns 0, while 0x7f080012 becomes "7f080012" and is returned unchanged.
        return Integer.toHexString(resId).startsWith("1") ? 0 : resId;
    }

    public Drawable createBackgroundDrawable() {
        // With no shape type, the result is whatever getBackground() returns. That is the drawable
        // resolved from backgroundResId when an id is recorded, and the view's actual background
        // otherwise.
        if (bgShapeType == -1) return getBackground();
        // Up to three gradient stops are collected in start, center, end order. A valid resource
        // id wins over a literal colour. A stop whose literal is still the -1 marker is left out,
        // so the gradient gets 0–3 colours.
        List<Integer> colors = new ArrayList<>(4);
        int startColorResId = sanitizeResId(this.startColorResId);
        if (startColorResId != 0) {
            int color = resolveColor(startColorResId);
            colors.add(color);
        } else if (startColor != -1) {
            colors.add(startColor);
        }
        int centerColorResId = sanitizeResId(this.centerColorResId);
        if (centerColorResId != 0) {
            int color = resolveColor(centerColorResId);
            colors.add(color);
        } else if (centerColor != -1) {
            colors.add(centerColor);
        }
        int endColorResId = sanitizeResId(this.endColorResId);
        if (endColorResId != 0) {
            int color = resolveColor(endColorResId);
            colors.add(color);
        } else if (endColor != -1) {
            colors.add(endColor);
        }
        GradientDrawable drawable;
        int size = colors.size();
        if (size != 0) {
            int[] drawColors = new int[size];
            for (int i = 0; i < size; i++) {
                drawColors[i] = colors.get(i);
            }
            drawable = new GradientDrawable(gradientOrientation, drawColors);
        } else {
            drawable = new GradientDrawable();
        }
        drawable.setShape(bgShapeType);
        float[] corners = getCorners();
        // Per-corner radii take precedence. The uniform bgRadius is applied only when no corner is
        // set.
        if (corners != null) {
            drawable.setCornerRadii(corners);
        } else {
            if (bgRadius != -1) {
                drawable.setCornerRadius(bgRadius);
            }
        }
        int solidResId = this.solidResId;
        // When the id is rejected by sanitizeResId, resolveColorStateList returns null. solidColor
        // is then cleared and no fill colour is set.
        if (solidResId != 0) {
            solidColor = resolveColorStateList(solidResId);
        }
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        // The new shape copies the colour filter from getBackground(), which may be the drawable
        // resolved from backgroundResId rather than the view's current one.
        if (getBackground() != null) {
            drawable.setColorFilter(getBackground().getColorFilter());
        }
        // A stroke is drawn only for a positive width. strokeDash and strokeGap both default to 0,
        // which gives a solid line.
        if (strokeWidth > 0) {
            if (strokeColorResId != 0) {
                strokeColor = resolveColorStateList(strokeColorResId);
            }
            drawable.setStroke(strokeWidth, strokeColor, strokeDash, strokeGap);
        }
        // Ring settings apply only to shape 3 and only from API 29 (Q), where these
        // GradientDrawable setters exist. The ratios are set only when positive, while the
        // thickness and inner radius are passed even when they are still -1.
        if (bgShapeType == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (thicknessRatio > 0) {
                    drawable.setThicknessRatio(thicknessRatio);
                }
                drawable.setThickness(thickness);
                drawable.setInnerRadius(innerRadius);
                if (innerRadiusRatio > 0) {
                    drawable.setInnerRadiusRatio(innerRadiusRatio);
                }
            }
        }
        return drawable;
    }

    /**
     * Returns `first` unchanged when no state drawable is configured. Otherwise it returns a
     * StateListDrawable with `first` as its catch-all entry.
     */
    public Drawable buildStateDrawable(Drawable first) {
        StateListDrawable drawable = null;
        if (sanitizeResId(pressedResId) != 0) {
            pressedDrawable = resolveDrawable(pressedResId);
        }
        if (pressedDrawable != null) {
            drawable = new StateListDrawable();
            // StateListDrawable uses the first entry whose states match, so this order sets
            // priority: pressed, focused, selected, checkable, checked, enabled. For example, a
            // focused and pressed view shows the pressed drawable.
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        if (sanitizeResId(focusedResId) != 0) {
            focusedDrawable = resolveDrawable(focusedResId);
        }
        if (focusedDrawable != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        }
        if (sanitizeResId(selectedResId) != 0) {
            selectedDrawable = resolveDrawable(selectedResId);
        }
        if (selectedDrawable != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }
        if (sanitizeResId(checkableResId) != 0) {
            checkableDrawable = resolveDrawable(checkableResId);
        }
        if (checkableDrawable != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_checkable}, checkableDrawable);
        }
        if (sanitizeResId(checkedResId) != 0) {
            checkedDrawable = resolveDrawable(checkedResId);
        }
        if (checkedDrawable != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        }
        if (sanitizeResId(enabledResId) != 0) {
            enabledDrawable = resolveDrawable(enabledResId);
        }
        if (enabledDrawable != null) {
            if (drawable == null) {
                drawable = new StateListDrawable();
            }
            drawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        }
        if (drawable != null) {
            // The empty state set matches every state. It is added last, so `first` shows only
            // when none of the entries above match.
            drawable.addState(new int[0], first);
        }
        return drawable != null ? drawable : first;
    }

    @Override
    public Drawable getBackground() {
        // The sanitized id is written back, so an id rejected once stays 0. While the id is
        // non-zero, every call resolves a new drawable from it instead of returning the one set on
        // the view.
        backgroundResId = sanitizeResId(backgroundResId);
        if (backgroundResId == 0) return super.getBackground();
        return resolveDrawable(backgroundResId);
    }

    public DrawableInfo getDrawablesBottom() {
        return drawableInfos[3];
    }

    public DrawableInfo getDrawablesLeft() {
        return drawableInfos[0];
    }

    public DrawableInfo getDrawablesRight() {
        return drawableInfos[2];
    }

    public DrawableInfo getDrawablesTop() {
        return drawableInfos[1];
    }

    /**
     * The attribute value is matched against the enum's ordinal, not an angle in degrees. For
     * example, 0 gives TOP_BOTTOM and 6 gives LEFT_RIGHT, while anything outside 0–7 falls back to
     * TOP_BOTTOM.
     */
    public final GradientDrawable.Orientation parseOrientation(int gradientAngle) {
        for (GradientDrawable.Orientation orientation : GradientDrawable.Orientation.values()) {
            if (orientation.ordinal() == gradientAngle) {
                return orientation;
            }
        }
        return GradientDrawable.Orientation.TOP_BOTTOM;
    }

    /**
     * The helper's presence chooses the lookup path. With a helper, colours come from
     * ThemedResources; without one, from ContextResources.
     */
    public int resolveColor(int resId) {
        if (backgroundHelper != null) {
            return ThemedResources.getColor(getContext(), resId);
        }
        return ContextResources.getColor(getContext(), resId);
    }

    /**
     * Returns null for an id that sanitizeResId rejects, before any lookup.
     */
    public ColorStateList resolveColorStateList(int resId) {
        if (sanitizeResId(resId) == 0) return null;
        if (backgroundHelper != null) {
            return ThemedResources.getColorStateList(getContext(), resId);
        }
        return ContextResources.getColorStateList(getContext(), resId);
    }

    /**
     * Unlike the colour lookups, this does not check sanitizeResId itself, so callers must
     * sanitize first.
     */
    public Drawable resolveDrawable(int resId) {
        if (backgroundHelper != null) {
            return SkinResources.getDrawable(getContext(), resId);
        }
        return ContextResources.getDrawable(getContext(), resId);
    }

    public final void initDrawableInfo(int index, @NonNull TypedArray a,
                                       int widthResId,
                                       int heightResId) {
        // A missing size attribute reads as 0, which later means "use the intrinsic size".
        DrawableInfo info = new DrawableInfo();
        info.width = a.getDimensionPixelSize(widthResId, 0);
        info.height = a.getDimensionPixelSize(heightResId, 0);
        drawableInfos[index] = info;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The id is recorded after the super call, then the background is rebuilt. Any shape and
        // state layers are applied again over the new resource, and with no shape type the
        // resource itself is used.
        super.setBackgroundResource(resId);
        this.backgroundResId = resId;
        applyBackground();
    }

    public void setDrawableBottom(Drawable drawable) {
        if (drawable != null) {
            // A configured slot size wins over the drawable's intrinsic size. Unlike
            // applyCompoundDrawables, the size is not stored back into the slot.
            int width = drawableInfos[3].width == 0
                    ? drawable.getIntrinsicWidth() : drawableInfos[3].width;
            int height = drawableInfos[3].height == 0
                    ? drawable.getIntrinsicHeight() : drawableInfos[3].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawableInfos[3].drawable = drawable;
        // All four sides are passed again from the slots, so the other sides keep their current
        // drawables.
        setCompoundDrawables(
                drawableInfos[0].drawable,
                drawableInfos[1].drawable,
                drawableInfos[2].drawable,
                drawableInfos[3].drawable
        );
    }

    public void setDrawableBottom(String res) {
        // Hands the string and this view to the cached loader. Any resulting drawable has to come
        // back through one of the setDrawable(Drawable) methods.
        getImageLoader().loadBottomDrawable(res, this);
    }

    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            int width = drawableInfos[0].width == 0
                    ? drawable.getIntrinsicWidth() : drawableInfos[0].width;
            int height = drawableInfos[0].height == 0
                    ? drawable.getIntrinsicHeight() : drawableInfos[0].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawableInfos[0].drawable = drawable;
        setCompoundDrawables(
                drawableInfos[0].drawable,
                drawableInfos[1].drawable,
                drawableInfos[2].drawable,
                drawableInfos[3].drawable
        );
    }

    public void setDrawableLeft(String res) {
        // Same delegation as the bottom side, using the left-side loader method.
        getImageLoader().loadLeftDrawable(res, this);
    }

    public void setDrawableRight(Drawable drawable) {
        if (drawable != null) {
            int width = drawableInfos[2].width == 0
                    ? drawable.getIntrinsicWidth() : drawableInfos[2].width;
            int height = drawableInfos[2].height == 0
                    ? drawable.getIntrinsicHeight() : drawableInfos[2].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawableInfos[2].drawable = drawable;
        setCompoundDrawables(
                drawableInfos[0].drawable,
                drawableInfos[1].drawable,
                drawableInfos[2].drawable,
                drawableInfos[3].drawable
        );
    }

    public void setDrawableRight(String res) {
        // Same delegation, using the right-side loader method.
        getImageLoader().loadRightDrawable(res, this);
    }

    public void setDrawableTop(Drawable drawable) {
        if (drawable != null) {
            int width = drawableInfos[1].width == 0
                    ? drawable.getIntrinsicWidth() : drawableInfos[1].width;
            int height = drawableInfos[1].height == 0
                    ? drawable.getIntrinsicHeight() : drawableInfos[1].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawableInfos[1].drawable = drawable;
        setCompoundDrawables(
                drawableInfos[0].drawable,
                drawableInfos[1].drawable,
                drawableInfos[2].drawable,
                drawableInfos[3].drawable
        );
    }

    public void setDrawableTop(String res) {
        // Same delegation, using the top-side loader method.
        getImageLoader().loadTopDrawable(res, this);
    }

    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        imageLoaderFactory = factory;
    }

    @Override
    public void setTextAppearance(int resId) {
        // Routes through the two-argument overload, so the helper is notified whichever overload
        // is called.
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (backgroundHelper != null) {
            backgroundHelper.onTextAppearanceChanged(context, resId);
        }
    }

    @Override
    public void refresh() {
        // The background is applied before the compound drawables, and the helper's own refresh
        // runs last.
        applyBackground();
        applyCompoundDrawables();
        if (backgroundHelper != null) backgroundHelper.refreshBackground();
    }

    /**
     * Holds one side's drawable and target size. A size of 0 means the drawable's intrinsic size
     * is used.
     */
    public static class DrawableInfo {
        public Drawable drawable;
        public int width, height;
    }

    /**
     * Lets callers provide their own loader. It is consulted only while no loader has been cached.
     */
    public interface ImageLoaderFactory {
        ImageLoader createImageLoader();
    }

    /**
     * Each method receives the source string and the view, one method per side.
     */
    public interface ImageLoader {
        void loadBottomDrawable(String res, PowerTextView textView);

        void loadLeftDrawable(String res, PowerTextView textView);

        void loadRightDrawable(String res, PowerTextView textView);

        void loadTopDrawable(String res, PowerTextView textView);
    }
}
