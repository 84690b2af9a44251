package com.fennevo.mobile.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MatchStatus2;
import com.app.mobile1.ShareItemAdapter;
import com.app.mobile1.ShareManager;
import com.app.mobile1.ShareParams;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子、文章、直播间的分享弹窗：“更多”交给系统分享，其余条目交给监听处理。
 * 条目类型：7 举报（非本人），8 删除（本人或管理员），10 管理（管理员），11 更多分享。
 */
public class TopicDetailShareDialog extends Dialog {

    public Activity activity;
    public ShareParams shareParams;
    public boolean self;
    public boolean admin;
    public OnShareItemClickListener listener;

    public TopicDetailShareDialog(@NonNull Activity activity, ShareParams shareParams, boolean self, boolean admin, OnShareItemClickListener listener) {
        this(activity, StyleRes2.common_dialog, shareParams, self, admin, listener);
    }

    public TopicDetailShareDialog(@NonNull Activity activity, int themeResId, ShareParams shareParams, boolean self, boolean admin, OnShareItemClickListener listener) {
        super(activity, themeResId);
        this.activity = activity;
        this.shareParams = shareParams;
        this.self = self;
        this.admin = admin;
        this.listener = listener;
    }

    public static MatchStatus2 item(int type, String title) {
        MatchStatus2 item = new MatchStatus2();
        item.setType(type);
        item.setTitle(title);
        item.setEnabled(true);
        return item;
    }

    public List<MatchStatus2> createShareItems() {
        List<MatchStatus2> items = new ArrayList<>();
        items.add(item(11, "更多"));
        if (!self) {
            items.add(item(7, "举报"));
        }
        if (self || admin) {
            items.add(item(8, "删除"));
        }
        if (admin) {
            items.add(item(10, "管理"));
        }
        return items;
    }

    public void onItemSelected(int type, View view) {
        if (listener != null) {
            listener.onItemClick(type);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_info_share);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        RecyclerView recyclerView = findViewById(ViewIds3.info_share_list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        ShareItemAdapter adapter = new ShareItemAdapter(createShareItems());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Object item = baseQuickAdapter.getItem(position);
            if (view.getId() == ViewIds3.share_item && item instanceof MatchStatus2) {
                int type = ((MatchStatus2) item).getType();
                if (type == 11) {
                    ShareManager.getInstance().share(activity, shareParams);
                } else {
                    onItemSelected(type, view);
                }
            }
            dismiss();
        });
        findViewById(ViewIds3.info_share_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnShareItemClickListener {
        void onItemClick(int type);
    }
}
