package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The followed anchors who are on air now.
 */
public class AttentionLivingEntity {
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headImageUrl")
        private String headImageUrl;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
