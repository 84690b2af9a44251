/*
 * A bottom-anchored, full-width dialog that lists anchors in a RecyclerView and passes item taps
 * to the listener given to the constructor. The constructor only stores the context and listener.
 * Layout, window setup and the list are built in onCreate, which calls setupList last so
 * subclasses can replace how the list is made. Because Dialog runs onCreate on the first show,
 * anchors and matchInfo must be set before then to reach the adapter.
 */
package com.fennevo.mobile.main.anchor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.AnchorListAdapter;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播列表选择弹出框
 */
public class AnchorSelectDialog extends Dialog {
    public Context context;

    public List<AnchorInfo2> anchors;
    public AnchorListAdapter adapter;

    public MatchInfo matchInfo;
    public BaseQuickAdapter2.OnItemClickListener itemClickListener;

    public void setupList() {
        RecyclerView rvList = (RecyclerView) findViewById(IdRes3.st);

        // 设置RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The match status reaches the adapter as a string, left empty when there is no matchInfo.
        // A null anchors is replaced by a new list, so the adapter always gets a list.
        String status = "";
        if (matchInfo != null) {
            status = String.valueOf(matchInfo.getStatus());
        }
        if (anchors == null) {
            anchors = new ArrayList<>();
        }
        adapter = new AnchorListAdapter(anchors, status);
        rvList.setAdapter(adapter);

        // 设置点击事件
        if (itemClickListener != null) {
            // Attached only when a listener was given; without one, taps on rows do nothing here.
            adapter.setOnItemClickListener(itemClickListener);
        }

    }

    /* constructor */
    public AnchorSelectDialog(@NonNull Context context, BaseQuickAdapter2.OnItemClickListener itemClickListener) {
        // 指定初始化样式
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 初始化弹出框
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.me);

        // Any exception from the window setup or setupList is caught and printed. The dialog still
        // opens, but the steps after the failing line in this block are skipped.
        try {
            // 初始化 dialog
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // BOTTOM gravity with MATCH_PARENT width places the dialog across the full width at
            // the bottom edge of the screen.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(ColorRes4.transparent);
            window.setWindowAnimations(StyleRes2.dialog_bottom);

            setupList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to Dialog.show; the first call still triggers onCreate and with it the list
     * setup.
     */
    @Override
    public void show() {
        // 显示弹出框
        super.show();

    }
}
