/*
 * A bottom sheet that lists strings in a RecyclerView and reports taps through a DialogCallback.
 * onCreate docks the window at the bottom, full width, then initRecyclerView builds the
 * TextAdapter and bindListeners connects it. An item tap flashes the pressed colour, and 200 ms
 * later calls onItemSelected with the item and its position. A tap on the title calls onConfirm
 * and then closes the dialog.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDialog extends Dialog {

    public Context hostContext;
    public RecyclerViewDialog.TextAdapter adapter;
    public TextView titleView;

    public RecyclerViewDialog(@NonNull Context context, List<String> items) {
        super(context, StyleRes2.common_dialog);
        this.hostContext = context;
        // Replaces the empty list made by the field initializer, which runs before this body, so
        // the adapter shows the caller's list.
        this.items = items;
    }

    public List<String> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_recyclerview);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(ColorIds.transparent);
        window.setWindowAnimations(StyleRes2.dialog_bottom);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds3.recycler_view);
        titleView = (TextView) findViewById(ViewIds3.tv_title);


        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter is kept in a field so that bindListeners can attach the click listener to
        // it.
        recyclerView.setAdapter(adapter = new TextAdapter(items));
        bindListeners();
    }

    public DialogCallback<String> itemClickListener;

    private void onItemClicked(BaseQuickAdapter2 adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected((String) adapter.getItem(position), position);
        }
    }

    private void onConfirmClicked(View view) {
        if (itemClickListener != null) {
            itemClickListener.onConfirm();
        }
        dismiss();
    }

    public final void bindListeners() {
        // Once this runs the adapter has a listener, so every item tap ends up in onItemClicked.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        // The title doubles as the confirm button: onConfirm runs first, then dismiss.
        titleView.setOnClickListener(this::onConfirmClicked);
    }


    public void setItemClickListener(DialogCallback<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Works only after onCreate, since titleView is null before and the call is then ignored;
     * errors while resolving the colour are swallowed.
     */
    public void setTitleColor(@ColorRes int color) {
        if (titleView != null) {
            try {
                titleView.setTextColor(ColorUtils4.getColor(hostContext, color));
            } catch (Exception e) {

            }
        }
    }

    public static class TextAdapter extends BaseQuickAdapter2<String, BaseViewHolder2> {
        public TextAdapter(@Nullable List<String> data) {
            super(LayoutIds5.item_dialog_text, data);

        }

        @Override
        public void convert(BaseViewHolder2 helper, String item, int position) {
            TextView view = helper.getView(ViewIds3.tv_item_text);
            view.setText(item);
            // Each text view handles its own click and keeps the position it had when it was
            // bound.
            view.setOnClickListener(V -> {
                onItemClicked(view, position, V);
            });
        }

        private void onItemClicked(TextView view, int position, View v) {

            BaseQuickAdapter2.OnItemClickListener onViewInsideClickListener = getOnItemClickListener();

            // With no listener set the tap is ignored, without the colour flash.
            if (onViewInsideClickListener == null) {

                return;
            }

            view.setTextColor(view.getResources().getColor(ColorIds.item_text_pressed));
            // The pressed colour stays for 200 ms, then the normal colour comes back and the
            // listener is called.
            view.postDelayed(() -> {
                view.setTextColor(view.getResources().getColor(ColorIds.item_text_normal));
                onViewInsideClickListener
                        .onItemClick(TextAdapter.this, v, position);
            }, 200);
        }


    }
}
