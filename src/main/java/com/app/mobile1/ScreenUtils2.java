/*
 * Reads the display's full pixel size through WindowManager's getRealSize, so system bars are not
 * subtracted. The width overload without arguments uses the context from AppContext.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils2 {

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppContext.getContext());
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
