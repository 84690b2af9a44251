/*
 * Lists the skins held in the shared AppConfig skin list, hides night variants, marks the current
 * skin as selected, and applies a tapped skin in the variant that fits the theme mode. bindEvents
 * shows the loading page and asks the view model to load skins, and pull-to-refresh asks again.
 * Each emission of skinListLive reaches the observer set up in initData, which rebuilds the
 * adapter's data. initViews must run before getTitleBar, because titleBar is only assigned there.
 */
package com.fennevo.mobile.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.mobile1.CropAdapter
import com.app.mobile1.CropViewModel
import com.app.mobile1.LayoutIds
import com.app.mobile1.SkinInfo
import com.app.mobile1.AppConfig
import com.app.mobile1.ThemeMode
import com.app.mobile1.ViewIds
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView
import com.fennevo.mobile.common.base.SystemBarActivity
import com.fennevo.mobile.common.widget.CommonTitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CropActivity : SystemBarActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CropActivity::class.java))
        }
    }

    private val mAdapter: CropAdapter by lazy { CropAdapter() }
    private val mViewModel: CropViewModel by lazy { getViewModel(CropViewModel::class.java) }
    /**
     * Null until initViews runs; getTitleBar throws if it is called earlier.
     */
    private var titleBar: CommonTitleBar? = null

    override fun getTitleBar(): CommonTitleBar {
        return titleBar!!
    }

    override fun initData() {
        // Every emission closes the refresh header or footer and hides the placeholder, whether it
        // succeeded or failed.
        AppConfig.getInstance().skinListLive.observe(this) { skinList ->
            (findViewById<View>(ViewIds.jmf) as SmartRefreshLayout).closeHeaderOrFooter()
            hidePlaceholder()
            if (skinList?.isSuccessed == true) {
                val skinInfoList: MutableList<SkinInfo> = mutableListOf()
                // The night marker is stripped so that a night current skin still matches its day
                // entry, for example a current skin named "Blue" plus the marker gives "Blue".
                val skinName =
                    if (AppConfig.getInstance().currentSkin == null) "高贵-典雅蓝" else AppConfig.getInstance().currentSkin!!.showName!!.replace(
                        "黑夜".toRegex(),
                        ""
                    )
                for (info in skinList.data) {
                    if (info.showName == null) continue
                    // The match is by substring, so several entries can be selected when one name
                    // contains another. The flag is set before night entries are dropped.
                    info.isSelected = info.showName!!.contains(skinName)
                    if (info.showName!!.contains("黑夜")) continue
                    skinInfoList.add(info)
                }
                getAdapter().setNewData(skinInfoList)
            } else {
                // A null emission throws here through the !! operator.
                showErrorMessage(skinList!!.errorMsg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.jae
    }

    fun getAdapter(): CropAdapter {
        return mAdapter
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findViewById(ViewIds.ce)
    }


    /**
     * Strips the marker from the given name and returns the first listed skin whose name contains
     * both that base name and the marker. For example, given "A" with the list [A, A+marker], it
     * returns A+marker. If there is no match or no list, it returns a new dark skin. It throws if
     * the given skin's showName is null.
     */
    fun findNightSkin(skinInfo: SkinInfo): SkinInfo {
        val skinList = AppConfig.getInstance().skinListLive.validValue
        val skinName = skinInfo.showName!!.replace("黑夜".toRegex(), "")
        if (skinList != null) {
            for (skin in skinList) {
                if (skin.showName != null && skin.showName!!.contains(skinName) && skin.showName!!.contains(
                        "黑夜"
                    )
                ) {
                    return skin
                }
            }
        }
        ///没找到，返回默认夜间模式
        return AppConfig.getInstance().createDarkSkin()
    }

    /**
     * Mirrors findNightSkin but returns the first match without the marker; with the list [A,
     * A+marker] and an input of A+marker it returns A, otherwise it returns the default skin.
     */
    fun findDaySkin(skinInfo: SkinInfo): SkinInfo {
        val skinList = AppConfig.getInstance().skinListLive.validValue
        val skinName = skinInfo.showName!!.replace("黑夜".toRegex(), "")
        if (skinList != null) {
            for (skin in skinList) {
                if (skin.showName != null && skin.showName!!.contains(skinName) && !skin.showName!!.contains(
                        "黑夜"
                    )
                ) {
                    return skin
                }
            }
        }
        ///没找到，返回默认白日模式
        return AppConfig.getInstance().createDefaultSkin()
    }


    fun getViewModel(): CropViewModel {
        return mViewModel
    }

    override fun bindEvents() {
        showPageLoading()
        getViewModel().loadSkins()
    }

    /**
     * Picks the night or day variant from the theme mode, asking isSystemNight when the mode is
     * SYSTEM. Any other mode passes null to switchSkin.
     */
    fun applySkin(skinInfo: SkinInfo) {
        AppConfig.getInstance().setRejectEuroCup()
        val mode = AppConfig.getInstance().themeMode
        val skin: SkinInfo?
        when (mode) {
            ThemeMode.NIGHT -> skin = findNightSkin(skinInfo)
            ThemeMode.DAY -> skin = findDaySkin(skinInfo)
            ThemeMode.SYSTEM -> {
                skin =
                    if (AppConfig.getInstance().isSystemNight(activityContext)) findNightSkin(
                        skinInfo
                    ) else findDaySkin(skinInfo)
            }

            else -> skin = null
        }
        AppConfig.getInstance().switchSkin(skin, true)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        titleBar = findView(ViewIds.cs)
        titleBar?.setListener { _, action, _ ->
            if (action == 2) finish()
        }
        (findViewById<View>(ViewIds.jmf) as SmartRefreshLayout).setOnRefreshListener { _ ->
            getViewModel().loadSkins()
        }
        val recyclerView: RecyclerView = findViewById(ViewIds.did)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = getAdapter()
        // A tap on an entry that is already selected does nothing. Otherwise every flag is
        // cleared, the tapped entry is marked, its skin is applied and the whole list is redrawn.
        getAdapter().setOnItemClickListener { adapter, _, i ->
            val skinInfo = adapter.data[i] as? SkinInfo
            if (skinInfo?.isSelected == true) return@setOnItemClickListener
            for (data in adapter.data) {
                if (data !is SkinInfo) continue
                data.isSelected = false
            }
            skinInfo?.isSelected = true
            if (skinInfo != null) applySkin(skinInfo)
            adapter.notifyDataSetChanged()
        }
    }
}
