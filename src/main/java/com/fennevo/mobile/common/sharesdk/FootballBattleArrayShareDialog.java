/*
 * Bottom-sheet dialog that shows a grid of share choices for a formation and reports the chosen
 * item's type to an ItemClickListener. onCreate sets the layout and window style, then initViews
 * finds the views, builds the list and adapter, and calls bindListeners, which needs adapter and
 * titleView to be set already. Every tap on the grid or on the cancel view dismisses the dialog. A
 * ShareHelper is built from the activity in the constructor.
 */
package com.fennevo.mobile.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MarginItemAdapter;
import com.app.mobile1.MatchStatus2;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ColorIds;
import com.fennevo.mobile.common.sharesdk.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 队形列表分享弹窗
 */
public class FootballBattleArrayShareDialog extends Dialog {

    /**
     * Holds the activity passed to the constructor and is used to build the grid layout manager.
     */
    public Context context;

    public MarginItemAdapter adapter;

    /**
     * May be null. A selection is then not reported, and the dialog only dismisses.
     */
    public ItemClickListener itemClickListener;

    /**
     * Holds the view found by battle_share_cancel; tapping it closes the dialog.
     */
    public TextView titleView;

    public String title;

    /**
     * 分享助手
     */
    public ShareHelper shareHelper;
    public FootballBattleArrayShareDialog(@NonNull Activity activity, String title) {
        super(activity, StyleRes2.common_dialog);
        this.context = activity;
        this.title = title;
        shareHelper = new ShareHelper(activity);
    }

    /**
     * 处理点击 取消 的事件
     */
    private void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * 处理选择要分享的事件
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        int id = view.getId();
        // Only clicks on the share_item child report a type. Clicks on other child views fall
        // through to the dismiss below.
        if(id == ViewIds3.share_item) {
            // 1. 取出当前的body
            Object item = adapter.getItem(position);
            if (item instanceof MatchStatus2) {
                // 分享设置点击
                int type = ((MatchStatus2) item).getType();
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(type);
                }
            }
        }
        // Runs on every path, so the dialog always closes after a grid tap, whether or not a
        // listener was set.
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
        MatchStatus2 bodyItem = new MatchStatus2();
        // The grid holds a single entry, of type 6, which is the value onItemSelected receives
        // when it is tapped.
        bodyItem.setType(6);
        data.add(bodyItem);
        return data;
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        RecyclerView recyclerView = findViewById(ViewIds3.battle_share_list);
        titleView = findViewById(ViewIds3.battle_share_cancel);

        // 设置分享列表
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<MatchStatus2> data = createShareItems();
        adapter = new MarginItemAdapter(data);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_battle_array_share);
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Anchors the window to the bottom edge at full screen width.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorIds.transparent);
            window.setWindowAnimations(StyleRes2.dialog_bottom);
            // Runs inside the try. If a view lookup or window call throws, the exception is
            // printed, and the dialog shows without a bound grid or cancel action.
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 监听 share 点击事件
     * @param listener 被调用的  ItemClickListener
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        // The listener is read at click time, so it may be set before or after the dialog is
        // shown.
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemSelected(int itemType);
    }

}
