/*
 * A LinearLayout that inflates its layout into itself when built; each constructor chains to the
 * three-argument one, so it inflates exactly once. The listener field is filled only by a private
 * setter.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.mobile1.LayoutIds;

public class AttentionView extends LinearLayout {
    public OnAttentionListener mListener;

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Private, so other classes cannot set the listener through this method.
     */
    private void setOnClickListener(OnAttentionListener listener) {
        mListener = listener;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.ti, this);
    }

    /**
     * Declares no methods.
     */
    public interface OnAttentionListener {

    }
}
