/*
 * View factory that turns only the AndroidX CardView tag into a SkinCompatCardView built with the
 * same context and attributes. Every other tag name makes createView return null.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.zalsabex.supportcarview.widget.SkinCompatCardView;

public class CardViewInflater implements ViewFactory {
    @Override
    public View createView(@NonNull Context context, String name, @NonNull AttributeSet attrs) {
        switch (name) {
            case "androidx.cardview.widget.CardView":
                return new SkinCompatCardView(context, attrs);
            default:
                break;
        }
        return null;
    }
}
