package com.fennevo.mobile.user.ui.member.bean;

public class MemberDoneTaskBean {
    private String taskName;
    private String taskType;
    private String finishedDate;
    private Integer value;

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getFinishedDate() {
        return finishedDate;
    }

    public Integer getValue() {
        return value;
    }
}
