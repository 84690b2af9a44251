/*
 * Holds a payment order reply decoded by Gson. Each field is bound to a JSON key through
 * @SerializedName: the outer class carries the status codes, message and signature, and the nested
 * ResultBean carries the order itself. Keys missing from the JSON leave string fields null and
 * numeric fields 0. A few ResultBean getters pass their value through defaultValue, so they return
 * an empty string in place of null; the rest, and every getter of the outer class, return the
 * stored value unchanged.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    /**
     * The envelope codes are kept as strings exactly as sent. Nothing in this class reads or
     * compares them, so any success test belongs to the caller.
     */
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    /**
     * The signature is only stored; this class neither computes it nor checks it against the other
     * fields.
     */
    @SerializedName("sign")
    private String sign;

    public String getResCode() {
        return resCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Order record read from the result key. Types are mixed: createTime is text while paySuccTime
     * and updateTime are longs, and amount is a string, so any arithmetic on it needs parsing by
     * the caller.
     */
    public static class ResultBean {
        @SerializedName("amount")
        private String amount;
        @SerializedName("body")
        private String body;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("channelOrderNo")
        private String channelOrderNo;
        @SerializedName("clientIp")
        private String clientIp;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("currency")
        private String currency;
        @SerializedName("device")
        private String device;
        @SerializedName("errCode")
        private String errCode;
        @SerializedName("errMsg")
        private String errMsg;
        @SerializedName("extra")
        private String extra;
        @SerializedName("mchId")
        private String mchId;
        @SerializedName("mchOrderNo")
        private String mchOrderNo;
        @SerializedName("mobile")
        private String mobile;
        /**
         * notifyCount, num and userId are ints that stay 0 when absent, so a real 0 cannot be told
         * apart from a missing key.
         */
        @SerializedName("notifyCount")
        private int notifyCount;
        @SerializedName("notifyUrl")
        private String notifyUrl;
        @SerializedName("num")
        private int num;
        @SerializedName("param1")
        private String param1;
        @SerializedName("payOrderId")
        private String payOrderId;
        /**
         * A long, unlike the text createTime; it stays 0 when the key is missing.
         */
        @SerializedName("paySuccTime")
        private long paySuccTime;
        @SerializedName("qpLogo")
        private String qpLogo;
        @SerializedName("status")
        private String status;
        @SerializedName("subject")
        private String subject;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("userId")
        private int userId;

        /**
         * Maps null to the empty string and returns any other value as is, e.g. null gives "" and
         * "100" gives "100". Only the getters that call this are free of null.
         */
        private String defaultValue(String value) {
            return value == null ? "" : value;
        }

        public String getAmount() {
            return defaultValue(amount);
        }

        public String getBody() {
            return defaultValue(body);
        }

        public String getChannelId() {
            return defaultValue(channelId);
        }

        /**
         * Returns the raw field, so unlike getAmount or getChannelId this may be null when the key
         * was absent.
         */
        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getCreateTime() {
            return defaultValue(createTime);
        }

        public String getCurrency() {
            return currency;
        }

        public String getDevice() {
            return device;
        }

        public String getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getExtra() {
            return extra;
        }

        public String getMchId() {
            return mchId;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNotifyCount() {
            return notifyCount;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public int getNum() {
            return num;
        }

        public String getParam1() {
            return param1;
        }

        /**
         * Also defaulted to "", so an order without a payOrderId reads the same as one whose id is
         * empty.
         */
        public String getPayOrderId() {
            return defaultValue(payOrderId);
        }

        public long getPaySuccTime() {
            return paySuccTime;
        }

        public String getQpLogo() {
            return defaultValue(qpLogo);
        }

        /**
         * Returns "" for a missing status, so a caller's status.equals(...) check cannot throw on
         * an absent key.
         */
        public String getStatus() {
            return defaultValue(status);
        }

        public String getSubject() {
            return subject;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Setters store whatever they get, null included; the defaulting getters then turn a null
         * set here back into "" on read.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPaySuccTime(long paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public void setQpLogo(String qpLogo) {
            this.qpLogo = qpLogo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
