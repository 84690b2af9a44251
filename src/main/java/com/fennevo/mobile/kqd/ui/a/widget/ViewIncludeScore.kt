/*
 * Builds a RelativeLayout whose children come from the LayoutIds6.jt2 layout. Both constructors
 * inflate it, so the view works whether it is created in code or from XML.
 */
package com.fennevo.mobile.kqd.ui.a.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.app.mobile1.LayoutIds6

class ViewIncludeScore : RelativeLayout {
    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attr : AttributeSet) : super(context, attr) {
        inflateLayout(context)
    }

    /**
     * Passing true attaches the inflated views to this view, so each further call adds another
     * copy.
     */
    fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(LayoutIds6.jt2, this, true)
    }
}
