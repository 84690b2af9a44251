/*
 * Shows a bottom sheet with a four-column grid of lucky boxes and a description line; data and an
 * item click listener can be set before or after the dialog is created. Until onCreate runs
 * initView, setData and setOnItemClickListener only store their arguments. initView builds the
 * adapter from them, and later calls go straight to the adapter. updateCountDown rewrites the time
 * text of one item in place.
 */
package com.fennevo.mobile.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBox;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LuckyBoxAdapter;
import com.app.mobile1.DateFormats;
import com.app.mobile1.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class LuckyBoxDialog extends Dialog {
    public RecyclerView recyclerView;
    public LuckyBoxAdapter adapter;

    public Context context;
    public List<LuckyBox> pendingData;
    public BaseQuickAdapter2.OnItemClickListener onItemClickListener;

    public LuckyBoxDialog(@NonNull Activity context) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
    }

    /**
     * Runs from onCreate after setContentView; an empty list replaces a null pendingData, so the
     * adapter is never built on null.
     */
    public final void initView() {
        recyclerView = findViewById(IdRes3.recycler_view);
        int columnCount = 4;
        GridLayoutManager manager = new GridLayoutManager(context, columnCount);
        recyclerView.setLayoutManager(manager);

        if (pendingData == null) {
            pendingData = new ArrayList<>();
        }
        adapter = new LuckyBoxAdapter(pendingData);
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
        recyclerView.setAdapter(adapter);

        String desc = "看直播，领球票，" + StringConstants.GIFT_TEXT + "礼物送给喜欢的主播";
        TextView luckyDesc = findViewById(IdRes3.tv_content);
        luckyDesc.setText(desc);
    }

    /**
     * If setData runs before the first show, the list waits in pendingData until show triggers
     * onCreate.
     */
    public void setDataAndShow(List<LuckyBox> data) {
        setData(data);
        show();
    }

    // 更新倒计时
    public void updateCountDown(int index) {
        // getViewByPosition gives null when the item's view is not attached, so off-screen items
        // are skipped. The item's openTime string is parsed to a long and formatted as "mm:ss"; an
        // index outside the data throws, and the exception is only printed.
        try {
            if (adapter != null) {
                TextView view = (TextView) adapter.getViewByPosition(recyclerView, index, IdRes3.tv_content);

                if (view != null) {
                    String time = DateFormats.format(NumberUtils.toLong(adapter.getData().get(index).getOpenTime()), "mm:ss");
                    view.setText(time);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null list becomes empty. Before the adapter exists the list waits in pendingData;
     * afterwards setNewData replaces the adapter's data.
     */
    public void setData(List<LuckyBox> data) {
        try {
            if (data == null) {
                data = new ArrayList<>();
            }
            if (adapter == null) {
                pendingData = data;
            } else {
                adapter.setNewData(data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Exceptions from the platform dismiss are printed instead of reaching the caller.
            super.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_lucky_box);

        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A dim amount of 0 leaves the screen behind undimmed, and the transparent background
            // lets only the layout's own drawing show.
            attr.dimAmount = 0f;
            window.setAttributes(attr);
            window.setBackgroundDrawableResource(ColorRes4.transparent);
            window.setWindowAnimations(StyleRes2.dialog_bottom);

            initView();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stored for initView, and applied at once if the adapter already exists.
     */
    public void setOnItemClickListener(BaseQuickAdapter2.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
