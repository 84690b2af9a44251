/*
 * Returns a skin-aware SkinCompatConstraintLayout when asked to create the fully qualified
 * ConstraintLayout tag, and null for any other name.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.constraint.SkinCompatConstraintLayout;

public class ConstraintLayoutInflater implements ViewFactory {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new SkinCompatConstraintLayout(context, attrs);
        }
        return null;
    }
}
