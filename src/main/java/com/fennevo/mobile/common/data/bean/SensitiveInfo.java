/*
 * Holds the outcome of a content check: the checked content, a description, a pushTime int, a sign
 * string and a success flag, each with a plain getter and setter. success stays false and the
 * strings stay null until set.
 */
package com.fennevo.mobile.common.data.bean;

public class SensitiveInfo {

    private String content;
    private String desc;
    /**
     * Stored as a 32-bit int with no unit or conversion applied here.
     */
    private int pushTime;
    private String sign;
    private boolean success;

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getPushTime() {
        return pushTime;
    }

    public String getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPushTime(int pushTime) {
        this.pushTime = pushTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Output begins with the label MsgCheckDetail, then lists all five fields with strings in
     * single quotes.
     */
    @Override
    public String toString() {
        return "MsgCheckDetail{" +
                "content='" + content + '\'' +
                ", desc='" + desc + '\'' +
                ", pushTime=" + pushTime +
                ", sign='" + sign + '\'' +
                ", success=" + success +
                '}';
    }
}
