/*
 * Supplies, through the ActivityNameTable interface, the fully qualified names of ten activity
 * classes spread over several packages. Each getter returns Class.getName() on a class literal, so
 * the string always matches the class's current package and name, and a moved or renamed class
 * becomes a compile error here rather than a stale string.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.QrCResActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.R3DGDevActivity;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

/**
 * Holds no state, so one instance can serve any number of callers, with the getters called in any
 * order.
 */
public class ActivityClassNameProvider implements ActivityNameTable {
    @Override
    public String getGroupChatBubblePublishActivity() {
        // If the class is top-level, getName gives the dotted package path plus the simple name,
        // e.g. com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity.
        return GroupChatBubblePublishActivity.class.getName();
    }

    @Override
    public String getScheduleSpecialActivity() {
        return ScheduleSpecialActivity.class.getName();
    }

    @Override
    public String getLiveMultiScreenShellActivity() {
        return LiveMultiScreenShellActivity.class.getName();
    }

    @Override
    public String getMomentsSettingActivity() {
        return MomentsSettingActivity.class.getName();
    }

    @Override
    public String getCollectionManageActivity() {
        return CollectionManageActivity.class.getName();
    }

    @Override
    public String getR3DGDevActivity() {
        return R3DGDevActivity.class.getName();
    }

    @Override
    public String getQrCResActivity() {
        return QrCResActivity.class.getName();
    }

    @Override
    public String getGroupChainCreateActivity() {
        return GroupChainCreateActivity.class.getName();
    }

    @Override
    public String getSafetyTipsActivity() {
        return SafetyTipsActivity.class.getName();
    }

    @Override
    public String getTemplateDetailPrepareActivity() {
        return TemplateDetailPrepareActivity.class.getName();
    }
}
