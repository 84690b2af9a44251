/*
 * Custom ConstraintLayout that inflates the MemAmountBinding layout into itself and exposes the
 * resulting binding. Every constructor funnels into the three-argument one, which does the
 * inflation.
 */
package com.fennevo.mobile.user.ui.member.weight.gally;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.mobile1.MemAmountBinding;

public class MemAmountView extends ConstraintLayout {

    public MemAmountBinding binding;

    public MemAmountView(@NonNull Context context) {
        this(context, null);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is only inflated when hosted directly by an Activity
        if (context instanceof Activity) {
            binding = MemAmountBinding.inflate(( (Activity)context).getLayoutInflater(), this, true);
        }
    }

    /**
     * Returns null when the view was created with a context that is not an Activity, so callers
     * must check before using it.
     */
    public MemAmountBinding getBinding() {
        return binding;
    }
}
