package com.fennevo.mobile.kqd3.model.kog;

public class KogLeague {
    private String stageId;
    private String groupId;
    private String partStageId;
    private String stageName;
    private String groupName;
    private String partStageName;
    private String title;
    private boolean showTitle;
    private String teamId;
    private boolean showSelect;
    private int itemColor;

    public String getStageId() {
        return stageId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPartStageId() {
        return partStageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public int getItemColor() {
        return itemColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }
}
