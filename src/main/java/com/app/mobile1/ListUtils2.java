package com.app.mobile1;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideLableGroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the label responses into the titled groups that the label pages list.
 */
public final class ListUtils2 {

    /**
     * Group titles by position on the label page: players, league teams, leagues, cup teams, the
     * order that LabelSelectViewModel.openSelectPage maps to label types 1, 2, 4 and 3.
     */
    public static final String[] GROUP_TITLES = {"球员", "球队", "赛事", "杯赛"};

    private ListUtils2() {
    }

    /**
     * The four kinds of labels as groups in GROUP_TITLES order; a kind without labels is left
     * out. Null gives null.
     */
    public static List<OutSideIndexListLableLetterBean> toIndexList(OutSideLableGroupBean bean) {
        if (bean == null) {
            return null;
        }
        List<OutSideIndexListLableLetterBean> groups = new ArrayList<>();
        addGroup(groups, GROUP_TITLES[0], bean.players);
        addGroup(groups, GROUP_TITLES[1], bean.leaguTeams);
        addGroup(groups, GROUP_TITLES[2], bean.leagues);
        addGroup(groups, GROUP_TITLES[3], bean.cupTeams);
        return groups;
    }

    /**
     * One group per index letter, in the response's order. Null gives null.
     */
    public static List<OutSideIndexListLableLetterBean> toLetterList(OutSideIndexLableLetterBean bean) {
        if (bean == null || bean.groups == null) {
            return null;
        }
        List<OutSideIndexListLableLetterBean> groups = new ArrayList<>();
        for (Map.Entry<String, List<IndexLableLetterBean>> entry : bean.groups.entrySet()) {
            addGroup(groups, entry.getKey(), entry.getValue());
        }
        return groups;
    }

    private static void addGroup(List<OutSideIndexListLableLetterBean> groups, String title, List<IndexLableLetterBean> labels) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        OutSideIndexListLableLetterBean group = new OutSideIndexListLableLetterBean();
        group.title = title;
        group.list = labels;
        groups.add(group);
    }
}
