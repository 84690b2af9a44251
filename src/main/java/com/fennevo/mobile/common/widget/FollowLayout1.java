/*
 * Inflates its own row layout with a root, an icon and a SelectorTextView, then calls
 * setTextTheme(1). setTextTheme stores the index, sets the alternate background and reapplies the
 * current selected state. Overriding setSelected passes this view's selected state on to the text.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ViewIds3;

public class FollowLayout1 extends LinearLayout {
    public LinearLayout rootLayout;
    public ImageView iconView;

    public SelectorTextView textView;
    public int themeIndex = 1;

    public FollowLayout1(Context context) {
        super(context);
        initView();
    }

    public FollowLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowLayout1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setTextViewTheme(boolean selected) {
        textView.setSelected(selected);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.FOLLOW_LAYOUT_1, this, true);
        rootLayout = findViewById(ViewIds3.FOLLOW_ROOT);
        iconView = findViewById(ViewIds3.FOLLOW_ICON);
        textView = findViewById(ViewIds3.FOLLOW_TEXT);
        // The icon keeps whatever visibility the layout gives it, since nothing here hides it.
        setTextTheme(1);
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
     * Only themeIndex depends on the argument; the background is the same for every value.
     */
    public void setTextTheme(int theme) {
        this.themeIndex = theme;
        rootLayout.setBackgroundResource(ResourceIds5.BACKGROUND_ALT);
        setSelected(isSelected());
    }
}
