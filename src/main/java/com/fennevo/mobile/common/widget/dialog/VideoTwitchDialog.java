/*
 * Lists string choices in a RecyclerView and reports which one the user picks. onCreate builds the
 * adapter from items, then applies title, button text and selection once. These values must
 * therefore be set before the first show. Every tap dismisses the dialog. Picking a different row
 * updates the selection and calls itemClickListener with its position, and the bottom button calls
 * closeListener with -1.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.SelectableStringAdapter;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

import java.util.ArrayList;
import java.util.List;

public class VideoTwitchDialog extends Dialog {

    public ItemSelectListener closeListener;

    public ItemSelectListener itemClickListener;

    public TextView closeButton, titleView;

    public RecyclerView recyclerView;

    public List<String> items;

    public SelectableStringAdapter adapter;

    public String buttonText, titleText;

    /**
     * -1 means no row is selected. The value is passed to the adapter in bindData and updated in
     * onItemClick.
     */
    public int selectedIndex = -1;

    public VideoTwitchDialog(Context context) {
        super(context, StyleRes2.VideoDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds5.dialog_video_twitch);
        setCanceledOnTouchOutside(false);
        initViews();
        bindData();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    public final void bindData() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (buttonText != null) {
            closeButton.setText(buttonText);
        }
        if (adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
            adapter.setNewData(items);
        }
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(view -> onCloseClick(view));
        adapter.setOnItemClickListener((quickAdapter, view, i) -> onItemClick(quickAdapter, view, i));
    }

    public final void initViews() {
        titleView = findViewById(ViewIds3.tv_dialog_title);
        closeButton = findViewById(ViewIds3.tv_dialog_button);
        recyclerView = findViewById(ViewIds3.rv_dialog_list);

        // A null list is replaced with an empty one, so the adapter is always built with a list.
        if (items == null) {
            items = new ArrayList<>();
        }

        adapter = new SelectableStringAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        dismiss();
        if (closeListener != null) {
            // -1 tells the close listener that no row was picked.
            closeListener.onItemSelected(-1);
        }
    }

    private void onItemClick(BaseQuickAdapter2 baseQuickAdapter, View view, int position) {
        dismiss();
        // Tapping the already selected row only dismisses. For example, with selectedIndex 2, a
        // tap on row 2 calls no listener.
        if (selectedIndex == position) {
            return;
        }
        selectedIndex = position;
        adapter.setSelectedPosition(position);
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(position);
        }
    }

    public void setItemOnclickListener(ItemSelectListener itemSelectListener) {
        this.itemClickListener = itemSelectListener;
    }

    public void setItems(List<String> listData) {
        this.items = listData;
    }

    /**
     * Applied in bindData only, so it must be set before the first show. After that, the field
     * follows the user's taps.
     */
    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public void setTitleText(String str) {
        this.titleText = str;
    }

    public interface ItemSelectListener {
        void onItemSelected(int i);
    }
}
