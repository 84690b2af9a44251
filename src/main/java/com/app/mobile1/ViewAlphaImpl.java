/*
 * Reads and writes a view's alpha through the transition-alpha methods and falls back to plain
 * alpha once those methods turn out to be missing at runtime.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class ViewAlphaImpl extends ViewAlpha {
    /**
     * Static, so a single NoSuchMethodError switches every instance to plain alpha for the rest of
     * the process.
     */
    public static boolean useTransitionAlpha = true;

    @Override // com.app.mobile1.ViewAlpha
    @SuppressLint("NewApi")
    public float getAlpha(@NonNull View view) {
        if (useTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                // Flag is cleared so later calls skip the failing method and go straight to
                // getAlpha.
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Both restoreAlpha and clearAlpha have empty bodies, so they leave the view unchanged.
     */
    @Override // com.app.mobile1.ViewAlpha
    public void restoreAlpha(@NonNull View view) {
    }

    @Override // com.app.mobile1.ViewAlpha
    public void clearAlpha(@NonNull View view) {
    }

    @Override // com.app.mobile1.ViewAlpha
    @SuppressLint("NewApi")
    public void setAlpha(@NonNull View view, float f) {
        if (useTransitionAlpha) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError unused) {
                useTransitionAlpha = false;
            }
        }
        view.setAlpha(f);
    }
}
