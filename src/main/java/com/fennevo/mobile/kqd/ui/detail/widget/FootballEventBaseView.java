/*
 * Abstract row view for a match event. The constructor inflates a layout chosen by the subclass
 * into this LinearLayout and looks up its icon and count views. bindEvent then shows the icon for
 * an event type and an "x" count only for counts above one. getLayoutResId runs from this class's
 * constructor, before any subclass field initialiser. An implementation must therefore return a
 * value that depends on no subclass field.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.DrawableIds6;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.ViewIds4;

public abstract class FootballEventBaseView extends LinearLayout {
    public TextView countView;
    public ImageView iconView;

    public FootballEventBaseView(Context context) {
        this(context, null);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Types 1 to 11 map to their own drawable. Any other type leaves the result at 0.
     */
    public int getIconRes(int type) {
        int resource = 0;

        switch (type) {
            case 1: {
                resource = DrawableRes2.ic_event_type_1;
                break;
            }
            case 2: {
                resource = DrawableRes2.ic_event_type_2;
                break;
            }
            case 3: {
                resource = DrawableRes2.ic_event_type_3;
                break;
            }
            case 4: {
                resource = DrawableIds6.ic_event_type_4;
                break;
            }
            case 5: {
                resource = DrawableRes2.ic_event_type_5;
                break;
            }
            case 6: {
                resource = DrawableRes2.ic_event_type_6;
                break;
            }
            case 7: {
                resource = DrawableRes2.ic_event_type_7;
                break;
            }
            case 8: {
                resource = DrawableRes2.ic_event_type_8;
                break;
            }
            case 9: {
                resource = DrawableRes2.ic_event_type_9;
                break;
            }
            case 10: {
                resource = DrawableRes2.ic_event_type_10;
                break;
            }
            case 11: {
                resource = DrawableRes2.ic_event_type_11;
                break;
            }
        }

        return resource;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root, the two-argument inflate attaches the inflated views to this
        // layout. That layout must contain both ids looked up below.
        inflater.inflate(getLayoutResId(), this);

        iconView = findViewById(ViewIds4.iv_event_icon);
        countView = findViewById(ViewIds4.tv_event_count);
    }

    public abstract int getLayoutResId();

    public void bindEvent(int type, int count) {
        iconView.setImageResource(getIconRes(type));

        // A count of 2 shows "x2". A count of 1, 0 or less clears the text and removes the view
        // from layout with GONE.
        if (count > 1) {
            countView.setText("x" + count);
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setText("");
            countView.setVisibility(View.GONE);
        }
    }
}
