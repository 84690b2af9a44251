/*
 * Shared helpers for views and screen metrics, all reading resources through the context from
 * getAppContext. Unit conversions scale by the display density, and status and navigation bar
 * heights come from system dimension resources. getNavigationBarHeight reports a height only when
 * hasNavigationBarFlag and getWindowFlags both say the bar exists and is shown. The touch-area
 * helpers widen a view's hit rect through its parent's TouchDelegate, and the visibility helpers
 * change a view only when needed. isFastDoubleClick keeps the last click time in one field shared
 * by every caller.
 */
package com.app.mobile1

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

object ViewUtils2 {

    /**
     * Shared by every call to isFastDoubleClick, so a click on one view counts against the next
     * click anywhere else.
     */
    @JvmField
    var lastClickTime = 0L

    // dp到px的转换
    fun dipToPx(dip: Float): Float {
        val scate = getAppContext().resources.displayMetrics.density
        // The 0.5 is added but the result stays Float, so 10dp at density 3.0 gives 30.5, which
        // becomes 30 when truncated to Int.
        return dip * scate + 0.5f
    }

    // sp到px的转换
    fun spToPx(sp: Float): Float {
        // scaledDensity includes the user's font size setting, so sizes converted here follow it.
        val scate = getAppContext().resources.displayMetrics.scaledDensity
        return sp * scate + 0.5f
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Adding 0.5 before toInt rounds non-negative values to the nearest pixel: 10dp at density
        // 2.75 gives 28.0, so 28, and 3dp gives 8.75, so 8.
        return (dp * getAppContext().resources.displayMetrics.density + 0.5f).toInt()
    }

    // 将 view 的点击区域向四周各扩大其宽高的一半
    @JvmStatic
    fun expandTouchArea(view: View, parentView: ViewGroup) {
        val r = Rect()
        view.getHitRect(r)
        // Uses measured sizes, which are 0 before the view is measured; a 100x40 view grows by 20
        // at top and bottom and by 50 at each side, to 200x80.
        r.top -= view.measuredHeight / 2
        r.bottom += view.measuredHeight / 2
        r.left -= view.measuredWidth / 2
        r.right += view.measuredWidth / 2
        val touchDelegate = TouchDelegate(r, view)
        // A ViewGroup holds a single TouchDelegate, so this replaces any delegate set earlier for
        // another child.
        parentView.touchDelegate = touchDelegate
    }

    fun getContentView(activity: Activity): ViewGroup {
        return activity.findViewById<View>(android.R.id.content) as ViewGroup
    }

    fun emptyIntegerArray(): Array<Int?> = arrayOfNulls(0)

    @JvmStatic
    fun getScreenHeight(): Int {
        val dm = DisplayMetrics()
        val windowManager = getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        windowManager!!.defaultDisplay.getRealMetrics(dm)
        return dm.heightPixels
    }

