package com.fennevo.mobile.common.sharesdk;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.mobile1.MatchStatus2;
import com.app.mobile1.ShareParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频的分享弹窗。条目类型：6 收藏 / 取消收藏，7 保存视频，8 举报（非本人），9 删除（本人或管理员），11 更多分享。
 */
public class MicroVideoShareDialog extends TopicDetailShareDialog {

    public boolean favorite;
    public ShareActionListener actionListener;

    public MicroVideoShareDialog(@NonNull Activity activity, ShareParams shareParams, boolean self, boolean admin, boolean favorite, ShareActionListener actionListener) {
        super(activity, shareParams, self, admin, null);
        this.favorite = favorite;
        this.actionListener = actionListener;
    }

    @Override
    public List<MatchStatus2> createShareItems() {
        List<MatchStatus2> items = new ArrayList<>();
        items.add(item(11, "更多"));
        items.add(item(6, favorite ? "取消收藏" : "收藏"));
        items.add(item(7, "保存"));
        if (!self) {
            items.add(item(8, "举报"));
        }
        if (self || admin) {
            items.add(item(9, "删除"));
        }
        return items;
    }

    @Override
    public void onItemSelected(int type, View view) {
        if (actionListener != null) {
            actionListener.onShareAction(type, view);
        }
    }

    public interface ShareActionListener {
        void onShareAction(int operateType, View view);
    }
}
