/*
 * Represents one chat room entry that Gson fills from the annotated JSON keys and that reports its
 * list view type through getItemType. Most room fields are public and read directly. A random user
 * id is created lazily for each instance. The room id and the float-window flag are constants that
 * read no field.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

/**
 * 话题Chat Item bean
 */

public class TopicChatConversation implements ItemTyped, Serializable {

    /**
     * Defaults to 0 unless the JSON or setItemViewType supplies another value; getItemType returns
     * it as is.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 0;

    @Override
    public int getItemType() {
        return itemViewType;
    }


    @SerializedName("id")
    public String id;

    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("name")
    public String name;

    @SerializedName("cover")
    public String cover;

    @SerializedName("sort")
    public int sort;

    @SerializedName("status")
    public String status;

    @SerializedName("tags")
    public String tags;

    @SerializedName("notice")
    public String notice;

    @SerializedName("sorted")
    public int sorted;

    @SerializedName("userHeadImgUrls")
    public List<String> userHeadImgUrls;

    @SerializedName("onlineCount")
    public int onlineCount;

    /**
     * 是否从悬浮窗口进入
     */
    public boolean isFromFloatWindow() {
        return false;
    }

    /**
     * 随机用户Id，首次获取时生成
     */
    private long randomId;

    public long getRandomUserId() {
        if (randomId == 0) {
            // nextInt(899999) yields 0 to 899998, so the id falls between 100000 and 999998 and
            // always has six digits. Because it is never 0, it is generated once per instance and
            // then reused.
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    /**
     * 房间id
     */
    public String getRoomId() {
        return "";
    }

    /**
     * context token
     */
    private String contextUUID;

    public String getContextUUID() {
        return contextUUID;
    }

    public void setContextUUID(String contextUUID) {
        this.contextUUID = contextUUID;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
