/*
 * Bottom-aligned, full-width dialog that lists purchase records in a RecyclerView. onCreate sets
 * the layout and window, then initView wires the close icon and builds the adapter over buyList.
 * setData stores the list and shows the dialog, and the first show triggers onCreate.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.MaterialBuy;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ResIds;
import com.app.mobile1.MaterialBuyAdapter;
import com.app.mobile1.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class MaterialDetailPayDetailDialog extends Dialog {

    public Context context;
    /**
     * Null until onCreate has run initView, which happens on the first show.
     */
    public MaterialBuyAdapter adapter;

    public List<MaterialBuy> buyList = new ArrayList<>();


    public MaterialDetailPayDetailDialog(@NonNull Context context) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
    }

    public void initView() {
        this.findViewById(ResIds.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView rv = (RecyclerView) this.findViewById(ResIds.rvBuyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);

        // Guards against buyList having been set to null from outside, so the adapter never
        // receives a null list.
        if (buyList == null){
            buyList = new ArrayList<>();
        }

        // The adapter is given the current buyList reference, so the list from the first setData
        // call is what appears.
        adapter = new MaterialBuyAdapter(buyList);
        rv.setAdapter(adapter);
    }

    /**
     * A null list is ignored and the dialog stays hidden. On the first call the adapter does not
     * exist yet, so initView builds it from buyList during show() and the icon mode is set after.
     */
    public void setData(List<MaterialBuy> list, String isPrivate){
        if (list == null){
            return;
        }

        // Keeps the caller's list reference rather than a copy.
        this.buyList = list;

        if (adapter != null){
            adapter.setIconMode(isPrivate);
            adapter.setNewData(buyList);
            adapter.notifyDataSetChanged();
        }

        show();

        if (adapter != null){
            adapter.setIconMode(isPrivate);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds.dialog_material_pay_detail);

        // Any exception in window setup or initView is only printed; the adapter may then stay
        // null, and setData's adapter updates are skipped.
        try {

            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(ColorRes2.transparent);
            window.setWindowAnimations(DialogStyleRes.dialog_bottom);

            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
