/*
 * Variant of AnchorSelectDialog that fills the same list view with AnchorInfoAdapter instead of
 * AnchorListAdapter and also looks up a title view. It overrides setupList, which the parent's
 * onCreate calls after setting the content view. titleView and reservationAdapter therefore exist
 * only once the dialog has been created.
 */
package com.fennevo.mobile.main.anchor.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.AnchorInfoAdapter;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.IdRes3;

import java.util.ArrayList;

/**
 * 主播列表选择弹出框(用于预约)
 */
public class AnchorReservationSelectDialog extends AnchorSelectDialog {
    public AnchorInfoAdapter reservationAdapter;
    public TextView titleView;

    public AnchorReservationSelectDialog(@NonNull Context context, BaseQuickAdapter2.OnItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    /**
     * Does not call super, so the inherited adapter field stays unset here; the status and
     * empty-list defaults repeat the parent's.
     */
    @Override
    public void setupList() {
        titleView = (TextView) findViewById(IdRes3.k);
        RecyclerView rvList = (RecyclerView) findViewById(IdRes3.st);

        // 设置RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        String status = "";
        if (matchInfo != null) {
            status = String.valueOf(matchInfo.getStatus());
        }
        if (anchors == null) {
            anchors = new ArrayList<>();
        }
        reservationAdapter = new AnchorInfoAdapter(anchors, status);
        rvList.setAdapter(reservationAdapter);

        // 设置点击事件
        if (itemClickListener != null) {
            reservationAdapter.setOnItemClickListener(itemClickListener);
        }
    }
}
