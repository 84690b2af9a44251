/*
 * Wraps the shared view_compared layout in a frame and keeps its title, two side labels and
 * progress bar in a holder. The three constructors chain down to the last one, which inflates the
 * layout once and adds it as the only child. ComparedFootballData has no fields.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

public class ComparedFootballView extends FrameLayout {

    public ComparedFootballHolder holder;

    public ComparedFootballView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedFootballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedFootballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with a null root, so parent-dependent layout attributes on the layout's root
        // are dropped, and addView gives it default FrameLayout params.
        final View view = LayoutInflater.from(context).inflate(LayoutIds6.view_compared, null);
        holder = new ComparedFootballHolder(view);
        addView(view);
    }

    public void setData(ComparedFootballData data) {
        TextView titleView = holder.titleView;
        // 总是抛出 NullPointerException
        throw null;
    }

    public static class ComparedFootballData {
    }

    /**
     * Looks up the four child views once, so later code reads them from fields instead of
     * searching the tree.
     */
    public static class ComparedFootballHolder {
        public TextView titleView;
        public TextView leftView;
        public TextView rightView;
        public ProgressBar progressBar;

        public ComparedFootballHolder(View view) {
            this.titleView = view.findViewById(ViewIds4.compared_title);
            this.leftView = view.findViewById(ViewIds4.compared_left);
            this.rightView = view.findViewById(ViewIds4.compared_right);
            this.progressBar = view.findViewById(ViewIds4.compared_progress);
        }

    }
}
