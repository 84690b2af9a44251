/*
 * Floats short like texts upward from above the view's existing children and fades them out,
 * removing each text view when its fade ends. One LayoutParams object, bottom-aligned and centred,
 * is shared by every added text. onMeasure sets its bottom margin to the total height of the
 * children it measures, so new texts start just above them.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mobile1.AppConstants;

public class FlowLikeView extends RelativeLayout {
    /**
     * Shared by every text added, so the width, height and bottom margin written to it apply to
     * all of them.
     */
    public LayoutParams layoutParams;
    public int totalChildHeight;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutParams();
    }

    /**
     * 往view里面添加一个点赞文字
     *
     * @param likeText
     */
    public void addFloatingText(String likeText, int wdith, int height) {
        final TextView textView = new TextView(getContext());
        textView.setText(likeText);
        textView.setTextColor(Color.parseColor("#9f6324"));
        layoutParams.width = wdith;
        layoutParams.height = height;
        textView.setTextSize(12f);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        addView(textView);

        // Rises by half the view's current height over one second; the int division truncates
        // first, e.g. a 301px view gives -150.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(textView, AppConstants.TRANSLATION_Y, 0f, -getHeight()/2);
        translationY.setDuration(1000);

        //透明度渐变动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(textView, AppConstants.ALPHA_PROPERTY, 0f, 1f, 0f);
        // Fades in then out over 1.5s, so the text stays at its top position for half a second
        // after the rise ends.
        alpha.setDuration(1500);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removal follows the longer fade, so the view is dropped only once it is fully
                // transparent.
                removeView(textView);
            }
        });

        translationY.start();
        alpha.start();
    }

    public final void initLayoutParams() {
        layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //只在第一次测量时累加子 view 高度，作为新增文字的底部边距
        int childCount = getChildCount();
        // The sum stays zero while there are no children, so it is tried again on later measures,
        // and any floating text added meanwhile is counted too; e.g. children of 40px and 60px
        // give a bottom margin of 100.
        if (totalChildHeight <= 0) {
            for (int i = 0; i < childCount; i++) {
                final View childAt = getChildAt(i);
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                totalChildHeight += childAt.getMeasuredHeight();
            }
            layoutParams.bottomMargin = totalChildHeight;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
