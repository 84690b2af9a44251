/*
 * Extends the sliding tab layout so that five colors and a gradient indicator drawable come from
 * resource ids that can be looked up again later. The constructor reads the ids from the
 * SlidingTabLayout attributes and applies them through applyColors. Only after that does it create
 * the SkinAttrHelper that handles the background. refresh repeats applyColors and then runs the
 * helper's applySkin. The gradient indicator is held both as an inherited resource id and as a
 * drawable: the int setter updates both, and the Drawable setter updates only the drawable.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.app.mobile1.ColorUtils2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.SkinResources;
import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.StyleableRes;
import com.flyco.tablayout.SlidingTabLayout;

public class SkinSlidingTabLayout extends SlidingTabLayout implements Refreshable {
    public SkinAttrHelper skinHelper;
    /**
     * Each of these fields holds a resource id, with 0 meaning the attribute was absent and the
     * base layout's value is kept.
     */
    public int indicatorColor = 0;
    public int underlineColor = 0;
    public int dividerColor = 0;
    public int textSelectColor = 0;
    public int textUnSelectColor = 0;

    public SkinSlidingTabLayout(Context context) {
        this(context, null, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are applied before skinHelper is assigned, so the helper is still null during
     * that first pass and the guarded overrides skip it.
     */
    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, StyleableRes.SlidingTabLayout);
            indicatorColor = ta.getResourceId(StyleableRes.SlidingTabLayout_stl_indicator_color, 0);
            indicatorColor = ColorUtils2.sanitizeColor(indicatorColor);
            textSelectColor = ta.getResourceId(StyleableRes.SlidingTabLayout_stl_textSelectColor, 0);
            textSelectColor = ColorUtils2.sanitizeColor(textSelectColor);
            textUnSelectColor = ta.getResourceId(StyleableRes.SlidingTabLayout_stl_textUnselectColor, 0);
            textUnSelectColor = ColorUtils2.sanitizeColor(textUnSelectColor);
            // The gradient indicator id goes straight into the inherited field rather than a field
            // of this class, so applyColors and the int setter read and write the same value.
            gradientIndicatorDrawableRes = ta.getResourceId(StyleableRes.SlidingTabLayout_stl_indicator_background, 0);
            gradientIndicatorDrawableRes = ColorUtils2.sanitizeColor(gradientIndicatorDrawableRes);
            underlineColor = ta.getResourceId(StyleableRes.SlidingTabLayout_stl_underline_color, 0);
            underlineColor = ColorUtils2.sanitizeColor(underlineColor);
            dividerColor = ta.getResourceId(StyleableRes.SlidingTabLayout_stl_divider_color, 0);
            dividerColor = ColorUtils2.sanitizeColor(dividerColor);
        } finally {
            if (ta != null) {
                // obtainStyledAttributes may throw before ta is set, hence the null check; after
                // recycle the TypedArray must not be used.
                ta.recycle();
            }
        }
        // This is reached only when every attribute was read without an exception, because it sits
        // after the finally block.
        applyColors();
    }

    /**
     * Only properties whose stored id is nonzero are set. Colors go through ColorUtils3 and the
     * gradient indicator through SkinResources, both with the view's current context.
     */
    public final void applyColors() {
        if (indicatorColor != 0) {
            setIndicatorColor(ColorUtils3.getColor(getContext(), indicatorColor));
        }
        if (underlineColor != 0) {
            setUnderlineColor(ColorUtils3.getColor(getContext(), underlineColor));
        }
        if (dividerColor != 0) {
            setDividerColor(ColorUtils3.getColor(getContext(), dividerColor));
        }
        if (textSelectColor != 0) {
            setTextSelectColor(ColorUtils3.getColor(getContext(), textSelectColor));
        }
        if (textUnSelectColor != 0) {
            setTextUnselectColor(ColorUtils3.getColor(getContext(), textUnSelectColor));
        }
        // With gradientIndicatorDrawableRes at 0, whatever indicator drawable is already set stays
        // in place. A nonzero id makes every call load the drawable again, so a refresh after a
        // skin change picks up the current resource.
        if (gradientIndicatorDrawableRes != 0) {
            setGradientIndicatorDrawable(SkinResources.getDrawable(getContext(), gradientIndicatorDrawableRes));
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundDrawable) {
        // The background is set first; the helper hears of the id only once it has been created.
        super.setBackgroundResource(backgroundDrawable);

        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(backgroundDrawable);
        }
    }

    @Override
    public void setGradientIndicatorDrawable(int gradientIndicatorDrawable) {
        // The id is stored before the lookup, so it is kept even if the lookup throws; the drawable then
        // stays null and invalidate() still runs.
        this.gradientIndicatorDrawableRes = gradientIndicatorDrawable;
        // This is cleared before the lookup so that a failed lookup does not leave the drawable
        // from the previous id showing.
        this.gradientIndicatorDrawable = null;
        try {
            this.gradientIndicatorDrawable = SkinResources.getDrawable(getContext(), this.gradientIndicatorDrawableRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * This overload sets only the drawable and leaves its resource id unchanged.
     */
    public void setGradientIndicatorDrawable(Drawable gradientIndicatorDrawable) {
        try {
            this.gradientIndicatorDrawable = gradientIndicatorDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    @Override
    public void refresh() {
        // The stored ids are applied first, then the helper's skin; the helper step is skipped
        // while skinHelper is still null.
        applyColors();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
