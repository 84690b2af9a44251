/*
 * Plain holder for one skin's settings and audit fields. New instances start open, unselected and
 * not hidden, with sortOrder at Integer.MAX_VALUE.
 */
package com.app.mobile1;

/**
 * 皮肤信息类
 *
 */
public class SkinInfo {

    public int id;
    public String skinName;
    public String skinSwitch;
    public String showName;
    public String skinType;
    public String skinUrl;
    public boolean isOpen = true;
    public boolean isSelected = false;
    public boolean isHidden = false;
    public int clientType;
    public String createdDate;
    public String createdBy;
    public String lastModifiedDate;
    public String lastModifiedBy;
    public int sortOrder = Integer.MAX_VALUE;


    @Override
    public String toString() {
        // The text covers the id, names, type, URL, isOpen, client type and audit fields, but
        // leaves out isSelected, isHidden and sortOrder.
        return "SkinInfo{" +
                "id=" + id +
                ", skinName='" + skinName +
                "', skinSwitch='" + skinSwitch +
                "', showName='" + showName +
                "', skinType='" + skinType +
                "', skinUrl='" + skinUrl +
                "', isOpen=" + isOpen +
                ", clientType=" + clientType +
                ", createdDate='" + createdDate +
                "', createdBy='" + createdBy +
                "', lastModifiedDate='" + lastModifiedDate +
                "', lastModifiedBy='" + lastModifiedBy +
                "'}";
    }
}
