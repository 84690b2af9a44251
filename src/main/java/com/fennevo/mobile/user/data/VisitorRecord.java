/*
 * Gson-mapped page of user records: five paging values and a list of RecordsBean entries, each
 * holding one user's account, invite, role and login details under its JSON key. Every field is
 * filled by Gson from the key named in its SerializedName annotation. The accessors only read and
 * assign fields, with no checks or conversion. Both the page and each entry implement
 * Serializable, so the whole object graph can be stored or passed in serialized form.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.FallbackHolder;

import java.io.Serializable;
import java.util.List;

/**
 * Extends FallbackHolder while also implementing Serializable; the fields here are declared only
 * in this class.
 */
public class VisitorRecord extends FallbackHolder implements Serializable {

    /**
     * The paging values current, pages, size and total are kept as strings exactly as received, so
     * numeric use needs parsing first.
     */
    @SerializedName("current")
    private String current;
    @SerializedName("pages")
    private String pages;
    /**
     * Stays false when the key is missing from the JSON.
     */
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private String size;
    @SerializedName("total")
    private String total;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("records")
    private List<RecordsBean> records;

    /**
     * Gson fills fields by reflection, so these getters and the setters below are not involved in
     * parsing.
     */
    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, so changes made by a caller affect this record.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Setters assign without validation and accept null.
     */
    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One entry of the records array; it is also Serializable so that a serialized VisitorRecord
     * can include its list.
     */
    public static class RecordsBean implements Serializable {

        @SerializedName("areaNo")
        private String areaNo;
        /**
         * Int fields keep 0 when their key is missing from the JSON, so an absent value cannot be
         * told apart from a sent 0.
         */
        @SerializedName("chatStatus")
        private int chatStatus;
        /**
         * The timestamp fields createTsStr and updateTsStr are kept as strings, unparsed.
         */
        @SerializedName("createTsStr")
        private String createTsStr;
        /**
         * Fields typed Object take whatever JSON value arrives: Gson gives a String for a JSON
         * string, a Double for a number, a map for an object and null for null or a missing key,
         * so callers must check the type before casting.
         */
        @SerializedName("email")
        private Object email;
        @SerializedName("headImgUrl")
        private Object headImgUrl;
        @SerializedName("id")
        private String id;
        @SerializedName("inviteNum")
        private Object inviteNum;
        @SerializedName("inviteUrl")
        private Object inviteUrl;
        @SerializedName("inviteUserId")
        private Object inviteUserId;
        @SerializedName("inviteUsername")
        private Object inviteUsername;
        @SerializedName("inviteeUserId")
        private Object inviteeUserId;
        /**
         * isAdmin, isAnchor, isComment and isEditor are ints rather than booleans, taken directly
         * from the JSON numbers.
         */
        @SerializedName("isAdmin")
        private int isAdmin;
        @SerializedName("isAnchor")
        private int isAnchor;
        @SerializedName("isComment")
        private int isComment;
        @SerializedName("isEditor")
        private int isEditor;
        @SerializedName("lastLoginIp")
        private Object lastLoginIp;
        @SerializedName("lastLoginTimeStr")
        private Object lastLoginTimeStr;
        /**
         * lockStatus, sex, status and userLevel are also plain ints; no ranges or meanings are
         * enforced here.
         */
        @SerializedName("lockStatus")
        private int lockStatus;
        /**
         * mobile, nickname, profile, registChannel and username are strings, null when absent.
         */
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("password")
        private Object password;
        @SerializedName("profile")
        private String profile;
        @SerializedName("registChannel")
        private String registChannel;
        @SerializedName("registIp")
        private Object registIp;
        @SerializedName("ryToken")
        private Object ryToken;
        @SerializedName("sex")
        private int sex;
        @SerializedName("status")
        private int status;
        @SerializedName("totalMoney")
        private Object totalMoney;
        @SerializedName("trueName")
        private Object trueName;
        @SerializedName("updateTsStr")
        private String updateTsStr;
        @SerializedName("userLevel")
        private int userLevel;
        @SerializedName("username")
        private String username;
        /**
         * The JSON key and the field are both adC, but the accessors are named getCommiss and
         * setCommiss.
         */
        @SerializedName("adC")
        private int adC;

        public String getAreaNo() {
            return areaNo;
        }

        public int getChatStatus() {
            return chatStatus;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        /**
         * Returns Object, so a caller needs an instanceof check before use.
         */
        public Object getEmail() {
            return email;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public Object getInviteNum() {
            return inviteNum;
        }

        public Object getInviteUrl() {
            return inviteUrl;
        }

        public Object getInviteUserId() {
            return inviteUserId;
        }

        public Object getInviteUsername() {
            return inviteUsername;
        }

        public Object getInviteeUserId() {
            return inviteeUserId;
        }

        /**
         * Returns the raw int; for example, a JSON value of 1 returns 1, and a missing key returns
         * 0.
         */
        public int getIsAdmin() {
            return isAdmin;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public int getIsComment() {
            return isComment;
        }

        public int getIsEditor() {
            return isEditor;
        }

        public Object getLastLoginIp() {
            return lastLoginIp;
        }

        public Object getLastLoginTimeStr() {
            return lastLoginTimeStr;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getPassword() {
            return password;
        }

        public String getProfile() {
            return profile;
        }

        public String getRegistChannel() {
            return registChannel;
        }

        public Object getRegistIp() {
            return registIp;
        }

        public Object getRyToken() {
            return ryToken;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public Object getTotalMoney() {
            return totalMoney;
        }

        public Object getTrueName() {
            return trueName;
        }

        public String getUpdateTsStr() {
            return updateTsStr;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Reads the adC field.
         */
        public int getCommiss() {
            return adC;
        }

        /**
         * Setters below only assign, and accept any value, including null for the reference types.
         */
        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setChatStatus(int chatStatus) {
            this.chatStatus = chatStatus;
        }

        public void setCreateTsStr(String createTsStr) {
            this.createTsStr = createTsStr;
        }

        /**
         * Accepts any Object, so a value set here may have a different type than one that came
         * from JSON.
         */
        public void setEmail(Object email) {
            this.email = email;
        }

        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInviteNum(Object inviteNum) {
            this.inviteNum = inviteNum;
        }

        public void setInviteUrl(Object inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public void setInviteUsername(Object inviteUsername) {
            this.inviteUsername = inviteUsername;
        }

        public void setInviteeUserId(Object inviteeUserId) {
            this.inviteeUserId = inviteeUserId;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public void setIsEditor(int isEditor) {
            this.isEditor = isEditor;
        }

        public void setLastLoginIp(Object lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public void setLastLoginTimeStr(Object lastLoginTimeStr) {
            this.lastLoginTimeStr = lastLoginTimeStr;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRegistChannel(String registChannel) {
            this.registChannel = registChannel;
        }

        public void setRegistIp(Object registIp) {
            this.registIp = registIp;
        }

        public void setRyToken(Object ryToken) {
            this.ryToken = ryToken;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMoney(Object totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTrueName(Object trueName) {
            this.trueName = trueName;
        }

        public void setUpdateTsStr(String updateTsStr) {
            this.updateTsStr = updateTsStr;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Writes the adC field, so setCommiss(5) makes getCommiss() return 5.
         */
        public void setCommiss(int adC) {
            this.adC = adC;
        }
    }
}
