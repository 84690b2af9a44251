/*
 * Makes a text view that always reports itself as focused. A marquee ellipsize setting then
 * scrolls without the view holding real focus.
 */
package com.fennevo.mobile.baselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setupMarquee()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupMarquee()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setupMarquee()
    }

    /**
     * Each constructor calls this, but its body is empty.
     */
    fun setupMarquee() {
    }

    override fun isFocused(): Boolean {
        return true
    }
}
