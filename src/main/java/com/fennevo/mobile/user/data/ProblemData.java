/*
 * Gson-mapped group of help entries: a problem title plus a list of ItemData title and description
 * pairs, with plain getters and setters and no null handling.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemData {

    /**
     * 问题标题
     */
    @SerializedName("problemTitle")
    private String problemTitle;

    /**
     * The list reference is stored as passed, so later changes to the caller's list show here. It
     * is null when the key is absent.
     */
    @SerializedName("itemData")
    private List<ItemData> itemData;

    public ProblemData(String problemTitle, List<ItemData> itemData) {
        this.problemTitle = problemTitle;
        this.itemData = itemData;
    }

    public List<ItemData> getItemData() {
        return itemData;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setItemData(List<ItemData> itemData) {
        this.itemData = itemData;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    /**
     * One entry of the list. It is static, so it can be built without a ProblemData instance.
     */
    public static class ItemData {

        @SerializedName("title")
        private String title;

        @SerializedName("desc")
        private String desc;

        public ItemData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
