/*
 * Hosts a banner whose pages each show up to eight recommended posts in a two-column grid. The
 * layout is inflated during construction, and bindBanner splits the posts into eight-item pages.
 * It then hands the banner a factory that makes one BestPostsItemDelegate per page. Each delegate
 * copies mListener when it is created, so setOnItemClickListener reaches only delegates made after
 * it is called. Child clicks in a page's grid report the tapped post and its position.
 */
package com.fennevo.mobile.kqd1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout
import com.pingerx.banner.BannerView
import com.app.mobile1.BestPostsAdapter
import com.app.mobile1.BinderFactory
import com.app.mobile1.ClickListener
import com.app.mobile1.CommunityPostRecommend
import com.app.mobile1.ItemBinder2
import com.app.mobile1.LayoutRes4
import com.app.mobile1.ListUtils
import com.app.mobile1.ViewIds5

class BestPostsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : SkinCompatFrameLayout(context, attrs, defStyleAttr) {

    var bannerViewBest: BannerView<List<CommunityPostRecommend>>? = null
    val onePageSize = 8 //没一页显示的 icon
    var mListener: ClickListener?=null

    init {
        initView()
    }

    fun bindBanner(list: List<CommunityPostRecommend>) {
        bannerViewBest?.setPages(splitIntoPages(list),object : BinderFactory<List<CommunityPostRecommend>, ItemBinder2<List<CommunityPostRecommend>>> {
            override fun createBinder(): ItemBinder2<List<CommunityPostRecommend>> {
                return BestPostsItemDelegate(mListener)
            }
        })
    }

    fun initView() {
        LayoutInflater.from(context).inflate(LayoutRes4.view_best_posts_item, this, true)
        bannerViewBest = findViewById(ViewIds5.banner_view_best)
    }

    fun splitIntoPages(list: List<CommunityPostRecommend>): List<List<CommunityPostRecommend>> {
        val pages: MutableList<List<CommunityPostRecommend>> = ArrayList()
        // Returns an empty list, not an empty page, so the banner gets no pages for an empty
        // input.
        if (ListUtils.isEmpty(list)) {
            return emptyList()
        }
        // Ceiling division: 17 posts give 17 / 8 = 2 with remainder 1, so there are 3 pages.
        val pageCount = if (list.size % onePageSize == 0) list.size / onePageSize else list.size / onePageSize + 1
        for (pageIndex in 0 until pageCount) {
            val page: MutableList<CommunityPostRecommend> = ArrayList()
            for (onePageNum in 0 until onePageSize) {
                // The bound check leaves the last page short; with 17 posts the third page holds
                // only the 17th post.
                if (pageIndex * onePageSize + onePageNum < list.size) {
                    page.add(list[pageIndex * onePageSize + onePageNum])
                }
            }
            pages.add(page)
        }
        return pages
    }

    fun setOnItemClickListener(listener: ClickListener) {
        mListener=listener
    }

    /**
     * Binds one page: every bindView call builds a fresh grid adapter over that page's own
     * sublist.
     */
    class BestPostsItemDelegate(var listener: ClickListener?) :
        ItemBinder2<List<CommunityPostRecommend>> {
        override fun getLayoutId(): Int {
            return  LayoutRes4.item_best_posts_page
        }

        override fun bindView(itemView: View, listBean: List<CommunityPostRecommend>) {
            val recyclerView = itemView.findViewById<RecyclerView>(ViewIds5.recycler_view)
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            val adapter = BestPostsAdapter(listBean)
            recyclerView.adapter = adapter
            // The position indexes listBean, the page's sublist, so the reported index restarts at
            // 0 on each page.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                listener?.onAction(listBean[position],position)
            }
        }

        override fun onItemClick(view: View, i: Int, bean: List<CommunityPostRecommend>) {
        }
    }
}
