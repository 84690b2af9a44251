/*
 * Restyles the library's classic load-more footer. Each constructor lets the superclass build the
 * views and read XML attributes, then calls applyStyle to overwrite sizes, padding, finish
 * duration, the texts from AppConstants and the arrow icon and tint. The two public setters change
 * the title afterwards.
 */
package com.fennevo.mobile.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.app.mobile1.AppConstants;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ViewUtils2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CustomClassicsFooter extends ClassicsFooter {

    public CustomClassicsFooter(Context context) {
        super(context);
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Stores the text in mTextNothing and also writes it straight to the title, whatever state the
     * footer is in.
     */
    public void setTextNothing(String text){
        mTextNothing = text;
        mTitleText.setText(mTextNothing);
    }

    public void setTextNothingColor(int color){
        mTitleText.setTextColor(color);
    }

    /**
     * Final because every constructor calls it. The later mTitleText.setTextSize(12) replaces the
     * title size of 14 set by setTextSizeTitle; both paddings are 16 dp turned into pixels by
     * ViewUtils2.dpToPx.
     */
    public final void applyStyle() {
        setTextSizeTitle(14);
        setDrawableProgressSize(20);
        mFinishDuration = 150;
        mPaddingTop = ViewUtils2.dpToPx(16);
        mPaddingBottom = ViewUtils2.dpToPx(16);
        mTextPulling = AppConstants.PULL_UP_TEXT;
        mTextRelease = AppConstants.RELEASE_TEXT;
        mTextLoading = AppConstants.LOADING_TEXT;
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(ResourceIds5.ic_footer_arrow));
        mTitleText.setTextSize(12);
        // Only night mode changes the title colour; in day mode it keeps the colour the superclass
        // set.
        if(AppConfig.getInstance().isNightMode()) {
            mTitleText.setTextColor(Color.parseColor("#66FFFFFF"));
        }
    }
}
