/*
 * Turns Z reordering on or off for a Canvas, choosing the route by API level. Q and later call
 * enableZ or disableZ directly. Pie throws. Older levels call the hidden reorder or inorder
 * barrier methods through reflection. The reflective lookup runs once, and its results stay in
 * static fields that every later call shares.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CanvasZOrderUtil {
    /**
     * Stays null when Canvas doesn't declare the method, so the matching direction is skipped.
     */
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    public static boolean reflectionResolved = false;

    /**
     * 开启或禁用画布的Z轴重排序.
     * <p>
     * Android Q 及以上直接调用 enableZ/disableZ；Pie 上不支持，直接抛出异常；更低版本通过反射插入重排序/顺序屏障。
     *
     * @param enabled true为开启，false则禁用.
     * @param canvas  画布
     */
    @SuppressLint("SoonBlockedPrivateApi")
    public static void setZOrderEnabled(@NonNull Canvas canvas, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (enabled) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            throw new IllegalStateException("This method doesn't work on Pie!");
        } else {
            // The flag is set even when the lookup fails, so a missing method is never searched
            // for again and that direction quietly does nothing from then on.
            if (!reflectionResolved) {
                try {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                    reorderBarrierMethod.setAccessible(true);

                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                    inorderBarrierMethod.setAccessible(true);
                } catch (NoSuchMethodException ignored) {
                }
                reflectionResolved = true;
            }
            try {
                if (enabled && reorderBarrierMethod != null) {
                    reorderBarrierMethod.invoke(canvas);
                }
                if (!enabled && inorderBarrierMethod != null) {
                    inorderBarrierMethod.invoke(canvas);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside the hidden Canvas method and rethrows its
                // cause.
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
