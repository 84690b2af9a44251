/*
 * Gson binds a JSON object holding a "records" array into this holder. Each element becomes a
 * catalog item whose fields are mapped by their @SerializedName keys.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListBean {

    /**
     * Stays null when the JSON has no "records" key.
     */
    @SerializedName(value = "records")
    private List<CatalogListItemBean> records;

    public List<CatalogListItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CatalogListItemBean> records) {
        this.records = records;
    }

    /**
     * Gson fills these fields by reflection, so the accessor names play no part in parsing. A
     * missing key leaves a number at 0, a boolean false and a string null.
     */
    public static class CatalogListItemBean {

        @SerializedName(value = "id")
        private long id;

        @SerializedName(value = "catalogName")
        private String catalogName;
        @SerializedName(value = "display")
        private int display;

        @SerializedName(value = "sort")
        private int sort;

        /**
         * Filled from the JSON key "isStatus". Its accessors are isStatus() and setStatus().
         */
        @SerializedName(value = "isStatus")
        private boolean isStatus;

        /**
         * Kept as the raw string from the JSON; nothing here parses it.
         */
        @SerializedName(value = "createTs")
        private String createTs;

        public String getCatalogName() {
            return catalogName;
        }

        public String getCreateTs() {
            return createTs;
        }

        public int getDisplay() {
            return display;
        }

        public long getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            isStatus = status;
        }
    }
}
