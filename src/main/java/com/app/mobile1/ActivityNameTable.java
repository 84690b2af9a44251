package com.app.mobile1;

/**
 * The fully qualified class names of activities that are looked up by name.
 */
public interface ActivityNameTable {
    String getGroupChatBubblePublishActivity();
    String getScheduleSpecialActivity();
    String getLiveMultiScreenShellActivity();
    String getMomentsSettingActivity();
    String getCollectionManageActivity();
    String getR3DGDevActivity();
    String getQrCResActivity();
    String getGroupChainCreateActivity();
    String getSafetyTipsActivity();
    String getTemplateDetailPrepareActivity();
}
