/*
 * Holds six string fields that Gson fills from or writes to JSON, each bound by SerializedName to
 * a key of the same spelling, so renaming a Java field keeps its JSON key. A key missing from the
 * JSON leaves its field null.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderCloseEntity {

    @SerializedName("errCode")
    private String errCode;

    @SerializedName("errCodeDes")
    private String errCodeDes;

    @SerializedName("resCode")
    private String resCode;

    @SerializedName("retCode")
    private String retCode;

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("sign")
    private String sign;

    /**
     * Plain accessors with no checks; null or empty values pass through unchanged.
     */
    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getErrCodeDes() { return errCodeDes; }
    public void setErrCodeDes(String errCodeDes) { this.errCodeDes = errCodeDes; }
    public String getResCode() { return resCode; }
    public void setResCode(String resCode) { this.resCode = resCode; }
    public String getRetCode() { return retCode; }
    public void setRetCode(String retCode) { this.retCode = retCode; }
    public String getRetMsg() { return retMsg; }
    public void setRetMsg(String retMsg) { this.retMsg = retMsg; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
