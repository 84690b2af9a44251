/*
 * Inflates a layout using this group's layout params without attaching it, leaving the attach to
 * the caller.
 */
package com.app.mobile1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * ViewGroup 扩展函数：以当前 ViewGroup 为父布局加载布局，但不添加到其中。
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
