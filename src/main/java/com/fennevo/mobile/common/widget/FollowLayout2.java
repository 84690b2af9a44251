/*
 * Builds a centred row holding a 16x16 icon, hidden at first, followed by a text label whose text
 * switches between AppConstants.followedText and AppConstants.followText with the selected state.
 * Both children are created in init, which the three-argument constructor calls and the other two
 * constructors chain to. Selection set on the layout is forwarded to the label so the two stay in
 * step.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.app.mobile1.AppConstants;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.StringUtils6;

public class FollowLayout2 extends SkinCompatLinearLayout {
    public ImageView icon;
    public SelectorTextView label;
    public FollowLayout2(Context context) {
        this(context, null);
    }

    public FollowLayout2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final ImageView createIcon() {
        ImageView imageView = new SkinCompatImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The icon starts GONE, so it takes no room in the row until a caller makes it visible.
        imageView.setVisibility(View.GONE);
        imageView.setImageResource(ResourceIds5.followIcon);
        addView(imageView, new LayoutParams(StringUtils6.dp2px(16), StringUtils6.dp2px(16)));
        return imageView;
    }

    public final SelectorTextView createLabel() {
        SelectorTextView view = new SelectorTextView(getContext());
        view.setSelectedText(AppConstants.followedText);
        view.setUnSelectedText(AppConstants.followText);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColorResource(ColorIds.followTextColor);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The icon is added before the label so it sits first in the row. setSelected(isSelected())
     * must come last because the override dereferences label; it pushes the layout's current state
     * into the new label.
     */
    public final void init() {
        setGravity(Gravity.CENTER);
        icon = createIcon();
        label = createLabel();
        setSelected(isSelected());
    }

    /**
     * Forwarding to the label is what swaps its text between the selected and unselected strings.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        label.setSelected(selected);
    }

    /**
     * Takes a colour resource id, not a colour value; requestLayout asks for a new measure after
     * the change.
     */
    public void setTextColorSelect(int selectColor) {
        label.setTextColorResource(selectColor);
        label.requestLayout();
    }

}
