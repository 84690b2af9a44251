/*
 * Room entity for the behavior_entity table. Each row records one behavior: the user, a numeric
 * type, the content to send, how often sending was tried and whether it succeeded. It extends
 * BaseBehavior, whose param map and uploadTryTimes field feed getUploadContent and getUploadTimes.
 * It implements getUpStr, isUpSuc and the type-name override from the content, the success flag
 * and the behaviorType column. Room uses the no-argument constructor with the setters, and the
 * full constructor is for code that builds rows directly.
 */
package com.fennevo.mobile.baselib.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.app.mobile1.GsonUtil2;

import java.util.HashMap;

@Entity(tableName = "behavior_entity")
public class BehaviorEntity extends BaseBehavior {

    //使用autoGenerate注解时可以创建无参构造，使用时候可以初始化id(Long)为null
    public BehaviorEntity() {
    }

    @Ignore
    public BehaviorEntity(Long id, String userId, int uploadTimes, String entryDate, int behaviorType, String uploadContent, boolean isUploadSuccess,
                          String reservedField1, String reservedField2, String reservedField3, String reservedField4) {
        this.id = id;
        this.userId = userId;
        this.uploadTimes = uploadTimes;
        this.entryDate = entryDate;
        this.behaviorType = behaviorType;
        this.uploadContent = uploadContent;
        this.isUploadSuccess = isUploadSuccess;
        this.reservedField1 = reservedField1;
        this.reservedField2 = reservedField2;
        this.reservedField3 = reservedField3;
        this.reservedField4 = reservedField4;
    }

    //变量主键使用 autoGenerate字段可以在操作字段的时候为自己初始化id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;//ID自增长
    @ColumnInfo(name = "userId")
    private String userId;
    @ColumnInfo(name = "uploadTimes")
    private int uploadTimes;//上报次数
    @ColumnInfo(name = "entryDate")
    private String entryDate;
    @ColumnInfo(name = "behaviorType")
    private int behaviorType;//行为类型  type值产生快速查询用数据
    @ColumnInfo(name = "uploadContent")
    private String uploadContent;//上报内容
    @ColumnInfo(name = "isUploadSuccess")
    private boolean isUploadSuccess;//是否上传成功
    @ColumnInfo(name = "reservedField1")
    private String reservedField1;
    @ColumnInfo(name = "reservedField2")
    private String reservedField2;
    @ColumnInfo(name = "reservedField3")
    private String reservedField3;
    @ColumnInfo(name = "reservedField4")
    private String reservedField4;


    public int getBehaviorType() {
        return this.behaviorType;
    }

    /**
     * Converts the stored int through BehaviorType.typeOfValue on every call; nothing is cached.
     */
    @Override
    public BehaviorType getBevaviorTypeName() {
        return BehaviorType.typeOfValue(this.behaviorType);
    }

    public String getEntryDate() {
        return this.entryDate;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsUploadSuccess() {
        return this.isUploadSuccess;
    }

    public String getReservedField1() {
        return this.reservedField1;
    }

    public String getReservedField2() {
        return this.reservedField2;
    }

    public String getReservedField3() {
        return this.reservedField3;
    }

    public String getReservedField4() {
        return this.reservedField4;
    }

    /**
     * Returns the same value as getUploadContent, so it also applies the param fallback.
     */
    @Override
    public String getUpStr() {
        return getUploadContent();
    }

    /**
     * Stored content wins when it is neither null nor empty. Otherwise a non-empty param map is
     * turned into JSON by GsonUtil2, and if there is neither the result is an empty string.
     * Example: uploadContent null and param {k=1} returns the JSON of that map.
     */
    public String getUploadContent() {
        if (!TextUtils.isEmpty(this.uploadContent)) {
            return this.uploadContent;
        }
        if (param != null && param.size() > 0) {
            return GsonUtil2.toJson(this.param);
        }
        return "";
    }

    /**
     * This getter also writes: a nonzero uploadTryTimes overwrites uploadTimes before it is
     * returned. Example: uploadTimes 2 with uploadTryTimes 5 returns 5 and keeps 5, while
     * uploadTryTimes 0 returns the stored 2. Room reads private columns through getters, so an
     * insert or update stores the overridden count.
     */
    public int getUploadTimes() {
        if (this.uploadTryTimes != 0) {
            this.uploadTimes = this.uploadTryTimes;
        }
        return this.uploadTimes;
    }

    public String getUserId() {
        return this.userId;
    }

    @Ignore
    @Override
    public boolean isUpSuc() {
        return this.isUploadSuccess;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    /**
     * Only replaces the map. getUploadContent reads it only while uploadContent is empty.
     */
    @Override
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public void setReservedField3(String reservedField3) {
        this.reservedField3 = reservedField3;
    }

    public void setReservedField4(String reservedField4) {
        this.reservedField4 = reservedField4;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    /**
     * Sets both counters so getUploadTimes keeps returning this value until uploadTryTimes
     * changes. Room also calls this when loading a row, which sets uploadTryTimes from the stored
     * column.
     */
    public void setUploadTimes(int uploadTimes) {
        this.uploadTryTimes = uploadTimes;
        this.uploadTimes = uploadTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
