/*
 * Shows a result either as one badge or as a split two-colour background. setText picks the layout
 * from the text's length and content, then tints the icons through getColorForText. That method
 * maps three known values to colours and anything else to a default. initView inflates the layout
 * and defers the split-padding setup until the view has been laid out.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;

public class MaterialResultView extends FrameLayout {

    public ImageView badgeIcon;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView singleText;
    public TextView multiText;

    /**
     * These four colours are the only tints that getColorForText can return.
     */
    public int colorWarning = Color.parseColor("#ff5d5d");
    public int colorInfo = Color.parseColor("#3ca5ff");
    public int colorSuccess = Color.parseColor("#559b05");
    public int colorDefault = Color.parseColor("#bbbbbb");

    public MaterialResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes4.view_material_match_result, this, true);
        leftIcon = findViewById(ViewIds5.ivBgLeft);
        rightIcon = findViewById(ViewIds5.ivBgRight);
        badgeIcon = findViewById(ViewIds5.ivBgTipMultiple);
        singleText = findViewById(ViewIds5.tvAwardSingle);
        multiText = findViewById(ViewIds5.tvAwardMultiple);

        // Posted so that getWidth reports the laid-out width rather than zero.
        post(new Runnable() {
            @Override
            public void run() {
                // Negative padding lets each icon show only its half of the view
                leftIcon.setPadding(0, 0, -(int) (getWidth() / 2.0f), 0);
                rightIcon.setPadding(-(int) (getWidth() / 2.0f), 0, 0, 0);
            }
        });
    }

    /**
     * Empty or null text hides the whole view, and there are three other cases. A single character
     * uses singleText on the badge. Text equal to the result_multi_badge string uses multiText on
     * the badge. Any other longer text uses multiText over the two half icons.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            String colorText;
            ImageView tintTarget;
            if (text.length() == 1) {
                multiText.setVisibility(GONE);
                singleText.setVisibility(VISIBLE);
                badgeIcon.setVisibility(VISIBLE);
                leftIcon.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                singleText.setText(text);
                // colorText and tintTarget are set in every branch and applied once at the end, so
                // the badge or the right icon is tinted by the same rule.
                colorText = text;
                tintTarget = badgeIcon;
            } else {
                if (ResourceUtils.getString(StringRes6.result_multi_badge).equals(text)) {
                    multiText.setVisibility(VISIBLE);
                    singleText.setVisibility(GONE);
                    badgeIcon.setVisibility(VISIBLE);
                    leftIcon.setVisibility(GONE);
                    rightIcon.setVisibility(GONE);
                    multiText.setText(text);
                    colorText = text;
                    tintTarget = badgeIcon;
                } else {
                    multiText.setVisibility(VISIBLE);
                    singleText.setVisibility(GONE);
                    badgeIcon.setVisibility(GONE);
                    leftIcon.setVisibility(VISIBLE);
                    rightIcon.setVisibility(VISIBLE);
                    multiText.setText(text);

                    // The left icon takes its colour from the first character and the right icon
                    // from the second; characters after the second do not affect the tint. For
                    // example, if the first character equals resultFirst, the left half gets
                    // colorWarning.
                    char[] textChars = text.toCharArray();
                    leftIcon.setColorFilter(getColorForText(String.valueOf(textChars[0])));
                    colorText = String.valueOf(textChars[1]);
                    tintTarget = rightIcon;
                }
            }
            tintTarget.setColorFilter(getColorForText(colorText));
        }
    }

    /**
     * Compares with equals in a fixed order, so text must be non-null. A value that matches none
     * of the three gives colorDefault.
     */
    public final int getColorForText(String text) {
        if (text.equals(StringConstants.resultFirst)) {
            return colorWarning;
        } else if (text.equals(StringConstants.resultSecond)) {
            return colorInfo;
        } else if (text.equals(ResourceUtils.getString(StringRes6.result_third))) {
            return colorSuccess;
        }
        return colorDefault;
    }

    /**
     * TextView.setTextSize(float) reads the size in scaled pixels.
     */
    private void setMultiTextSize(float size) {
        multiText.setTextSize(size);
    }

    private void setSingleTextSize(float size) {
        singleText.setTextSize(size);
    }

}
