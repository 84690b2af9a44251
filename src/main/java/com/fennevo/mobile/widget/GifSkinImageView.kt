/*
 * Shows GIFs while following the app skin: one helper tracks the background resource and another
 * tracks the image resource, both read from the XML attributes at construction. Later resource
 * setters are routed to the helpers, and refresh() makes both helpers apply the current skin
 * again.
 */
package com.fennevo.mobile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.app.mobile1.Refreshable
import com.app.mobile1.SkinAttrHelper
import com.app.mobile1.SkinCompatImageHelper
import pl.droidsonroids.gif.GifImageView

class GifSkinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GifImageView(context, attrs, defStyleAttr), Refreshable {

    /**
     * If the superclass constructor calls the overridden setters, these are still null, so the
     * safe calls skip them.
     */
    var backgroundHelper: SkinAttrHelper? = null
    var imageHelper: SkinCompatImageHelper? = null

    init {
        initHelpers(context, attrs, defStyleAttr)
    }


    fun initHelpers(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) {
        backgroundHelper = SkinAttrHelper(this)
        backgroundHelper!!.loadFromAttributes(attrs, defStyleAttr)

        imageHelper = SkinCompatImageHelper(this)
        imageHelper!!.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.onSetBackgroundResource(resId)
    }

    /**
     * Does not call super, so the image resource is only passed to imageHelper.
     */
    override fun setImageResource(@androidx.annotation.DrawableRes resId: Int) {
        imageHelper?.setImageResourceId(resId)
    }

    override fun refresh() {
        backgroundHelper?.applySkin()
        imageHelper?.applySkin()
    }
}
