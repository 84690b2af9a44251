/*
 * Holds one report reason as Gson reads it, including an optional CommunityPostList topic.
 * getReason and getTopic replace null with an empty value, so callers need no null check there.
 * The other getters return the fields exactly as stored.
 */
package com.fennevo.mobile.kqd1.ui.personal.bean.community;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.user.entity.CommunityPostList;

public class ReportAuthorReason {
    @SerializedName("content")
    private String content;
    /**
     * Because the field is typed Object, Gson fills it with its own generic types: a JSON object
     * becomes a map and an array becomes a list. Numbers inside become Double.
     */
    @SerializedName("entity")
    private Object entity;
    /**
     * The int fields id, reportType and sort fall back to 0 when their key is missing from the
     * JSON.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("reason")
    private String reason;
    @SerializedName("reportType")
    private int reportType;
    @SerializedName("sort")
    private int sort;
    @SerializedName("topic")
    private CommunityPostList topic;

    public String getContent() {
        return  content;
    }

    public Object getEntity() {
        return entity;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        // A missing reason comes back as "" instead of null, so it can go straight into text
        // without a check.
        return reason==null?"":reason;
    }

    public int getReportType() {
        return reportType;
    }

    public int getSort() {
        return sort;
    }

    public CommunityPostList getTopic() {
         // A missing topic yields a new empty CommunityPostList on every call, and it is never stored,
         // so changes made to it are lost.
         return topic==null?new CommunityPostList():topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopic(CommunityPostList topic) {
        this.topic = topic;
    }
}
