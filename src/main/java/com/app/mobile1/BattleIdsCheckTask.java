/*
 * Compares the fragment's stored battle ids with those in its current match info by turning both
 * lists into JSON text in the background step. When they differ, it overwrites the stored list
 * with the new ids. It returns the equality flag, and onPostExecute rebuilds the tabs only when
 * that flag is false.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class BattleIdsCheckTask extends ApiTask<Boolean, Boolean> {

    public final MatchTabFragment fragment;

    public BattleIdsCheckTask(MatchTabFragment fragment, Boolean value) {
        super(value);
        this.fragment = fragment;
    }

    @Override
    public Boolean doInBackground(Boolean value) {
        boolean equals = TextUtils.equals(
                GsonUtil2.toJson(MatchTabFragment.getBattleIds(fragment)),
                GsonUtil2.toJson(MatchTabFragment.getMatchInfo(fragment).getBattleIds())
        );

        if (!equals) {
            //数据有变化时候覆盖旧数据
            MatchTabFragment.getBattleIds(fragment).clear();
            MatchTabFragment.getBattleIds(fragment).addAll(MatchTabFragment.getMatchInfo(fragment).getBattleIds());
        }
        return equals;
    }

    @Override
    public void onPostExecute(Boolean value) {
        //两个数据不相等时候需要刷新ui
        if (!value) {
            MatchTabFragment.reloadTabs(fragment);
        }
    }
}
