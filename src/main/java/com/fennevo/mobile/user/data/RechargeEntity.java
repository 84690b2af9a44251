/*
 * Gson-mapped reply to a payment order request: an order id, payment parameters as a string,
 * result codes and a message, a signature, and a nested UrlBean with payment links. Some getters
 * turn null into an empty string through checkNull, while prepayId, retCode, sign and data come
 * back raw and can be null. PayParamsBean describes payment parameters under its own keys, with
 * its own null handling.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.BaseData;

import java.io.Serializable;

public class RechargeEntity extends BaseData implements Serializable {

    @SerializedName("payOrderId")
    private String payOrderId;
    /**
     * payParams is kept as a plain string, and no field here holds a PayParamsBean.
     */
    @SerializedName("payParams")
    private String payParams;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    /**
     * When the key is absent, getData returns null, so it needs a check before its links are read.
     */
    @SerializedName("data")
    private UrlBean data;
    @SerializedName("sign")
    private String sign;


    public String getPayOrderId() {
        return checkNull(payOrderId);
    }

    public String getPayParams() {
        return checkNull(payParams);
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getResCode() {
        return checkNull(resCode);
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return checkNull(retMsg);
    }

    public UrlBean getData() {
        return data;
    }

    public String getSign() {
        return sign;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setData(UrlBean data) {
        this.data = data;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * This inner class is non-static, so each instance is tied to an enclosing RechargeEntity.
     * payUrl and pay_url are two separate keys mapped to two fields, and none of its getters
     * replace null.
     */
    public class UrlBean implements Serializable {
        /**
         * payUrl : string
         * pay_url : string
         * sign : string
         * trade_no : string
         */

        @SerializedName("payUrl")
        private String payUrl;
        @SerializedName("pay_url")
        private String pay_url;
        @SerializedName("sign")
        private String sign;
        @SerializedName("trade_no")
        private String trade_no;

        public String getPayUrl() {
            return payUrl;
        }

        public String getPay_url() {
            return pay_url;
        }

        public String getSign() {
            return sign;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }

    /**
     * Static nested class, so it cannot call the outer instance method checkNull and carries its
     * own copy.
     */
    public static class PayParamsBean {

        @SerializedName("appId")
        private String appId;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("sign")
        private String sign;
        @SerializedName("timeStamp")
        private String timeStamp;

        private String checkNull(String text){
            return text == null ? "" : text;
        }

        public String getAppId() {
            return checkNull(appId);
        }

        public String getNonceStr() {
            return checkNull(nonceStr);
        }

        /**
         * The only getter in this class without checkNull: a missing packageValue returns null.
         */
        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return checkNull(partnerId);
        }

        public String getPrepayId() {
            return checkNull(prepayId);
        }

        public String getSign() {
            return checkNull(sign);
        }

        public String getTimeStamp() {
            return checkNull(timeStamp);
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }

    /**
     * Maps null to an empty string and passes any other string through, so an empty value and a
     * missing one look the same to callers.
     */
    private String checkNull(String text){
        return text == null ? "" : text;
    }
}
