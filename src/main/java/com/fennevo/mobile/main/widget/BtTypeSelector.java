/*
 * A FrameLayout that wraps an ItemTipsBinding with a badge line, a main text and a sub text.
 * Callers fill the three texts through separate setters and recolour them with applyStyle.
 */
package com.fennevo.mobile.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.ColorUtils3;
import com.app.mobile1.FontManager;
import com.app.mobile1.ItemTipsBinding;

public class BtTypeSelector extends FrameLayout {
    public ItemTipsBinding binding;

    public BtTypeSelector(@NonNull Context context) {
        this(context, null);
    }

    public BtTypeSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtTypeSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is inflated only for an Activity context; with any other context it stays
        // null and every later method here throws NullPointerException.
        if (context instanceof Activity) {
            binding = ItemTipsBinding.inflate(((Activity) context).getLayoutInflater());
            addView(binding.getRoot());
            binding.subText.setTypeface(FontManager.getTypeface());
        }
    }

    /**
     * colorRes colours the main and sub texts, bgColorRes colours the badge text, drawableRes
     * becomes the badge's left icon, and bgDrawableRes becomes the view's background.
     */
    public void applyStyle(int drawableRes, int colorRes, int bgColorRes, int bgDrawableRes) {
        int contentColor = ColorUtils3.getColor(getContext(), colorRes);
        binding.primaryText.setTextColor(contentColor);
        binding.subText.setTextColor(contentColor);

        binding.badgeText.setDrawableLeft(ColorUtils3.getDrawable(getContext(), drawableRes));
        binding.badgeText.setTextColor(ColorUtils3.getColor(getContext(), bgColorRes));
        setBackground(ColorUtils3.getDrawable(getContext(), bgDrawableRes));
    }

    /**
     * Returns the sub text with surrounding whitespace trimmed.
     */
    public String getNumber() {
        return binding.subText.getText().toString().trim();
    }

    /**
     * setText fills the badge, setTextNumber the sub text and setUnit the main text.
     */
    public void setText(CharSequence tips) {
        binding.badgeText.setText(tips);
    }

    public void setTextNumber(CharSequence tips) {
        binding.subText.setText(tips);
    }

    public void setUnit(CharSequence tips) {
        binding.primaryText.setText(tips);
    }
}
