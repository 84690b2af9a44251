/*
 * A tappable selector built from an inflated layout holding a container, a title and an icon. Its
 * selected flag lives in the public selected field rather than in the framework's own View state.
 * Construction inflates the layout, reads the text, text size and initial flag from styled
 * attributes, then pushes the flag to the container and title. A click flips the flag, pushes it
 * down and reports the new value to the one registered listener; setSelected and refresh push it
 * down without notifying anyone.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.StyleableRes;
import com.app.mobile1.ViewIds3;

public class SelectorView extends RelativeLayout implements View.OnClickListener, Refreshable {

    /**
     * Source of truth for the selected state; isSelected returns it, and every update path copies
     * it into the children through updateSelectedState.
     */
    public boolean selected = false;
    /**
     * Holds a resource id read from the unselectedColor attribute, not a color value; it is 0 when
     * the attribute is absent.
     */
    public int unselectedColor;
    public Context context;
    public TextView titleView;
    public ImageView iconView;
    public LinearLayout container;
    public OnSelectedListener selectedListener;
    public float textSize;
    public int selectedColor;
    public int selectedDrawable;
    public int unselectedDrawable;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);
    }

    private int getUnSelectColor() {
        unselectedColor = ColorUtils2.sanitizeColor(unselectedColor);
        // Falls back to the default color when no valid resource id is set
        if (unselectedColor == 0) {
            return ColorUtils3.getColor(getContext(), ColorIds.default_unselected_color);
        }
        return ColorUtils3.getColor(getContext(), unselectedColor);
    }

    private void setTabTextSize(float size) {
        if (titleView != null) {
            // The size is already in pixels, as getDimension returns it, so the pixel unit avoids
            // scaling it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Only the container and the title receive the flag, so their state-based drawables and colors
     * follow it; this view's own framework selected flag is left unchanged.
     */
    public final void updateSelectedState(boolean selected) {
        titleView.setSelected(selected);
        container.setSelected(selected);
    }

    /**
     * Keeps a single listener: a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void addSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public final void initView(AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout, so the lookups below find its
        // children. They must run before setTabText and setTabTextSize, which do nothing while
        // titleView is null.
        LayoutInflater.from(context).inflate(LayoutIds5.view_selector, this);
        container = findViewById(ViewIds3.selector_container);
        titleView = findViewById(ViewIds3.selector_text);
        iconView = findViewById(ViewIds3.selector_icon);
        try {
            TypedArray ty = context.obtainStyledAttributes(attrs, StyleableRes.SelectorView, defStyleAttr, 0);
            selectedColor = ty.getColor(StyleableRes.SelectorView_selectedColor, 0xFFD2B79C);
            unselectedColor = ty.getResourceId(StyleableRes.SelectorView_unselectedColor, 0);
            setTabText(ty.getString(StyleableRes.SelectorView_sv_text));
            // Falls back to 12sp converted to pixels when sv_textSize is absent.
            textSize = ty.getDimension(StyleableRes.SelectorView_sv_textSize, ScreenUtils.spToPx(12.0F));
            setTabTextSize(textSize);
            selected = ty.getBoolean(StyleableRes.SelectorView_isSelected, false);
            selectedDrawable = ty.getResourceId(StyleableRes.SelectorView_selectedDrawable, ResourceIds5.bg_selector_selected);
            unselectedDrawable = ty.getResourceId(StyleableRes.SelectorView_unselectedDrawable, ResourceIds5.bg_selector_unselected);
            updateSelectedState(selected);
            ty.recycle();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered outside the try, so clicks still toggle the flag even if reading the
        // attributes throws.
        setOnClickListener(this);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onClick(View v) {
        // Flips the field, updates the children, then passes the new value to the listener; for
        // example, starting unselected, one tap sends true.
        selected = !selected;
        updateSelectedState(selected);
        if (selectedListener != null) {
            selectedListener.onSelected(selected);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Unlike a click, this does not notify the listener.
        this.selected = selected;
        updateSelectedState(this.selected);
    }

    public void setTabText(String text) {
        if (titleView != null) {
            // Null text is shown as an empty string.
            titleView.setText(text == null ? "" : text);
        }
    }

    @Override
    public void refresh() {
        // Re-applies the stored flag to the children without changing it or notifying the
        // listener.
        updateSelectedState(selected);
    }

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }

}
