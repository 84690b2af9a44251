package com.app.mobile1;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View operations that transitions use, done with plain View calls; the API-level subclasses
 * use the View methods of later platforms where they exist.
 */
public class ViewAlpha {

    public float getAlpha(@NonNull View view) {
        return view.getAlpha();
    }

    public void setAlpha(@NonNull View view, float alpha) {
        view.setAlpha(alpha);
    }

    public void restoreAlpha(@NonNull View view) {
    }

    public void clearAlpha(@NonNull View view) {
    }

    public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /**
     * Maps the view's local coordinates to its root's: each parent's scroll, the view's position
     * and its own transform.
     */
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View viewParent = (View) parent;
            transformMatrixToGlobal(viewParent, matrix);
            matrix.preTranslate(-viewParent.getScrollX(), -viewParent.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View viewParent = (View) parent;
            transformMatrixToLocal(viewParent, matrix);
            matrix.postTranslate(viewParent.getScrollX(), viewParent.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix inverse = new Matrix();
        if (!view.getMatrix().isIdentity() && view.getMatrix().invert(inverse)) {
            matrix.postConcat(inverse);
        }
    }

    /**
     * Applies the matrix as the view's translation, rotation and scale about its top left; null
     * or identity resets them with the pivot at the centre.
     */
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float sin = values[Matrix.MSKEW_Y];
        float cos = (float) Math.sqrt(1 - sin * sin) * (values[Matrix.MSCALE_X] < 0 ? -1 : 1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationX(values[Matrix.MTRANS_X]);
        view.setTranslationY(values[Matrix.MTRANS_Y]);
        view.setRotation((float) Math.toDegrees(Math.atan2(sin, cos)));
        view.setScaleX(values[Matrix.MSCALE_X] / cos);
        view.setScaleY(values[Matrix.MSCALE_Y] / cos);
    }
}
