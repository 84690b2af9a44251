/*
 * Holds a trade's identity fields, a status code and a resultCode string, and derives a display
 * label and boolean checks from them. The constructor sets id, url, detail, count and amount.
 * status, resultCode and the text fields stay null until their setters run. getStatusText labels
 * the 1x and 4x status codes. isRetryable weighs the status code against count, and the resultCode
 * values "1" to "4" back the remaining checks.
 */
package com.app.mobile1;

import android.text.TextUtils;

/**
 * Record holding a status code, a state code and descriptive fields.
 */
public class TradeRecord {

    // Instance fields
    public String title;
    public String message;
    public String resultCode;
    public String status;
    public long timestamp;
    public String subject;
    public String reason;
    public String id;
    public String url;
    public String detail;
    public int count;
    public long amount;

    // Constructor
    public TradeRecord(String id, String url, String detail, int count, long amount) {
        this.id = id;
        this.url = url;
        this.detail = detail;
        this.count = count;
        this.amount = amount;
    }

    // Instance methods
    public String getMessage() {
        return message;
    }

    public String getStatusText() {
        // A switch on a null status throws NullPointerException, so setStatus must come first.
        // 11/43, 12/40, 13/41 and 15/45 share labels, 14, 42 and 44 have their own, and any other
        // code gets the default label.
        switch (status) {
            case "11":
            case "43":
                return "中断";
            case "12":
            case "40":
                return "取消";
            case "13":
            case "41":
                return "延期";
            case "14":
                return "腰斩";
            case "15":
            case "45":
                return "待定";
            case "42":
                return "推迟";
            case "44":
                return "弃赛";
            default:
                return "已取消";
        }
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDetail() {
        return detail;
    }

    public int getCount() {
        return count;
    }

    public boolean isRetryable() {
        // True when count ≤ 3 with status 40 to 45, when count > 5 with status 11 to 15, or when
        // resultCode is "4" whatever the count. E.g. status "41" with count 4 is false, status
        // "12" with count 6 is true, and any 1x status with count 4 or 5 is false. Null fields
        // just make the comparisons false.
        return (count <= 3 && (TextUtils.equals(status, "40")
                || TextUtils.equals(status, "41")
                || TextUtils.equals(status, "42")
                || TextUtils.equals(status, "43")
                || TextUtils.equals(status, "44")
                || TextUtils.equals(status, "45"))) ||
                (count > 5 && (TextUtils.equals(status, "11")
                        || TextUtils.equals(status, "12")
                        || TextUtils.equals(status, "13")
                        || TextUtils.equals(status, "14")
                        || TextUtils.equals(status, "15"))) ||
                TextUtils.equals(resultCode, "4");
    }

    public boolean isProcessing() {
        return TextUtils.equals(resultCode, "1");
    }

    public boolean isFailed() {
        return TextUtils.equals(resultCode, "2");
    }

    public boolean isClosed() {
        // Either resultCode "3" or status "100" counts as closed, so a failed record can also
        // report closed.
        return TextUtils.equals(resultCode, "3") || TextUtils.equals(status, "100");
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
