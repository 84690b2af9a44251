/*
 * Base class for user-behaviour records that get uploaded. Each subclass names its BehaviorType,
 * builds an upload string and reports whether the upload succeeded. Each type maps to an upload
 * URL taken from IndexRepository, and the Room @Ignore marks keep these members out of the stored
 * columns.
 */
package com.fennevo.mobile.baselib.entity;

import androidx.room.Ignore;

import com.app.mobile1.IndexRepository;

import java.util.HashMap;

/**
 * 基础用户行为数据库实体基类
 */
public abstract class BaseBehavior {

    /**
     * 行为类型定义
     */
    public enum BehaviorType {
        NONE(0, ""),
        HOME_TAG(1, IndexRepository.AttentionTournamentUrl),
        MATCH_DETAIL(2, IndexRepository.ReportAttentionMatchUrl),
        FLOAT_WINDOW_OPEN(3, IndexRepository.ReportReserveMatchUrl),
        /**
         * FLOAT_WINDOW_OPEN and FLOAT_WINDOW_CLOSE share one upload URL, so code that must tell
         * them apart has to use getType.
         */
        FLOAT_WINDOW_CLOSE(4, IndexRepository.ReportReserveMatchUrl);

        private final int type;

        private final String uploadUrl;

        BehaviorType(int type, String uploadUrl) {
            this.type = type;
            this.uploadUrl = uploadUrl;
        }

        /**
         * Scans values() in order. An unknown code such as 7 matches nothing and yields NONE
         * rather than null or an exception.
         */
        public static BehaviorType typeOfValue(int type) {
            BehaviorType[] types = BehaviorType.values();
            for (BehaviorType value : types) {
                if (value.getType() == type) {
                    return value;
                }
            }
            return NONE;
        }

        public int getType() {
            return type;
        }

        public String getUpUrl() {
            return uploadUrl;
        }
    }

    /**
     * Room does not persist this field. setParam stores the caller's map reference, so later
     * changes to that map show up here.
     */
    @Ignore
    public HashMap<String, Object> param;

    @Ignore
    public int uploadTryTimes = 0;

    @Ignore
    public abstract BehaviorType getBevaviorTypeName();

    /**
     * 获取上传字符串
     *
     * @return 上传字符串
     */
    @Ignore
    public abstract String getUpStr();

    @Ignore
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    /**
     * 是否上传成功
     * @return true表示成功，否则false
     */
    //定义协议，子类必须实现
    @Ignore
    public abstract boolean isUpSuc();

}
