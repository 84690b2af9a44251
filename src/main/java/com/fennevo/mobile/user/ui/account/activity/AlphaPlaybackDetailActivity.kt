/*
 * Shows the QQ and email customer-service contacts stored in shared preferences, hiding each
 * contact row whose stored value is empty and otherwise putting the value into that row's text.
 * The base activity drives the screen through the overridden hooks. initViews must run before
 * getTitleBar or initData, because both dereference titleBar with !! and only initViews assigns
 * it.
 */
package com.fennevo.mobile.user.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.mobile1.ColorRes5
import com.app.mobile1.ImmersionBar
import com.app.mobile1.ItemLayouts
import com.app.mobile1.SharedPrefsUtils
import com.app.mobile1.StringUtils4
import com.app.mobile1.ViewIds6
import com.fennevo.mobile.common.base.SystemBarActivity
import com.fennevo.mobile.common.widget.CommonTitleBar

class AlphaPlaybackDetailActivity : SystemBarActivity() {

    /**
     * Null until initViews looks up the title_bar view.
     */
    @JvmField
    var titleBar: CommonTitleBar? = null

    override fun getLayoutId(): Int {
        return ItemLayouts.activity_alpha_playback_detail
    }

    override fun getTitleBar(): CommonTitleBar {
        return this.titleBar!!
    }

    override fun initViews() {
        this.titleBar = findViewById(ViewIds6.title_bar)
        val qqTv: TextView = findViewById(ViewIds6.tv_qq_service)
        val emailTv: TextView = findViewById(ViewIds6.tv_email_service)
        val qqLayout: FrameLayout = findViewById(ViewIds6.layout_qq_service)
        val emailLayout: FrameLayout = findViewById(ViewIds6.layout_email_service)

        // With an empty-string default, a missing key and a stored blank value both hide the row
        // below.
        val defaultQQ = SharedPrefsUtils.getString("SP_QQ_SERVICE","")
        val defaultEmail = SharedPrefsUtils.getString("SP_EMAIL_SERVICE","")

        qqLayout.visibility =if(StringUtils4.isEmpty(defaultQQ)) View.GONE else View.VISIBLE
        emailLayout.visibility =if(StringUtils4.isEmpty(defaultEmail)) View.GONE else View.VISIBLE

        // For an empty value the text is set back to itself, so the layout's own text stays in the
        // hidden row.
        qqTv.text = if(StringUtils4.isEmpty(defaultQQ)) qqTv.text else defaultQQ
        emailTv.text = if(StringUtils4.isEmpty(defaultEmail)) emailTv.text else defaultEmail
    }

    override fun initData() {
        titleBar!!.setListener { v: View?, actionType: Int, unused: String? ->
            // Title bar actions 2 and 1 close the screen
            if (actionType == 2 || actionType == 1) {
                this@AlphaPlaybackDetailActivity.finish()
            }
        }
    }

    override fun bindEvents() {
    }

    override fun applyStatusBar() {
        // Dark status-bar icons stay readable against the white status and navigation bars.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(ColorRes5.white).navigationBarColor(ColorRes5.white).init()
    }

    companion object {
        /**
         * No extras are passed, since the screen reads its data from shared preferences.
         */
        fun start(mContext: Context) {
            val intent = Intent(mContext, AlphaPlaybackDetailActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
