/*
 * Header for an index history list. It inflates indexHistoryHead and keeps a clickable company
 * area, two name labels and three MultTextView rows, then exposes setters that write into them.
 * Every string setter passes its input through MsgContentCodec.decode before showing it. Each
 * setter does nothing when its target view was not found in the layout. All three constructors
 * call initViews, so the views are ready as soon as the object exists.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.MsgContentCodec;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.common.widget.MultTextView;

public class IndexHistoryHeadView extends SkinCompatFrameLayout {

    public View companyView;

    public TextView companyNameView;

    public TextView typeNameView;

    public MultTextView<String> firstValues;
    public MultTextView<String> secondValues;
    public MultTextView<String> thirdValues;

    public IndexHistoryHeadView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The three row fields are typed MultTextView, so the layout views with ids first, second and
     * third must be MultTextView instances, or the assignment throws ClassCastException.
     */
    @SuppressLint("WrongViewCast")
    public final void initViews() {
        // attachToRoot true puts the inflated children directly inside this frame, so findViewById
        // on this view finds them.
        LayoutInflater.from(getContext()).inflate(LayoutRes3.indexHistoryHead, this, true);
        companyView = findViewById(IdRes2.companyView);
        companyNameView = findViewById(IdRes2.companyName);
        typeNameView = findViewById(IdRes2.typeName);
        firstValues = findViewById(IdRes2.first);
        secondValues = findViewById(IdRes2.second);
        thirdValues = findViewById(IdRes2.third);
    }

    /**
     * Each of the three row setters decodes its arguments in order into a new three-element array
     * and replaces the whole row at once.
     */
    public void setFirstValues(String firstValue, String secondValue, String three) {
        if (firstValues != null) {
            firstValues.setTexts(new String[]{MsgContentCodec.decode(firstValue), MsgContentCodec.decode(secondValue), MsgContentCodec.decode(three)});
        }
    }

    public void setSecondValues(String firstValue, String secondValue, String three) {
        if (secondValues != null) {
            secondValues.setTexts(new String[]{MsgContentCodec.decode(firstValue), MsgContentCodec.decode(secondValue), MsgContentCodec.decode(three)});
        }
    }

    public void setThirdValues(String firstValue, String secondValue, String three) {
        if (thirdValues != null) {
            thirdValues.setTexts(new String[]{MsgContentCodec.decode(firstValue), MsgContentCodec.decode(secondValue), MsgContentCodec.decode(three)});
        }
    }

    /**
     * The listener goes on the company area only, not on the whole header.
     */
    public void setCompanyClickListener(OnClickListener listener) {
        if (companyView != null) {
            companyView.setOnClickListener(listener);
        }
    }

    /**
     * Like setTypeName, the value is decoded before it is shown.
     */
    public void setCompanyName(String value) {
        if (companyNameView != null) {
            companyNameView.setText(MsgContentCodec.decode(value));
        }
    }

    public void setTypeName(String value) {
        if (typeNameView != null) {
            typeNameView.setText(MsgContentCodec.decode(value));
        }
    }
}
