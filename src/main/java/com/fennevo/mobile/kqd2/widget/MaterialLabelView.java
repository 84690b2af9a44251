/*
 * Shows a label as an icon with a text name, inside a skinnable frame layout. Each constructor
 * inflates the same child layout and keeps its two views, and setLabel then copies a
 * MaterialLabel's background drawable, text color and name into them.
 */
package com.fennevo.mobile.kqd2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.kqd2.entity.MaterialLabel;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

public class MaterialLabelView extends SkinCompatFrameLayout {

    public ImageView iconView;
    public TextView nameView;

    public MaterialLabelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the children straight to this view, so the
     * findViewById calls right after can find them. Until this has run, both fields are null.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds5.view_material_label, this, true);
        nameView = findViewById(ViewIds3.tv_label_name);
        iconView = findViewById(ViewIds3.iv_label_bg);
    }

    public void setLabel(MaterialLabel label) {
        // A null label leaves the current icon and text as they are. Any exception is printed and
        // swallowed, so if the drawable lookup throws, the color and name are not set either.
        if (label != null) {
            try {
                iconView.setImageDrawable(ColorUtils3.getDrawable(iconView.getContext(), label.getBgResId()));
                nameView.setTextColor(label.getColor());
                nameView.setText(label.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
