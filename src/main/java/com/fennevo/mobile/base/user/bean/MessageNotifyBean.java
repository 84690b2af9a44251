/*
 * Wraps a single boolean flag, set through the constructor or setStatus, that Gson maps to and
 * from the JSON key isStatus.
 */
package com.fennevo.mobile.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageNotifyBean implements Serializable {
    @SerializedName(value = "isStatus")
    public boolean isStatus;
    public MessageNotifyBean(boolean isStatus) {
        this.isStatus = isStatus;
    }
    public boolean isStatus() {
        return isStatus;
    }
    public void setStatus(boolean status) {
        isStatus = status;
    }
}
