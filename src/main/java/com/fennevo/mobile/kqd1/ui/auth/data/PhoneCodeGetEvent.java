package com.fennevo.mobile.kqd1.ui.auth.data;

/**
 * Result of asking for a verification code: state 0 sent, -1 failed with errCode and errMsg.
 */
public class PhoneCodeGetEvent {

    public int state;
    public int errCode;
    public String errMsg;

    public PhoneCodeGetEvent(int state) {
        this.state = state;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getState() {
        return state;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
