/*
 * Adds skin support to a tab layout built on ScoreInfoTabLayout by reading five color resource ids
 * from the XTabLayout attributes. The constructor applies the ids once through applyColors and
 * keeps them, so that refresh can look them up again before the SkinAttrHelper applies its skin.
 * The helper is created only after that first pass, so it is null while the first pass runs. The
 * background setter and refresh both check for null for that reason.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.app.mobile1.ColorUtils2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.Refreshable;
import com.app.mobile1.SkinAttrHelper;
import com.app.mobile1.StyleableRes;
import com.fennevo.mobile.common.widget.ScoreInfoTabLayout;

public class SkinSlidingTabLayout2 extends ScoreInfoTabLayout implements Refreshable {
    public SkinAttrHelper skinHelper;
    /**
     * These fields are resource ids; 0 means the attribute was absent and that color is left to
     * the base layout.
     */
    public int indicatorColor = 0;
    public int underlineColor = 0;
    public int dividerColor = 0;
    public int textSelectColor = 0;
    public int textUnselectColor = 0;

    public SkinSlidingTabLayout2(Context context) {
        this(context, null, 0);
    }

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        skinHelper = new SkinAttrHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, StyleableRes.XTabLayout);
            // A missing attribute comes back as the default 0, which applyColors then skips.
            indicatorColor = ta.getResourceId(StyleableRes.XTabLayout_tl_indicator_color, 0);
            indicatorColor = ColorUtils2.sanitizeColor(indicatorColor);
            textSelectColor = ta.getResourceId(StyleableRes.XTabLayout_tl_textSelectColor, 0);
            textSelectColor = ColorUtils2.sanitizeColor(textSelectColor);
            textUnselectColor = ta.getResourceId(StyleableRes.XTabLayout_tl_textUnselectColor, 0);
            textUnselectColor = ColorUtils2.sanitizeColor(textUnselectColor);
            underlineColor = ta.getResourceId(StyleableRes.XTabLayout_tl_underline_color, 0);
            underlineColor = ColorUtils2.sanitizeColor(underlineColor);
            dividerColor = ta.getResourceId(StyleableRes.XTabLayout_tl_divider_color, 0);
            dividerColor = ColorUtils2.sanitizeColor(dividerColor);
        } finally {
            // ta is null if obtainStyledAttributes threw, so the check keeps recycle from failing
            // in turn; the array is not read afterwards.
            if (ta != null) {
                ta.recycle();
            }
        }
        // This is skipped if any attribute read threw, since it follows the finally block.
        applyColors();
    }

    /**
     * Nonzero ids are looked up with the current context on each call, so calling again after the
     * resources change gives the new colors. For example, with only indicatorColor set, only
     * setIndicatorColor runs.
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
        if (textUnselectColor != 0) {
            setTextUnselectColor(ColorUtils3.getColor(getContext(), textUnselectColor));
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundDrawable) {
        // The background is applied by the base class first; the helper gets the id only once it
        // exists.
        super.setBackgroundResource(backgroundDrawable);

        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(backgroundDrawable);
        }
    }

    @Override
    public void refresh() {
        // The colors are applied again before the helper applies its skin; the helper step is
        // skipped while skinHelper is null.
        applyColors();
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
