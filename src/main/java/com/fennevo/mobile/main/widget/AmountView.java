/*
 * Wraps a count-item binding inside a constraint layout and inflates it as this view's child only
 * when the context is an Activity. With any other context, such as an application context, nothing
 * is inflated and binding stays null. Callers of getBinding must therefore check for null before
 * using it.
 */
package com.fennevo.mobile.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.mobile1.CountItemBinding;

public class AmountView extends ConstraintLayout {
    public CountItemBinding binding;

    public AmountView(@NonNull Context context) {
        this(context, null);
    }

    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context instanceof Activity) {
            binding = CountItemBinding.inflate(((Activity) context).getLayoutInflater(), this, true);
        }
    }

    /**
     * Returns null when the view was built with a non-Activity context.
     */
    public CountItemBinding getBinding() {
        return binding;
    }
}
