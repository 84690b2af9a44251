/*
 * Implements the ViewAlpha operations for API 29 and later by forwarding each call straight to the
 * View methods that are public from that level. Alpha goes through transition alpha, so fades do
 * not touch the view's ordinary alpha property.
 */
package com.app.mobile1;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public class ViewUtilsApi29 extends ViewAlpha {

    @Override
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    /**
     * Writes transition alpha, which is separate from the value set by View.setAlpha, so an
     * animation and app code do not overwrite each other.
     */
    @Override
    public void setAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    /**
     * Sets all four bounds in one call instead of laying the view out.
     */
    @Override
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
