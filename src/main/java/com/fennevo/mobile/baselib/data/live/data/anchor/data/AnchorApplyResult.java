package com.fennevo.mobile.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

/**
 * 主播申请的审核结果。
 */
public class AnchorApplyResult {
    @SerializedName("type")
    private String type;
    @SerializedName("reason")
    private String reason;
    @SerializedName("remark")
    private String remark;

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

}
