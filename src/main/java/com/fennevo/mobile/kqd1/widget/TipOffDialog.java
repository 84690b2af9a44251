/*
 * Shows a bottom-anchored report dialog with a list of reasons. The list is backed by the reasons
 * field, and the dialog forwards row taps and the confirm tap to a DialogCallback. onCreate sets
 * the content view, styles the window, then calls initViews, which finds the views, builds the
 * adapter from the current reasons and wires the click handlers. The reasons can be supplied
 * before or after the dialog is shown. A top strip is offset by a shared integer and closes the
 * dialog when tapped, as does a close icon.
 */
package com.fennevo.mobile.kqd1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ReportReasonAdapter;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：社区：举报
 */
public class TipOffDialog extends Dialog {
    public Context context;
    /**
     * Starts empty, so a dialog shown before setReasons displays an empty list rather than
     * failing.
     */
    public List<ReportAuthorReason> reasons = new ArrayList<>();
    public TextView confirmView;
    public ReportReasonAdapter adapter;
    /**
     * Receives row selections and the confirm event; it may be null, and then taps only dismiss or
     * do nothing.
     */
    public DialogCallback<ReportAuthorReason> listener;

    /**
     * Uses the LiveGiftDialog style by default; the second constructor lets the caller choose the
     * theme.
     */
    public TipOffDialog(@NonNull Context context) {
        super(context, StyleRes2.LiveGiftDialog);
        this.context = context;
    }

    public TipOffDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    /**
     * 点击事件
     */
    public final void bindListeners() {
        // Dereferences adapter and confirmView, so this may only run after initViews has assigned
        // them.
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (listener != null) {
                    // Passes the tapped row's item and position; the dialog stays open so several
                    // taps can change the choice before confirming.
                    listener.onItemSelected((ReportAuthorReason) adapter.getItem(position), position);
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismisses even with no listener, so confirm always closes the dialog.
                dismiss();
            }
        });
    }

    public final void initViews() {
        //设置是否可取消
        setCancelable(true);
        //点击外部是否可退出
        setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = findViewById(ViewIds3.rv_reason_list);
        confirmView = findViewById(ViewIds3.tv_positive);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps whatever list reasons holds at this moment, so reasons set earlier
        // appear as soon as the dialog is created.
        adapter = new ReportReasonAdapter(reasons);
        recyclerView.setAdapter(adapter);
        bindListeners();

        View viewTopStatusBg = findViewById(ViewIds3.view_top_status_bg);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The shared value is used as a top margin minus 2 pixels, so a value of 60 gives a 58 px
        // offset, and a value of 0 gives -2.
        param1.setMargins(0, SharedIntStore.getValue() - 2, 0, 0);
        viewTopStatusBg.setLayoutParams(param1);
        // The strip is shown only when the shared value is positive; otherwise it is GONE, so its
        // margin has no visible effect.
        if (SharedIntStore.getValue() > 0) {
            viewTopStatusBg.setVisibility(View.VISIBLE);
        } else {
            viewTopStatusBg.setVisibility(View.GONE);
        }
        viewTopStatusBg.setOnClickListener((v) -> onCancelClick(v));
        findViewById(ViewIds3.iv_close).setOnClickListener((v) -> onCloseClick(v));
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons = reasons;
        if (adapter != null) {
            // Before onCreate the adapter is still null, so only the field is replaced and
            // initViews picks it up later.
            adapter.setNewData(reasons);
        }
    }

    public void setListener(DialogCallback<ReportAuthorReason> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because findViewById returns null until the content view is
        // set.
        setContentView(LayoutIds5.dialog_tip_off);
        //声明自定义对话框的样式
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置横向全屏
        // Bottom gravity with full width makes the dialog a sheet along the bottom edge.
        dialogWindow.setAttributes(lp);
        //Dialog的背景设置透明
        dialogWindow.setBackgroundDrawableResource(ColorIds.transparent);
        dialogWindow.setWindowAnimations(StyleRes2.dialog_bottom);
        initViews();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
