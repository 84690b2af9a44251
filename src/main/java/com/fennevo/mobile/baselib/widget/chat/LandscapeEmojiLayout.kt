/*
 * Shows emoji pages in a banner, with a delete button laid over them. The constructor inflates the
 * layout, looks up the banner and the button, and gives the banner the landscape emoji data with a
 * factory of inner binders. Each binder fills one page's RecyclerView with a 13-column grid, whose
 * adapter receives whatever emojiClickListener holds when that page binds. After the first grid
 * has been laid out, adjustDeleteButton moves the button to the grid's lower right and makes the
 * banner taller, once only.
 */
package com.fennevo.mobile.baselib.widget.chat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pingerx.banner.BannerView
import com.fennevo.mobile.baselib.data.EmojiData
import com.fennevo.mobile.baselib.data.EmojiDataProvider
import com.app.mobile1.BinderFactory
import com.app.mobile1.DimenUtils
import com.app.mobile1.ItemBinder2
import com.app.mobile1.LayoutIds
import com.app.mobile1.ViewIds

class LandscapeEmojiLayout : FrameLayout {
    private var banner: BannerView<EmojiData>? = null
    private var deleteButton: ImageView? = null
    private var emojiClickListener: EmojiAdapter.EmojiClickListener? = null
    private var deleteClickListener: OnClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds.landscapeEmojiLayout, this)

        banner = findViewById(ViewIds.emojiBanner)
        deleteButton = findViewById(ViewIds.emojiDelete)
        // The listener is read on every click, so one set later still applies. While the listener
        // is null, clicks do nothing.
        deleteButton?.setOnClickListener { deleteClickListener?.onClick(it) }

        // Pages are handed over during construction. A page that binds before
        // setOnEmojiClickListener is called passes null to its adapter.
        banner?.setPages(
            EmojiDataProvider.providerLandscapeEmojiData(),
            EmojiBinderFactory(this)
        )
    }

    fun setOnEmojiClickListener(emojiItemClick: EmojiAdapter.EmojiClickListener) {
        emojiClickListener = emojiItemClick
    }

    fun setOnEmojiDeleteClickListener(listener: OnClickListener) {
        deleteClickListener = listener
    }

    /**
     * This class is nested rather than inner, so it needs an explicit layout reference to create
     * the inner EmojiItemBinder.
     */
    class EmojiBinderFactory(
        private val emojiLayout: LandscapeEmojiLayout
    ) : BinderFactory<EmojiData, EmojiItemBinder> {
        override fun createBinder(): EmojiItemBinder {
            return emojiLayout.EmojiItemBinder()
        }
    }

    inner class EmojiItemBinder : ItemBinder2<EmojiData> {
        override fun bindView(itemView: View, data: EmojiData) {
            val emojiRecyclerView = itemView.findViewById<RecyclerView>(ViewIds.emojiGrid)
            val emojiAdapter = EmojiAdapter(context, data.data)
            emojiAdapter.setEmojiClickListener(emojiClickListener)
            emojiRecyclerView.adapter = emojiAdapter
            emojiRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
            emojiRecyclerView.addItemDecoration(SpacingItemDecoration(context))

            // 使用 post 方法确保 RecyclerView 布局完成后再获取高度
            emojiRecyclerView.post {
                adjustDeleteButton(this@LandscapeEmojiLayout, emojiRecyclerView)
            }
        }

        override fun getLayoutId(): Int {
            return LayoutIds.landscapeEmojiPage
        }

        override fun onItemClick(view: View, position: Int, data: EmojiData) {
        }
    }

    inner class SpacingItemDecoration(context: Context) :
        RecyclerView.ItemDecoration() {
        private val spacing = DimenUtils.dpToPx(8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets spacing on the left and right and half of it on top and bottom. With
            // 8 dp, neighbours sit 16 dp apart and rows sit 8 dp apart.
            outRect.set(
                spacing,
                spacing / 2,
                spacing,
                spacing / 2
            )
        }
    }

    companion object {
        private const val SPAN_COUNT = 13

        // 只在第一次布局后把删除按钮放到表情网格右下角，并加高 banner
        private fun adjustDeleteButton(
            layout: LandscapeEmojiLayout,
            emojiRecyclerView: RecyclerView
        ) {
            try {
                val deleteButton = layout.deleteButton
                // The tag works as a done flag. The first page to finish layout places the button,
                // and later pages skip this step.
                if (deleteButton != null && deleteButton.tag == null) {
                    deleteButton.tag = true
                    val layoutParams =
                        deleteButton.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.RIGHT
                    // The button's bottom sits 7 dp above the grid's bottom. For example, with a
                    // grid of 300 px, a button of 60 px and dpToPx(7) giving 14, topMargin is 226.
                    layoutParams.topMargin =
                        emojiRecyclerView.height - deleteButton.height - DimenUtils.dpToPx(7)
                    deleteButton.layoutParams = layoutParams

                    val bannerLayoutParams = layout.banner!!.layoutParams
                    // The banner's height becomes the grid height plus 30 dp.
                    bannerLayoutParams.height = emojiRecyclerView.height + DimenUtils.dpToPx(30)
                    layout.banner!!.layoutParams = bannerLayoutParams
                }
            } catch (e: Exception) {
                // A failed cast or a null banner is only printed. The tag is already set, so no
                // later page retries the placement.
                e.printStackTrace()
            }
        }
    }
}
