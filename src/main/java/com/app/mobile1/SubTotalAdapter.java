/*
 * Binds one subtotal row into three text views: a title made of the year and league name, four
 * stat labels, and four values in the same order as the labels.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

public class SubTotalAdapter extends BaseQuickAdapter2<DataSubTotalBean, BaseViewHolder2> {

    public SubTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder2 helper, DataSubTotalBean item, int position) {
        // A null item returns before any binding, leaving the recycled views as they were.
        if (item == null) return;
        MultTextView leagueTitle = (MultTextView) helper.getView(ViewIds5.leagueTitle);
        MultTextView statLabels = (MultTextView) helper.getView(ViewIds5.statLabels);
        MultTextView statValues = (MultTextView) helper.getView(ViewIds5.statValues);

        leagueTitle.setTexts(item.getYear() + " " + item.getLeaugeName());
        statLabels.setTexts(ResourceUtils.getString(StringRes6.labelPresence),
                ResourceUtils.getString(StringRes6.labelPlayTime),
                ResourceUtils.getString(StringRes6.labelGoals),
                ResourceUtils.getString(StringRes6.labelCards));

        // Each value matches its label: presence/starting number, play time, goals/assist and
        // yellow/red. For example, presence 12 and starting 9 give "12/9".
        statValues.setTexts(item.getPresence() + "/" + item.getStartingNum(),
                item.getPlayTime(), item.getGoals() + "/" + item.getAssist(),
                item.getYellow() + "/" + item.getRed());
    }

}
