/*
 * Holds the special section of the hot header: a type code plus a list of SpecialBlockVoBean
 * entries, each with its own type code, link fields and a list of MatchData. Gson fills both
 * levels from the keys in the @SerializedName annotations, and the getters and setters pass the
 * stored values through unchanged. The outer and inner specialType fields are separate values, and
 * nothing here keeps them equal.
 */
package com.fennevo.mobile.kqd1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.kqd1.ui.home.bean.MatchData;

import java.util.List;

public class SpecialBlocks {


    /**
     * A primitive int, so a response without specialType reads as 0.
     */
    @SerializedName("specialType")
    private int specialType;


    /**
     * Null when the JSON has no specialBlockVo key, so callers must check it before iterating.
     */
    @SerializedName("specialBlockVo")
    private List<SpecialBlockVoBean> specialBlockVo;


    public List<SpecialBlockVoBean> getSpecialBlockVo() {
        return specialBlockVo;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialBlockVo(List<SpecialBlockVoBean> specialBlockVo) {
        this.specialBlockVo = specialBlockVo;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    /**
     * One entry of the special block; besides the link fields also found in BulletBlocks and
     * TopBlocks, it carries createdDate, its own specialType and the match data.
     */
    public static class SpecialBlockVoBean {

        @SerializedName("id")
        private String id;
        /**
         * createdDate stays the raw JSON string; no parsing or format check happens here.
         */
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("jumpId")
        private String jumpId;
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("matchId")
        private String matchId;
        @SerializedName("specialType")
        private int specialType;
        @SerializedName("sportId")
        private String sportId;
        @SerializedName("title")
        private String title;
        /**
         * Null when the key is missing; otherwise it holds the MatchData objects Gson builds from
         * the array, which getMatchData returns as is.
         */
        @SerializedName("matchData")
        private List<MatchData> matchData;


        public String getCreatedDate() {
            return createdDate;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpId() {
            return jumpId;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public List<MatchData> getMatchData() {
            return matchData;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getSpecialType() {
            return specialType;
        }

        public String getSportId() {
            return sportId;
        }

        public String getTitle() {
            return title;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }



        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setMatchData(List<MatchData> matchData) {
            this.matchData = matchData;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setSpecialType(int specialType) {
            this.specialType = specialType;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }



        public void setTitle(String title) {
            this.title = title;
        }




    }
}
