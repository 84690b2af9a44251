package com.fennevo.mobile.common.data.bean;

import java.util.List;

/**
 * 任务列表及签到状态
 */
public class MissionBaseBean {

    private List<MissionBean> taskList;
    private UserCheckInVO userCheckInVO;

    /**
     * checkIn 为可签到的标记，isShow 为 "1" 时显示签到
     */
    public static class UserCheckInVO {
        private String checkIn;
        private String isShow;

        public String getCheckIn() {
            return checkIn;
        }

        public String getIsShow() {
            return isShow;
        }
    }

    public List<MissionBean> getTaskList() {
        return taskList;
    }

    public UserCheckInVO getUserCheckInVO() {
        return userCheckInVO;
    }
}
