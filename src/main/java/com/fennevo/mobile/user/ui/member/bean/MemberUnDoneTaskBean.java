package com.fennevo.mobile.user.ui.member.bean;

import java.util.List;

public class MemberUnDoneTaskBean {
    private List<DailyTaskDetailListBean> dailyTaskDetailList;
    private List<DailyTaskDetailListBean> firstTaskDetailList;
    private List<DailyTaskDetailListBean> weeklyTaskDetailList;
    private List<DailyTaskDetailListBean> onthlyTaskDetailList;
    private List<DailyTaskDetailListBean> timesTaskDetailList;

    public List<DailyTaskDetailListBean> getDailyTaskDetailList() {
        return dailyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getFirstTaskDetailList() {
        return firstTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getWeeklyTaskDetailList() {
        return weeklyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getOnthlyTaskDetailList() {
        return onthlyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getTimesTaskDetailList() {
        return timesTaskDetailList;
    }

    public static class DailyTaskDetailListBean {
    }
}
