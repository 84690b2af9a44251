/*
 * Bottom-sheet dialog that lists ReportAuthorReason items and reports selections and confirmation
 * through a DialogCallback. onCreate sets the layout, pins the window to the bottom at full width
 * and calls initViews, which builds the adapter from the reasons field and binds the row and
 * confirm clicks. setReasons may run before or after creation.
 */
package com.fennevo.mobile.kqd1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ReportReasonAdapter;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：评论弹窗
 */
public class TopicCommentDialog extends Dialog {

    public Context context;
    public List<ReportAuthorReason> reasons = new ArrayList<>();
    public TextView confirmView;
    public ReportReasonAdapter adapter;
    /**
     * May be null; clicks are then ignored apart from the dismiss on confirm.
     */
    public DialogCallback<ReportAuthorReason> listener;

    public TopicCommentDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
    }

    /**
     * 点击事件
     */
    public final void bindListeners() {
        // Requires initViews to have set adapter and confirmView first, or this throws.
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (listener != null) {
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
                // Runs whether or not a listener is set, so confirming always closes the dialog.
                dismiss();
            }
        });
    }

    public final void initViews() {
        RecyclerView recyclerView = findViewById(ViewIds3.rv_reason_list);
        confirmView = findViewById(ViewIds3.tv_positive);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Replaces any adapter setReasons created earlier, but reasons was already updated there,
        // so the new adapter shows the same data.
        adapter = new ReportReasonAdapter(reasons);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        try {
            // Creating a placeholder adapter lets setReasons be called before onCreate without a
            // null adapter.
            if (adapter == null) {
                adapter = new ReportReasonAdapter(new ArrayList<>());
            }
            this.reasons = reasons;
            adapter.setNewData(reasons);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception during the update is printed and swallowed, so the caller is not told
            // the list failed to change.
            e.printStackTrace();
        }

    }

    public void setListener(DialogCallback<ReportAuthorReason> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content first so initViews can find the list and confirm views.
        setContentView(LayoutIds5.dialog_topic_comment);
        //声明自定义对话框的样式
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置横向全屏
        dialogWindow.setAttributes(lp);
        //Dialog的背景设置透明
        dialogWindow.setBackgroundDrawableResource(ColorIds.transparent);
        dialogWindow.setWindowAnimations(StyleRes2.dialog_bottom);
        initViews();
    }
}
