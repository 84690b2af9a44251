package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Extra login arguments: the channel the user came from and the anchor who invited them.
 */
public class LoginParams implements Serializable {

    public String channelType;
    public String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
