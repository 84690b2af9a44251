package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * The GeeTest v4 result sent to the server for a second check.
 */
public class GeeValidateParams {

    @SerializedName("lot_number")
    public String lotNumber;
    @SerializedName("captcha_output")
    public String captchaOutput;
    @SerializedName("pass_token")
    public String passToken;
    @SerializedName("gen_time")
    public String genTime;

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }
}
