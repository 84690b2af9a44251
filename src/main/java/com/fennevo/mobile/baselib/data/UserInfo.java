package com.fennevo.mobile.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 登录用户信息，Room 表 user_info，同时是登录、注册接口返回的 JSON。
 */
@Entity(tableName = "user_info")
public class UserInfo implements Parcelable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    @SerializedName("uid")
    private Long uid = 0L;
    @SerializedName("userName")
    private String userName;
    @SerializedName("token")
    private String token;
    @SerializedName("adT")
    private String adT;
    @SerializedName("createTs")
    private String createTs;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("trueName")
    private String trueName;
    @SerializedName("img")
    private String img;// 头像地址
    @SerializedName("status")
    private String status;
    @SerializedName("experienceLevel")
    private int experienceLevel;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("sex")
    private String sex;
    @SerializedName("certId")
    private String certId;
    @SerializedName("updateTs")
    private String updateTs;
    @SerializedName("userLevel")
    private String userLevel;
    @SerializedName("lockStatus")
    private String lockStatus;
    @SerializedName("lastLoginTs")
    private String lastLoginTs;
    @SerializedName("loginAddress")
    private String loginAddress;
    @SerializedName("modifyPwd")
    private String modifyPwd;// 是否设置过密码，1是
    @SerializedName("isNotify")
    private Boolean isNotify;
    @SerializedName("areaNo")
    private String areaNo;// 手机区号
    @SerializedName("bindThirdsStr")
    private String bindThirdsStr;
    @SerializedName("certFlag")
    private int certFlag;
    @SerializedName("personalDesc")
    private String personalDesc;// 个人简介
    @SerializedName("ryToken")
    private String ryToken;
    @SerializedName("integralAmount")
    private int integralAmount;// 球票
    @SerializedName("amount")
    private int amount;
    @SerializedName("balance")
    private String balance;// 球钻余额
    @SerializedName("validBalance")
    private String validBalance;
    @SerializedName("isRes")
    private String isRes;// 1 为刚注册
    @SerializedName("inviteUrl")
    private String inviteUrl;
    @SerializedName("isNewUser")
    private int isNewUser;
    /**
     * Only in the login response; not a column.
     */
    @androidx.room.Ignore
    @SerializedName("tk")
    private String tk;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUidForString() {
        return uid == null ? null : String.valueOf(uid);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAdT() {
        return adT;
    }

    public void setAdT(String adT) {
        this.adT = adT;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(String updateTs) {
        this.updateTs = updateTs;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getLastLoginTs() {
        return lastLoginTs;
    }

    public void setLastLoginTs(String lastLoginTs) {
        this.lastLoginTs = lastLoginTs;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public Boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getBindThirdsStr() {
        return bindThirdsStr;
    }

    public void setBindThirdsStr(String bindThirdsStr) {
        this.bindThirdsStr = bindThirdsStr;
    }

    public int getCertFlag() {
        return certFlag;
    }

    public void setCertFlag(int certFlag) {
        this.certFlag = certFlag;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * The balance as stored, "0" when there is none, for the count formatters.
     */
    public String getRawBalance() {
        return balance == null ? "0" : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getValidBalance() {
        return validBalance;
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }

    public String getIsRes() {
        return isRes;
    }

    public void setIsRes(String isRes) {
        this.isRes = isRes;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getTk() {
        return tk;
    }

    /** Handed between screens as its JSON, the form that the login reply gives it in. */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), UserInfo.class);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
