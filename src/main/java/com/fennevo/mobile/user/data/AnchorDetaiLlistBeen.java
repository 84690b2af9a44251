/*
 * Carries one anchor's account, profile, room and live-statistics values as Gson binds them from
 * JSON, keeping numbers as int and dates as raw strings. Each private field is tied to its JSON
 * key by @SerializedName, and plain getters and setters read and write the fields with no checks
 * or conversion. The class declares no constructor, so Gson and callers use the implicit
 * no-argument one. Unlike AnchorItemEntity, it does not implement Serializable.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;

public class AnchorDetaiLlistBeen {

    @SerializedName("userId")
    private int userId;
    /**
     * Ids are int here while AnchorDetailEntity holds anchorId and userId as long; with Gson a
     * JSON number outside the int range makes parsing fail rather than truncate.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("anchorId")
    private int anchorId;
    /**
     * Dates arrive and stay as unparsed strings; any formatting or comparison is left to callers,
     * and a missing key leaves them null.
     */
    @SerializedName("creatDate")
    private String creatDate;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("fans")
    private int fans;
    /**
     * fansType, status and msgGroupStatus are stored as raw int codes; a key absent from the JSON
     * leaves the field at 0, which cannot be told apart from a real 0.
     */
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("status")
    private int status;
    @SerializedName("msgGroupStatus")
    private int msgGroupStatus;
    /**
     * isHot is an int here but a String in AnchorDetailEntity, so copying between the two needs an
     * explicit conversion.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalTime")
    private int totalTime;
    /**
     * birthday and age are bound independently; nothing here derives one from the other, so they
     * can disagree if the payload does.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("age")
    private int age;
    /**
     * sex is kept as an int code with no mapping here, and defaults to 0 when the key is absent.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("profile")
    private String profile;
    @SerializedName("email")
    private String email;
    @SerializedName("province")
    private String province;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("userName")
    private String userName;
    @SerializedName("mobile")
    private String mobile;
    /**
     * This key is registerIp, whereas AnchorDetailEntity reads registIP, so the same JSON key
     * never fills both fields.
     */
    @SerializedName("registerIp")
    private String registerIp;
    /**
     * roomId and roomRecordId are separate ints; nothing in this class keeps them consistent with
     * each other or with the room fields further down.
     */
    @SerializedName("roomId")
    private int roomId;
    @SerializedName("roomRecordId")
    private int roomRecordId;
    /**
     * The JSON key here is title, while AnchorDetailEntity takes the live title from liveTitle.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("roomStatus")
    private int roomStatus;
    @SerializedName("roomImg")
    private String roomImg;
    /**
     * liveCount is an int that defaults to 0 when absent, whereas AnchorDetailEntity keeps it as a
     * String and substitutes "0" in its getter.
     */
    @SerializedName("liveCount")
    private int  liveCount;
    @SerializedName("browseNum")
    private int browseNum;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("msgGroupNum")
    private int msgGroupNum;

    /**
     * The accessors below are pass-throughs: getters return the stored value unchanged, including
     * null Strings and 0 defaults, and setters overwrite without validation.
     */
    public int getMsgGroupNum() {
        return msgGroupNum;
    }

    public void setMsgGroupNum(int msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public int getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(int roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFansType() {
        return fansType;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public void setMsgGroupStatus(int msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }



    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }
}
