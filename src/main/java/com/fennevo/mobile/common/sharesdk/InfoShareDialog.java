/*
 * Bottom share dialog for an info item. As soon as it is constructed, it asks ShareUrlApi for a
 * short URL for the share key and URL and stores the result in the ShareParams. canShare gates
 * item types 1 to 5 while no short URL has arrived: tapping one shows a not-ready toast and
 * requests again. The grid built here holds a single "more" entry, type 11, which hands the
 * ShareParams to ShareManager. The constructor also builds shareResultHandler, a
 * ToastRequestCallback whose onFinish uploads statistics for the share key and URL.
 */
package com.fennevo.mobile.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.data.ShareUrlData;
import com.app.mobile1.AppConstants;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.HttpCallback;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MatchStatus2;
import com.app.mobile1.ShareParams;
import com.app.mobile1.ShareUrlApi;
import com.app.mobile1.StatisticsManager;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ToastRequestCallback;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ShareItemAdapter;
import com.app.mobile1.ShareManager;

import java.util.ArrayList;
import java.util.List;

/**
 * info分享(API请求分享链接 带埋点)
 */
public class InfoShareDialog extends Dialog {

    public Context context;

    public ShareItemAdapter adapter;

    public TextView titleView;

    public ShareParams shareInfo;

    public ToastRequestCallback shareResultHandler;

    /**
     * Starts true. It turns false while a request is pending, after a failure, or after a reply
     * without a short URL, and turns true only once a non-empty short URL has been stored. If the
     * request is skipped, it stays true.
     */
    public boolean canShare = true;

    public InfoShareDialog(@NonNull Activity activity, final ShareParams shareParams) {
        super(activity, StyleRes2.common_dialog);
        this.context = activity;
        this.shareInfo = shareParams;
        // super.onFinish runs first. The statistics upload follows, and any exception from it is
        // printed so it never leaves the callback. shareParams is the final constructor argument,
        // captured by the anonymous class.
        this.shareResultHandler = new ToastRequestCallback(activity){
            @Override
            public void onFinish() {
                super.onFinish();
                // 分享完成后上传统计
                try {
                    if (shareParams != null) {
                        StatisticsManager.getInstance().uploadStatistics(shareParams.getShareKey(), shareParams.getUrl());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Runs before onCreate, so the reply may arrive before any view exists. It touches only
        // shareInfo and canShare, never the views.
        requestShortUrl();
    }

    /**
     * 处理点击 取消 的事件
     */
    private void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * Receives every type other than 7 and 11. Its body is empty, and being final it cannot be
     * overridden, so such taps only dismiss the dialog.
     */
    public final void onDefaultAction() {

    }

    /**
     * 处理选择要分享的事件
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        int id = view.getId();
        if(id == ViewIds3.share_item) {
            // 1. 取出当前的body
            Object item = adapter.getItem(position);
            if (item instanceof MatchStatus2) {
                // 分享设置点击
                int type = ((MatchStatus2) item).getType();

                // Example: tapping type 3 while canShare is false shows SHARE_NOT_READY, starts a
                // new request and returns without dismissing. Types 7 and 11 are never gated.
                if (!canShare && (type == 1 || type == 2 || type == 3 || type == 4 || type == 5)) {
                    ToastUtil.show(AppConstants.SHARE_NOT_READY);
                    requestShortUrl();
                    return;
                }
                switch (type) {
                    // 复制链接
                    case 7:
                        // Copies getLinkUrl() as plain text under the label "Label", then shows
                        // the copy toast.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", shareInfo.getLinkUrl()));
                        ToastUtil.show(AppConstants.COPY_SUCCESS);
                        this.dismiss();
                        break;
                    case 11:
                        // 更多 分享
                        ShareManager.getInstance().share(context, shareInfo);
                        break;
                    default:
                        onDefaultAction();
                        break;
                }
            }
        }
        // Reached on every path except the gated early return, so a tap on any other child view
        // also closes the dialog.
        this.dismiss();
    }

    /**
     * 绑定事件
     */
    public final void bindListeners() {
        // 分享框 recyclerView 点击事件
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            onItemChildClick(baseQuickAdapter, view, position);
        });

        // 取消按钮
        titleView.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * 构建分享列表数据
     */
    public final List<MatchStatus2> createShareItems() {
        List<MatchStatus2> data = new ArrayList<>();
        MatchStatus2 bodyItem2 = new MatchStatus2();
        bodyItem2.setType(11); // 分享更多
        data.add(bodyItem2);
        return data;
    }

    /**
     * 从接口获取短链接
     */
    public final void requestShortUrl() {
        // Does nothing when shareInfo is null or the key or URL is empty, leaving canShare as it
        // was.
        if (shareInfo == null) {
            return;
        }
        String mStukey = shareInfo.getShareKey();
        String mUrl = shareInfo.getUrl();
        if (TextUtils.isEmpty(mStukey) || TextUtils.isEmpty(mUrl)) {
            return;
        }
        // 表示正在获取中
        canShare = false;
        // request for url
        ShareUrlApi tbShareApi = new ShareUrlApi();
        tbShareApi.fetchShareUrl(mStukey, mUrl, new HttpCallback<ShareUrlData>() {
            @Override
            public void onFailed(int errCode, String errorEvent) {
                // Stays false, so the next gated tap triggers another attempt.
                canShare = false;
            }

            @Override
            public void onSuccess(ShareUrlData data) {
                // Reset first, so a reply with no data or an empty short URL leaves sharing gated.
                canShare = false;
                if (data != null) {
                    String shortUrl = data.getShortUrl();
                    if(!TextUtils.isEmpty(shortUrl)) {
                        shareInfo.setShortUrl(shortUrl);
                        canShare = true;
                    }
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        RecyclerView recyclerView = findViewById(ViewIds3.info_share_list);
        titleView = findViewById(ViewIds3.info_share_cancel);

        // 设置分享列表
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<MatchStatus2> data = createShareItems();
        adapter = new ShareItemAdapter(data);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout ids as InfoShareDialog2, but gives the window a share_dialog_bg
        // background.
        setContentView(LayoutIds5.dialog_info_share);
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorIds.share_dialog_bg);
            window.setWindowAnimations(StyleRes2.dialog_bottom);
            // Inside the try, so a view lookup or window failure is printed, and the dialog shows
            // without click handling.
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
