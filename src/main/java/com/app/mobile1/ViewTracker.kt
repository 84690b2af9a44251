/*
 * Adds haptic feedback to clickable views and check controls, and performs the vibration behind a
 * user switch and a short debounce. attachShockListeners walks the given roots, recursing through
 * view groups, and attachShockListener passes each suitable view to ExposureHelper.
 * vibrateIfAllowed checks touchShockEnabled, which is read from preferences and written back to
 * them.
 */
package com.app.mobile1

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

object ViewTracker {

    val attachedViewIds = mutableSetOf<Int>()
    var touchShockEnabled: Boolean = SharedPrefsUtils.getBoolean("KEY_TOUCH_SHOCK", false)
        get() = field
        set(value) {
            SharedPrefsUtils.putValue("KEY_TOUCH_SHOCK", value)
            field = value
        }

    /**
     * This is resolved when the object is first used, so the application context must be available
     * by then.
     */
    val vibrator: Vibrator = AppContext.getContext()
        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    var lastVibrateTime = 0L

    /** 给单个 View 添加震动监听（跳过已记录的 id） */

    fun attachShockListener(view: View) {
        // A view with a click listener takes the click path even if it is a CompoundButton, and
        // views with neither are skipped. Listeners added after this call are not seen.
        if (view.hasOnClickListeners()) {
            if (!attachedViewIds.contains(view.id)) {
                //监听 除多选框和单选框之外的View
                ExposureHelper.attachClickShock(view)
            }
        } else if (view is CompoundButton) {
            if (!attachedViewIds.contains(view.id)) {
                //监听 多选框和单选框
                ExposureHelper.attachCheckedShock(view)
            }
        }
    }

    /** 批量添加震动监听 */
    fun attachShockListeners(vararg viewRoot: View?) {
        for (view in viewRoot) {
            if (view != null) {
                if (view is ViewGroup) {
                    attachToChildren(view)
                } else {
                    attachShockListener(view)
                }
            }
        }
    }

    /** 递归给所有子控件添加震动监听 */
    fun attachToChildren(view: View?) {
        if (view is ViewGroup) {
            attachShockListener(view)
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                attachShockListener(child)
                if (child is ViewGroup && child.childCount > 0) {
                    attachToChildren(child)
                }
            }
        }
    }

    /** 实际触发震动逻辑（带开关 + 防抖） */
    @SuppressLint("ServiceCast")
    fun vibrateIfAllowed() {
        if (!touchShockEnabled) return
        val now = System.currentTimeMillis()
        // Calls less than 200 ms apart are dropped. After a vibration at 1000, a call at 1150 is
        // ignored and a call at 1200 vibrates for 50 ms.
        if (now - lastVibrateTime < 200) return
        lastVibrateTime = now

        vibrator.vibrate(50L, null)

    }


}
