package com.fennevo.mobile.baselib.api.entity;

/**
 * 指数公司。headLetter、last 和 selected 只在本地列表中使用。
 */
public class CusDataBean {
    private String bookId;
    private String cnName;
    private String district;
    private String mainOrg;
    private boolean ban;
    private boolean top;
    private long addTime;
    private int isDefault;
    private String headLetter;
    private boolean last;
    private boolean selected;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getDistrict() {
        return district;
    }

    public String getMainOrg() {
        return mainOrg;
    }

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
