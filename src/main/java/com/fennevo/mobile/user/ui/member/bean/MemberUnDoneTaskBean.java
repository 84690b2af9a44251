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

    /**
     * A task still to do: its name, its reward and its kind, as the done tasks carry them.
     */
    public static class DailyTaskDetailListBean {
        private String taskName;
        private Integer value;
        private String taskType;

        public String getTaskName() {
            return taskName;
        }

        public Integer getValue() {
            return value;
        }

        public String getTaskType() {
            return taskType;
        }
    }
}
