/*
 * Shows a sortable column header made of a label and an arrow icon, where status 1 is unsorted, 2
 * is down, 3 is up and any other value hides the icon. Callers set the status, text, index and
 * size fields, then call bindViews once to inflate the layout into this view and apply them. A tap
 * switches status between 2 and 3, sending 2 when starting from 1, and passes the new status and
 * the column index to the listener.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.mobile1.Drawables;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds;

import kotlin.jvm.functions.Function2;

public class TextOrderView extends LinearLayout {

    /**
     * Read by bindViews to choose the icon and changed by each click.
     */
    public int status = 1;

    public String text;

    /**
     * Passed back to the listener so one handler can tell several headers apart.
     */
    public int index = 0;

    /**
     * Zero means the layout's own size is kept for that dimension.
     */
    public int itemWidth;
    public int itemHeight;

    /**
     * Called with (new status, index); its Integer return value is ignored.
     */
    public Function2<Integer, Integer, Integer> onStatusChangeListener;

    public TextOrderView(Context context) {
        this(context, null);
    }

    public TextOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 点击事件处理
    private void onItemClick(View view) {
        // Starting from 1 or 3 gives 2, and from 2 gives 3, so repeated taps alternate down and
        // up. The icon is not redrawn here; it shows the status from the last bindViews call.
        if (status == 2) {
            status = 3;
        } else {
            status = 2;
        }
        if (onStatusChangeListener != null) {
            onStatusChangeListener.invoke(status, index);
        }
    }

    // 绑定视图中控件
    public void bindViews() {
        // Attaches the inflated layout to this view, so each further call adds another copy of the
        // content.
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.view_text_order, this, true);

        rootView.setOnClickListener(this::onItemClick);

        ImageView lineIcon = null;
        // Values are read once at bind time, so setStatue and setText must come before this
        // method.
        if (status == 1) {
            lineIcon = rootView.findViewById(ViewIds.iv_order);
            lineIcon.setImageDrawable(ResourceUtils.getDrawable(rootView.getContext(), Drawables.ic_order_default));
        } else if (status == 2) {
            lineIcon = rootView.findViewById(ViewIds.iv_order);
            lineIcon.setImageDrawable(ResourceUtils.getDrawable(rootView.getContext(), Drawables.ic_order_down));
        } else if (status == 3) {
            lineIcon = rootView.findViewById(ViewIds.iv_order);
            lineIcon.setImageDrawable(ResourceUtils.getDrawable(rootView.getContext(), Drawables.ic_order_up));
        } else {
            lineIcon = rootView.findViewById(ViewIds.iv_order);
            lineIcon.setVisibility(View.GONE);
        }

        TextView contentView = rootView.findViewById(ViewIds.content);
        // A null text shows as empty instead of being passed to the TextView.
        contentView.setText(text == null ? "" : text);

        // The container's params are updated only when a size was set, and a width alone leaves
        // the height from the layout.
        if (itemWidth != 0 || itemHeight != 0) {
            LinearLayout llRoot = rootView.findViewById(ViewIds.container);
            ViewGroup.LayoutParams params = llRoot.getLayoutParams();
            if (itemWidth != 0) {
                params.width = itemWidth;
            }
            if (itemHeight != 0) {
                params.height = itemHeight;
            }
            llRoot.setLayoutParams(params);
        }
    }


    /**
     * Returns this so the listener and width setters can be chained before bindViews.
     */
    public TextOrderView setOnStatusChangeListener(Function2<Integer, Integer, Integer> onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
        return this;
    }

    public TextOrderView setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Only stores the value; the icon changes the next time bindViews runs.
     */
    public void setStatue(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
