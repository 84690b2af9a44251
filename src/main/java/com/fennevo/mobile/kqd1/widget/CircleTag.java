/*
 * Compound view that inflates a fixed layout into itself when built, caches its icon and title
 * views, and fills them through setData, which sets the name text and passes the icon URL to
 * ImageLoader.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

public class CircleTag extends LinearLayout {
    public ImageView icon;
    public TextView title;
    /**
     * Each shorter constructor chains to the three-argument one, so initView runs exactly once,
     * whichever constructor creates the view.
     */
    public CircleTag(Context context) {
        this(context, null);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Passing this as root attaches the layout's children directly to this view, which is why
        // the findViewById calls on this can find them next.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_circle_tag, this);
        icon = findViewById(ViewIds3.circle_tag_icon);
        title = findViewById(ViewIds3.circle_tag_name);
    }

    /**
     * Depends on initView having already run, which every constructor ensures.
     */
    public void setData(String circleName, String circleIcon) {
        title.setText(circleName);
        ImageLoader.loadImage(getContext(), circleIcon, icon);
    }
}
