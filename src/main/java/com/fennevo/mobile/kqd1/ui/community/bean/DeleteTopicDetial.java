/*
 * Request body naming a topic to delete together with a type value, serialized by Gson under the
 * keys type and topicId.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.google.gson.annotations.SerializedName;

public class DeleteTopicDetial {

    @SerializedName("type")
    private int type;

    @SerializedName("topicId")
    private String topicId;

    public DeleteTopicDetial(int type, String topicId) {
        this.type = type;
        this.topicId = topicId;
    }

    public String getTopicId() {
        // Null becomes an empty string so callers can use the id without a check, while the field
        // itself stays null.
        return topicId == null ? "" : topicId;
    }

    public int getType() {
        return type;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
