/*
 * Inflates a row with a root layout, an icon and a SelectorTextView, and keeps the text's selected
 * state in step with this view's. initView hides the icon and calls setTextTheme(1), which sets
 * the icon and default background and reapplies the current selected state. applyTheme separately
 * selects or clears the root and the text by theme index and sets their text choices.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.AppConstants;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ViewIds3;

public class FollowLayout extends LinearLayout {
    public ImageView iconView;

    public SelectorTextView textView;
    public LinearLayout rootLayout;
    public int themeIndex = 1;

    public FollowLayout(Context context) {
        super(context);
        initView();
    }

    public FollowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setTextViewTheme(boolean selected) {
        textView.setSelected(selected);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.FOLLOW_LAYOUT, this, true);
        rootLayout = findViewById(ViewIds3.FOLLOW_ROOT);
        iconView = findViewById(ViewIds3.FOLLOW_ICON);
        textView = findViewById(ViewIds3.FOLLOW_TEXT);
        iconView.setVisibility(GONE);
        setTextTheme(1);
    }

    public void applyTheme(int selectedThemeIndex) {
        // Index 1 clears the selected state of the root and the text, and any other value sets it.
        // Only 3 picks the third selected-text constant. This view's own selected state is not
        // touched.
        setTextViewTheme(selectedThemeIndex != 1);
        rootLayout.setSelected(selectedThemeIndex != 1);
        textView.setSelectedText(selectedThemeIndex == 3 ? AppConstants.SELECTED_TEXT_TYPE_3 : AppConstants.SELECTED_TEXT_DEFAULT);
        textView.setUnSelectedText(AppConstants.UNSELECTED_TEXT);
        textView.setSelected(selectedThemeIndex != 1);
    }

    public void setRootViewBg(int drawableID) {
        rootLayout.setBackgroundResource(drawableID);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextViewTheme(selected);
        textView.setSelected(selected);
    }


    /**
     * The argument is only stored; the icon and background are the same for every value.
     */
    public void setTextTheme(int theme) {
        this.themeIndex = theme;
        iconView.setImageResource(ResourceIds5.ICON_RES);
        rootLayout.setBackgroundResource(ResourceIds5.BACKGROUND_DEFAULT);
        setSelected(isSelected());
    }
}