    fun getStatusBarHeight(): Int {
        // Returns -1 when the dimension resource cannot be found.
        var result = -1
        val resourceId = getAppContext().resources.getIdentifier(AppConstants.BAR_HEIGHT_RES, AppConstants.DIMEN_RES_TYPE, AppConstants.ANDROID_PACKAGE)
        if (resourceId > 0) {
            result = getAppContext().resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getNavigationBarHeight(window: Window?): Int {
        var result = 0
        if (hasNavigationBarFlag()) {
            val systemUiVisibility = getWindowFlags(window)
            // Index 1 of getWindowFlags is true only when the window shows the navigation bar and
            // an inset confirms it.
            if (systemUiVisibility[1]) {
                val resourceId = getAppContext().getResources().getIdentifier("navigation_bar_height", AppConstants.DIMEN_RES_TYPE, AppConstants.ANDROID_PACKAGE)
                result = getAppContext().getResources().getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    fun hasNavigationBarFlag(): Boolean {
        var hasNavigationBar = false
        //判断 AppConstants.NAVIGATION_BAR_RES 是否存在
        val resources: Resources = getAppContext().getResources()
        // getIdentifier returns 0 when no such resource exists, which leaves the default of false.
        val id: Int = resources.getIdentifier(AppConstants.NAVIGATION_BAR_RES, AppConstants.BOOL_RES_TYPE, AppConstants.BOOL_PACKAGE)
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id)
        }
        //系统属性的值可覆盖上面的结果
        try {
            // Reads a system property by reflection on the class named in AppConstants: "1" forces
            // no navigation bar, "0" forces one, and any other value keeps the resource result, as
            // does any failure, which is only printed.
            val clazz: Class<*> = Class.forName(AppConstants.SYSTEM_PROPERTIES_CLASS)
            val get: Method = clazz.getMethod(AppConstants.GET_PREFIX, String::class.java)
            // For a static method the receiver passed to invoke is ignored, so passing clazz
            // works.
            val navBarOverride = get.invoke(clazz, AppConstants.QEMU_MAIN_KEYS_PROP) as String
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return hasNavigationBar
    }

    fun isPortrait(): Boolean {
        return getAppContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    // 返回两个值:
    // [0]:　是否未设置全屏标志
    // [1]:　导航栏是否显示
    fun getWindowFlags(window: Window?): BooleanArray {
        // Both flags start true, and a null window returns them unchanged.
        val result = booleanArrayOf(true, true)
        if (window == null) {
            return result
        }
        val attr = window.attributes
        if (attr != null) {
            result[0] = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != WindowManager.LayoutParams.FLAG_FULLSCREEN
            // The bar counts as shown only when neither the decor view's nor the window's system
            // UI flags hide it and the window draws the system bar backgrounds.
            val systemUiVisibility = (window.decorView as ViewGroup).windowSystemUiVisibility or attr.systemUiVisibility
            result[1] =
                    systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0 && attr.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0
        }
        var height = 0
        try {
            // getDeclaredField searches only the decor view's own class, not its superclasses; a
            // missing or unreadable field leaves the inset at 0.
            val field = window.decorView.javaClass.getDeclaredField(AppConstants.LAST_BOTTOM_INSET_FIELD)
            field.isAccessible = true
            height = field.getInt(window.decorView)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        var right = 0
        try {
            val field = window.decorView.javaClass.getDeclaredField(AppConstants.LAST_RIGHT_INSET_FIELD)
            field.isAccessible = true
            right = field.getInt(window.decorView)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        var left = 0
        try {
            val field = window.decorView.javaClass.getDeclaredField(AppConstants.LAST_LEFT_INSET_FIELD)
            field.isAccessible = true
            left = field.getInt(window.decorView)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // With no bottom inset, a side inset stands in for a bar placed at the side, so bottom 0
        // and right 126 give 126; right wins over left when both are set.
        if (height == 0 && right > 0) {
            height = right
        } else if (height == 0 && left > 0) {
            height = left
        }
        // A bar that the flags call shown still reads as absent when all three insets are 0.
        result[1] = result[1] && height > 0
        return result
    }

    fun getAppContext(): Context {
        return ResourceUtils.getContext()
    }

    fun getColor(@ColorRes color: Int): Int {
        return ColorUtils4.getColor(getAppContext(), color)
    }

    fun getDrawable(@DrawableRes drawable: Int): Drawable? {
        return ResourceUtils.getDrawable(drawable)
    }

    fun getString(@StringRes resId: Int): String {
        // A null string from ResourceUtils becomes an empty string.
        return ResourceUtils.getString(resId) ?: ""
    }

    fun postExpandTouchArea(view: View) {
        val parent = view.parent
        val parentView = parent as ViewGroup
        // Posting to the parent runs the expansion later on the UI thread instead of now, so a
        // view that has just been added can be measured before its sizes are used.
        parentView.post { expandTouchArea(view, parentView) }
    }

    @JvmStatic
    fun getTintedDrawable(context: Context?, @DrawableRes drawRes: Int, @ColorRes tintColor: Int): Drawable? {
        var drawable = getDrawable(drawRes)
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource; without a context it is wrapped but left untinted.
        drawable = drawable?.mutate()
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable)
            context?.let {
                DrawableCompat.setTint(drawable, ResourceUtils.getTint(it, tintColor))
            }
        }
        return drawable
    }

    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        lastClickTime = time
        // lastClickTime is updated before the check, so clicks 800 ms apart keep returning true,
        // because each call measures from the previous call rather than from the last accepted
        // click.
        if (timeD < 1000) {
            return true
        }
        return false
    }

    fun isVisible(view: View?): Boolean {
        // A null view counts as not visible, as do INVISIBLE and GONE.
        return view != null && view.visibility == View.VISIBLE
    }

    @JvmStatic
    fun setVisibilityIfChanged(view: View?, visibility: Int) {
        if (view != null) {
            if (view.visibility != visibility) {
                view.visibility = visibility
            }
        }
    }

    fun setVisibilityCompat(view: View?, visibility: Int) {
        if (view != null) {
            // VISIBLE and GONE are written only when they differ from the current value; any other
            // value, such as INVISIBLE, is written every time.
            when (visibility) {
                View.VISIBLE -> {
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = visibility
                    }
                }
                View.GONE -> {
                    if (view.visibility != View.GONE) {
                        view.visibility = visibility
                    }
                }
                else -> {
                    view.visibility = visibility
                }
            }
        }
    }

    fun setVisible(view: View?, visible: Boolean) {
        if (visible) {
            show(view)
        } else {
            hide(view)
        }
    }

    fun show(view: View?) {
        // show and hide both skip the call when the view is already in the wanted state.
        if (view != null && view.visibility != View.VISIBLE) {
            setVisibilityCompat(view, View.VISIBLE)
        }
    }

    fun hide(view: View?) {
        if (view != null && view.visibility != View.GONE) {
            setVisibilityCompat(view, View.GONE)
        }
    }

    fun setTextOrHide(view: TextView?, text: String) {
        if (null != view) {
            // Empty text hides the view with GONE instead of showing an empty label, and the old
            // text stays on the hidden view.
            if (TextUtils.isEmpty(text)) {
                hide(view)
            } else {
                show(view)
                view.text = text
            }
        }
    }
}
