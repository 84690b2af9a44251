/*
 * Shows a two-sided comparison: a title, a left and a right label, and one progress bar whose
 * filled part is the leading side's share of the total. The view inflates view_compared once and
 * keeps its children in a holder. On every call, setData rewrites the title, labels, bar range,
 * bar drawable and label selection from a ComparedData, so the view can be reused for list rows.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.DrawableRes2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

/**
 * 已比较进度信息显示
 */
public class ComparedView extends FrameLayout {

    public ComparedViewHolder holder;

    public ComparedView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(LayoutIds6.view_compared, null);
        holder = new ComparedViewHolder(view);
        addView(view);
    }

    public void setData(ComparedData data) {
        // A non-null plain title takes priority; titleSpan is used only when title is null.
        holder.titleView.setText(data.title == null ? data.titleSpan : data.title);
        holder.leftView.setText(data.leftText);
        holder.rightView.setText(data.rightText);

        // A total of 0 or less (both zero, or negatives) shows a full secondary track with an
        // empty primary bar, the right-side drawable and neither label selected.
        if(data.leftScore + data.rightScore <= 0) {
            holder.progressBar.setMax(1);
            holder.progressBar.setSecondaryProgress(1);
            holder.progressBar.setProgress(0);
            applyProgressDrawable(holder.progressBar, DrawableRes2.compared_progress_right);
            holder.rightView.setSelected(false);
            holder.leftView.setSelected(false);
            return;
        }

        // Max and secondary progress both equal the total, so the secondary layer spans the whole
        // bar and the primary shows the leader's share. Example: left 3 and right 7 give max 10,
        // the right drawable, progress 7 and the right label selected.
        holder.progressBar.setMax(data.leftScore + data.rightScore);
        holder.progressBar.setSecondaryProgress(data.leftScore + data.rightScore);
        // Ties go to the left branch: with 5 and 5, the left drawable shows progress 5 of 10 and
        // neither label is selected.
        if (data.rightScore > data.leftScore) {
            applyProgressDrawable(holder.progressBar, DrawableRes2.compared_progress_right);
            holder.progressBar.setProgress(data.rightScore);
        } else {
            applyProgressDrawable(holder.progressBar, DrawableRes2.compared_progress_left);
            holder.progressBar.setProgress(data.leftScore);
        }
        holder.rightView.setSelected(data.rightScore > data.leftScore);
        holder.leftView.setSelected(data.rightScore < data.leftScore);
    }

    /**
     * The lint suppression covers setProgressDrawableTiled, which exists from API 21.
     */
    @SuppressLint("NewApi")
    public static void applyProgressDrawable( @NonNull ProgressBar progressBar, @DrawableRes int dId) {
        progressBar.setProgressDrawableTiled(progressBar.getResources().getDrawable(dId));
    }

    /**
     * Input for setData; leftScore and rightScore set both the bar range and which side is
     * highlighted.
     */
    public static class ComparedData {
        public String title;
        public String leftText;
        public String rightText;
        public int leftScore;
        public int rightScore;

        public SpannableString titleSpan;
    }

    public static class ComparedViewHolder {
        public TextView titleView;
        public TextView leftView;
        public TextView rightView;
        public ProgressBar progressBar;

        public ComparedViewHolder(View view) {
            this.titleView = view.findViewById(ViewIds4.compared_title);
            this.leftView = view.findViewById(ViewIds4.compared_left);
            this.rightView = view.findViewById(ViewIds4.compared_right);
            this.progressBar = view.findViewById(ViewIds4.compared_progress);
        }

    }
}
