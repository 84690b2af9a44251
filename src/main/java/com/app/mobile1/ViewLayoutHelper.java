/*
 * Sets a view's four layout bounds through the platform method on API 22 and above.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class ViewLayoutHelper extends ViewUtilsApi21 {

    public static boolean useNativeLayout = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        // After the first NoSuchMethodError the static flag is off for every instance, and later
        // calls return without setting any bounds.
        if (useNativeLayout) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError error) {
                useNativeLayout = false;
            }
        }
    }

}
