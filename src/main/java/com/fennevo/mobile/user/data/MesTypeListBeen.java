/*
 * Holds one message-list entry filled by Gson and turns its createdDate string into display
 * labels. getCreateDataStamp converts the string to a millisecond stamp once and caches it.
 * getDifferText compares that stamp with day-start stamps taken when the object is built, while
 * getDifferDianZan measures the age against the current clock. Both label methods write the same
 * differTimeText field, so whichever first stores a non-empty label decides what both return from
 * then on.
 */
package com.fennevo.mobile.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DateUtils2;

/**
 * 消息列表
 */
public class MesTypeListBeen {

    /**
     * 时间戳信息
     */
    @SerializedName("oneMinute")
    private final long oneMinute = 60 * 1000;
    @SerializedName("oneHour")
    private final long oneHour = oneMinute * 60;
    @SerializedName("oneDay")
    private final long oneDay = oneHour * 24;
    @SerializedName("oneYear")
    private final long oneYear = oneDay * 365;
    @SerializedName("minute15")
    private final long minute15 = oneMinute * 15;
    /**
     * Months are a flat 30 days and years 365 days, so ages are approximate. For example, an age
     * of 360 to 364 days gives 360 / 30 = 12 and reads as "12月前".
     */
    @SerializedName("oneMonth")
    private final long oneMonth = 30 * oneDay;

    @SerializedName("id")
    private int id;
    @SerializedName("content")
    private String content;
    @SerializedName("headImage")
    private String headImage;
    @SerializedName("pushAccount")
    private String pushAccount;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("userId")
    private int userId;
    @SerializedName("senderUserId")
    public String senderUserId;//消息发送方id
    @SerializedName("createdDate")
    public String createdDate;//消息创建时间

    /***
     * 0：今天
     * -1：昨天
     * -2：前天
     * 对应日期的时间戳
     * */
    @SerializedName("befor0Day")
    private long befor0Day = DateFormatter.dayStartStamp(0);
    /**
     * These day starts are computed once by the field initializers when the object is constructed,
     * not on each call. Labels therefore follow the calendar day at construction time.
     */
    @SerializedName("befor1Day")
    private long befor1Day = DateFormatter.dayStartStamp(-1);
    @SerializedName("befor2Day")
    private long befor2Day = DateFormatter.dayStartStamp(-2);

    /**
     * 创建时间戳
     */
    @SerializedName("createDataStamp")
    private long createDataStamp = -1;

    /**
     * 时间不同的时候历史点赞的时间
     */
    @SerializedName("differTimeText")
    private String differTimeText;


    public MesTypeListBeen() {
    }


    /**
     * 创建时间戳
     */
    public long getCreateDataStamp() {
        // A negative value means the stamp has not been computed yet. If the conversion itself
        // yields a negative stamp, the conversion is repeated on every call.
        if (createDataStamp < 0) {
            createDataStamp = DateUtils2.INSTANCE.toStamp(createdDate);
        }
        return createDataStamp;
    }


    /**
     * 时间不同的时候历史点赞的时间
     */
    public String getDifferText() {
        try {
            // A non-empty cached label is returned unchanged. An empty one, including the empty
            // string stored after a failure, is rebuilt on the next call.
            if (TextUtils.isEmpty(differTimeText)) {
                long createDataStamp = getCreateDataStamp();
                // Comparisons are strict, so a stamp exactly at today's start falls into the
                // yesterday branch. Anything at or before the start of the day before yesterday
                // takes the last branch, which cuts the final three characters of createdDate: a
                // 19-character value keeps its first 16.
                if (createDataStamp > befor0Day) {
                    //当天明细
                    differTimeText = DateFormatter.formatDate(createDataStamp);
                } else if (createDataStamp > befor1Day) {
                    //昨天明细
                    differTimeText = ("昨天 " + DateFormatter.formatDate(createDataStamp));
                } else if (createDataStamp > befor2Day) {
                    //前天明细
                    differTimeText = ("前天 " + DateFormatter.formatDate(createDataStamp));
                } else {
                    //更早天明细 不带秒
                    differTimeText = createdDate.substring(0, createdDate.length() - 3);
                }
            }
        } catch (Exception e) {
            // A null createdDate, or one shorter than three characters, makes substring throw. Any
            // such failure leaves an empty label instead of propagating to the caller.
            differTimeText = "";
        }
        return differTimeText != null ? differTimeText : "";
    }


    public String getDifferDianZan() {
        if (TextUtils.isEmpty(differTimeText)) {
            // The age is measured against the clock at the first call that builds the label. Later
            // calls return the cached text without refreshing it.
            long timeStamp = System.currentTimeMillis();
            long value = timeStamp - getCreateDataStamp();
            // Example: an age of 1,200,000 ms is past minute15 (900,000) but under oneHour, giving
            // 1,200,000 / 60,000 = 20 and "20分钟前". An age under 15 minutes, or a negative one from
            // a future stamp, gives "刚刚".
            differTimeText = value < minute15 ? "刚刚" :
                    value < oneHour ? (value / oneMinute + "分钟前") :
                            value < oneDay ? (value / oneHour + "小时前") :
                                    value < oneMonth ? (value / oneDay + "天前") :
                                            value < oneYear ? (value / oneMonth + "月前") :
                                                    (value / oneYear + "年前");
        }
        return differTimeText != null ? differTimeText : "";
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Maps null to the empty string, so getHeadImage never returns null. The other getters return
     * their fields as stored.
     */
    private String defaultValue(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    public String getHeadImage() {
        return defaultValue(headImage);
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPushAccount() {
        return pushAccount;
    }

    public void setPushAccount(String pushAccount) {
        this.pushAccount = pushAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
