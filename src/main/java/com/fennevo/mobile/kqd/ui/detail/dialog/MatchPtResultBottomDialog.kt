/*
 * Shows a bottom popup with a PtMatchBean's scores and analysis text. createContentView inflates
 * the layout, initContentView finds the five PtTextView rows, the result text and the title and
 * sets fixed labels, and setViewByData then fills them. setViewByData must run after
 * initContentView, because until then every view field is null and the safe calls bind nothing.
 * sportType is taken from the bean and picks between two label sets, decides whether the fourth
 * row shows, and chooses formatScore's pattern.
 */
package com.fennevo.mobile.kqd.ui.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fennevo.mobile.baselib.api.data.PtMatchBean
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView
import com.fennevo.mobile.common.widget.xpopup.BottomPopupView
import com.fennevo.mobile.kqd.data.MatchItemBean
import com.fennevo.mobile.kqd.ui.detail.widget.PtTextView
import com.app.mobile1.ViewIds4
import com.app.mobile1.ResourceUtils
import com.app.mobile1.StringRes5
import com.app.mobile1.LayoutIds6
import com.app.mobile1.StringConstants

class MatchPtResultBottomDialog(context: Context) : BottomPopupView(context) {

    var to_member_level: TextView? = null
    var tvPtResult: TextView? = null
    var tv_title_name: TextView? = null
    var placeholder: PlaceholderView? = null

    var ptvOne: PtTextView? = null
    var ptvTwo: PtTextView? = null
    var ptvThree: PtTextView? = null
    var ptvFour: PtTextView? = null
    var ptvFive: PtTextView? = null

    /**
     * Only the value 1 selects the first label set; any other sportId selects the alternate one.
     */
    var sportType = 1

    var matchId : Int? = null
    var matchItem: MatchItemBean? = null

    /**
     * Picks one of two string resources by sportType and fills its format placeholder with score.
     */
    fun formatScore(score: String): String =
        if (sportType == 1) ResourceUtils.getString(StringRes5.jvc).format(score)
        else ResourceUtils.getString(StringRes5.jvn).format(score)

    /**
     * The view is returned without being attached to group; a null inflater throws here.
     */
    override fun createContentView(inflater: LayoutInflater?, group: ViewGroup?): View =
        inflater!!.inflate(LayoutIds6.j5m, group, false)

    /**
     * The view fields stay null until this runs.
     */
    override fun initContentView(view: View) {
        super.initContentView(view)
        to_member_level = view.findViewById(ViewIds4.dk2)
        tvPtResult = view.findViewById(ViewIds4.c05)
        tv_title_name = view.findViewById(ViewIds4.j27)
        placeholder = view.findViewById(ViewIds4.ce)
        ptvFour = view.findViewById(ViewIds4.c09)
        ptvThree = view.findViewById(ViewIds4.czr)
        ptvOne = view.findViewById(ViewIds4.czq)
        ptvTwo = view.findViewById(ViewIds4.cz4)
        ptvFive = view.findViewById(ViewIds4.c0v)
        // This label has no field and is set only here.
        view.findViewById<TextView>(ViewIds4.c03).text = StringConstants.PT_RESULT_LABEL
        tv_title_name?.text = StringConstants.PT_RESULT_DIALOG_TITLE
    }

    /**
     * Returns at once on null. Otherwise sportType is overwritten first, because the labels below
     * and formatScore both read it.
     */
    fun setViewByData(matchBean: PtMatchBean?) {
        if (matchBean == null)return
        sportType = matchBean.sportId
        // Inside let, it and sportType hold the same value, so both spellings give the same
        // choice.
        sportType.let {
            ptvOne?.bindData(matchBean, if (it == 1) context.getString(StringRes5.jvf) else context.getString(StringRes5.jvt), "", 0)
            // Each row gets the bean, a label, a value and an index from 0 to 4; score values show
            // home first, e.g. "2 - 1".
            ptvTwo?.bindData(matchBean, context.getString(StringRes5.jva), "${matchBean.homeTeamScore} - ${matchBean.awayTeamScore}", 1)
            ptvThree?.bindData(matchBean, if (sportType == 1) StringConstants.PTV_THREE_TITLE else StringConstants.PTV_THREE_TITLE_OTHER, "${matchBean.adHText}", 2)
            ptvFour?.bindData(matchBean, context.getString(StringRes5.jvx), "${matchBean.homeTeamCorner} - ${matchBean.awayTeamCorner}", 3)
            // GONE hides the corner row without leaving space whenever sportType is not 1.
            ptvFour?.visibility = if (sportType == 1) VISIBLE else GONE
            val ms1 = matchBean.homeTeamScore
            val ms2 = matchBean.awayTeamScore
            // Combines the home and away scores with plus and passes the result as text to
            // formatScore.
            ptvFive?.bindData(
                matchBean,
                if (sportType == 1) context.getString(StringRes5.jvw) else context.getString(StringRes5.jvg), formatScore((ms1.plus(ms2)).toString()), 4
            )
        }
        tvPtResult?.text = matchBean.analysis
    }
}
