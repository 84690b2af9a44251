/*
 * Shows a tap-through series of drawable pages in one ImageView and closes itself after the last
 * one. initViews picks the series from the intent's "type" extra, keeps the current index in the
 * view's tag, and the click listener advances that index; initData and bindEvents do nothing.
 */
package com.fennevo.mobile.kqd1

import android.widget.ImageView
import com.fennevo.mobile.common.base.SystemBarActivity
import com.app.mobile1.ColorUtils3
import com.app.mobile1.DrawableRes3
import com.app.mobile1.LayoutRes4
import com.app.mobile1.ViewIds5
import kotlin.jvm.internal.Ref

class AdMosaicXiJingPageActivity:SystemBarActivity() {

    var currentImages: Array<Int> = arrayOf(DrawableRes3.ad_mosaic_page_1, DrawableRes3.ad_mosaic_page_2, DrawableRes3.ad_mosaic_page_3)
    var shortImages: Array<Int> = arrayOf(DrawableRes3.ad_mosaic_short_page_1, DrawableRes3.ad_mosaic_short_page_2)
    var longImages: Array<Int> = arrayOf(DrawableRes3.ad_mosaic_long_page_1, DrawableRes3.ad_mosaic_long_page_2, DrawableRes3.ad_mosaic_long_page_3)

    override fun getLayoutId(): Int {
        return LayoutRes4.activity_ad_mosaic_xi_jing_page
    }

    override fun initData() {
        
    }

    override fun initViews() {
        // True only when extras exist and type is 1, which is also the default when the key is
        // absent; then the three default pages stay.
        var isVideo = intent?.extras != null && intent?.extras!!.getInt("type", 1) == 1

        if (!isVideo){
            // Type 3 selects the long series; any other type, or no extras at all, falls to the
            // two short pages.
            currentImages = if (intent?.extras!= null && intent?.extras!!.getInt("type", 1) == 3){
                longImages
            }else{
                shortImages
            }
        }
        // Ref.ObjectRef holds the view so the click lambda can reach it.
        var ivImg= Ref.ObjectRef<ImageView>()
        ivImg.element= findViewById(ViewIds5.iv_img)
        // The index lives in the tag as text, so every tap parses it back to an Int.
        ivImg.element?.tag = "0"
        ivImg.element?.setImageDrawable(ColorUtils3.getDrawable(activityContext,currentImages[0]))
        // Each tap shows the next image; tapping the last one closes the page
        ivImg.element?.setOnClickListener {
            // With the two short pages, a tap on index 0 shows index 1, and the next tap finishes.
            if (it.tag.toString().toInt()<currentImages.size-1){
                it.tag= it.tag.toString().toInt()+1
                ivImg.element?.setImageDrawable(ColorUtils3.getDrawable(activityContext,currentImages[it.tag.toString().toInt()]))
            }else{
                finish()
            }
        }
    }

    override fun bindEvents() {
       
    }

    companion object

}
