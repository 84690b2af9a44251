/*
 * Row with a check icon, a title and a subtitle, inflated from a layout. setChecked and toggle
 * keep the checked flag and the icon image in step, and the text setters write straight into the
 * child views.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;

public class CheckableTextViewCheckbox extends LinearLayout {
    public boolean checked = false;

    public ImageView checkIcon;

    public TextView titleView;

    public TextView subTitleView;

    public CheckableTextViewCheckbox(Context context) {
        this(context, null);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public final void initView() {
        // attachToRoot is true, so rootView is this layout and the children are found among its
        // own views.
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_checkable_text_checkbox, this, true);
        titleView = rootView.findViewById(ViewIds3.tv_title);
        subTitleView = rootView.findViewById(ViewIds3.tv_sub_title);
        checkIcon = rootView.findViewById(ViewIds3.iv_check);
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setChecked(!checked);
    }


    public void setChecked(boolean checked) {
        // Returns early on the same value, so until the first change the icon is whatever the
        // layout sets, even though checked starts false.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (checked) {
            // The checked image comes through ColorUtils3.getDrawable, while the unchecked one is
            // set straight from its resource id.
            checkIcon.setImageDrawable(ColorUtils3.getDrawable(getContext(), ResourceIds5.ic_checkbox_checked));
        } else {
            checkIcon.setImageResource(ResourceIds5.ic_checkbox_unchecked);
        }
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
