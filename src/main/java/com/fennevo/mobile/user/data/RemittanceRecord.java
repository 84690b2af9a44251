/*
 * Gson-mapped page of remittance records: paging counters kept as strings, a searchCount flag and
 * a list of RecordsBean rows. Getters return fields as stored, with no null handling. Any key
 * absent from the reply therefore reads as null for a string or list, and as false or 0 for a
 * primitive.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.BaseData;

import java.io.Serializable;
import java.util.List;

public class RemittanceRecord extends BaseData implements Serializable {

    /**
     * total, size, current and pages are strings, so they must be parsed before any paging
     * arithmetic.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("size")
    private String size;
    @SerializedName("current")
    private String current;
    @SerializedName("pages")
    private String pages;
    @SerializedName("searchCount")
    private boolean searchCount;

    /**
     * May be null, or empty when a page has no rows. The list reference is stored as passed.
     */
    @SerializedName("records")
    private List<RecordsBean> records;



    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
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
     * One remittance row. It is static and Serializable, so serializing the outer record also
     * serializes each row without needing an outer instance.
     */
    public static class RecordsBean implements Serializable {

        /**
         * A raw int code with no mapping to text in this class; it reads 0 when the key is
         * missing.
         */
        @SerializedName("status")
        private int status;

        @SerializedName("account")
        private String account;

        /**
         * money and totalMoney hold whole-number amounts, and each reads 0 when its key is
         * missing.
         */
        @SerializedName("money")
        private int money;

        @SerializedName("handleNickname")
        private String handleNickname;

        /**
         * handleTime and createTime keep the raw strings from the reply, with no date parsing.
         */
        @SerializedName("handleTime")
        private String handleTime;

        @SerializedName("createTime")
        private String createTime;

        @SerializedName("totalMoney")
        private int totalMoney;

        @SerializedName("userId")
        private String userId;

        /**
         * mobile and account are plain strings returned as stored, with null passed through.
         */
        @SerializedName("mobile")
        private String mobile;

        @SerializedName("id")
        private String id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getHandleNickname() {
            return handleNickname;
        }

        public void setHandleNickname(String handleNickname) {
            this.handleNickname = handleNickname;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


}
