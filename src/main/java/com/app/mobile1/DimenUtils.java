package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Sizes in pixels and small view helpers. Where no context is given, the application's is used.
 */
public final class DimenUtils {

    public static final DimenUtils INSTANCE = new DimenUtils();

    /** How far postExpandTouchArea grows a view's touch area on each side, in dp. */
    public static final float TOUCH_EXPAND_DP = 10f;

    private DimenUtils() {
    }

    public static int dpToPx(float dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** The full screen height, system bars included. */
    public static int getScreenHeight() {
        return ScreenUtils2.getScreenHeight(AppContext.getContext());
    }

    /** The drawable, tinted with the colour that the theme attribute resolves to. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorAttr) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(colorAttr, value, true)) {
            int color = value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    public static void setVisibilityIfChanged(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public Integer[] emptyIntegerArray() {
        return new Integer[0];
    }

    /** The activity's content frame, whose first child is the layout it set. */
    public ViewGroup getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public int getNavigationBarHeight(Context context) {
        Resources res = (context != null ? context : AppContext.getContext()).getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(AppContext.getContext());
    }

    public boolean isPortrait() {
        return AppContext.getContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.getContext(), colorRes);
    }

    public void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the text, or hides the view when there is none. */
    public void setTextOrHide(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            hide(view);
        } else {
            view.setText(text);
            show(view);
        }
    }

    /** Once laid out, the parent passes touches within TOUCH_EXPAND_DP around the view to it. */
    public void postExpandTouchArea(final View view) {
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            int expand = dpToPx(TOUCH_EXPAND_DP);
            rect.inset(-expand, -expand);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
