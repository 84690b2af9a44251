/*
 * An API 21 view helper that calls the View matrix methods directly. Each call is guarded by its
 * own static flag, which is cleared the first time the method throws NoSuchMethodError; after
 * that, the call is silently skipped.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ViewUtilsApi21 extends ViewAlphaImpl {
    /**
     * The flags are static, so one failure turns that call off for every instance for the rest of
     * the process.
     */
    public static boolean hasSetAnimationMatrix = true;
    public static boolean hasTransformMatrixToGlobal = true;

    public static boolean hasTransformMatrixToLocal = true;

    @Override
    @SuppressLint("NewApi")
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        if (hasSetAnimationMatrix) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError e) {
                hasSetAnimationMatrix = false;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        if (hasTransformMatrixToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                hasTransformMatrixToGlobal = false;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        if (hasTransformMatrixToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                hasTransformMatrixToLocal = false;
            }
        }
    }
}
