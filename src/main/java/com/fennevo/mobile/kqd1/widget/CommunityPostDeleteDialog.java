/*
 * Centered, full-width dialog that lists choices through SelectAdapter and reports the tapped row
 * index to an OnDeleteListener on confirm or cancel. Setup mirrors the block dialog: outside
 * touches do not cancel it, and confirm starts disabled at half opacity. The first row tap enables
 * confirm and marks that row selected in the adapter. Neither button dismisses the dialog, so the
 * listener decides when it closes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.data.SelectData;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.SelectAdapter;
import com.app.mobile1.LayoutRes4;

import java.util.List;

public class CommunityPostDeleteDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public List<SelectData> dataList;
    public RecyclerView recyclerView;
    public SelectAdapter adapter;
    /**
     * Stays 0 until a row is tapped, so cancel reports 0 when nothing was chosen.
     */
    public int selectedPosition;
    public OnDeleteListener listener;
    public CommunityPostDeleteDialog(@NonNull Context context, List<SelectData> dataList) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.dialog_post_delete);

        // Exceptions from window setup or view wiring are printed and swallowed, and the dialog
        // stays open.
        try {


            //点击外面是否消失
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initViews() {

        titleView = findViewById(ViewIds5.dialog_title);
        titleView.getPaint().setFakeBoldText(true);
        cancelView = findViewById(ViewIds5.dialog_cancel);
        confirmView = findViewById(ViewIds5.dialog_confirm);
        recyclerView = findViewById(ViewIds5.dialog_recycler);
        // The second argument is false here but true in the block dialog.
        adapter = new SelectAdapter(dataList, false);
        recyclerView.setAdapter(adapter);

        applyConfirmEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Each tap overwrites the stored index, so confirm reports the last row tapped.
                selectedPosition = position;
                applyConfirmEnabled(true);
                // Uses the dialog's adapter field through the outer this, because the callback's
                // parameter shares its name.
                CommunityPostDeleteDialog.this.adapter.selectItem(position);
            }
        });
        cancelView.setOnClickListener(v -> onCancelClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * The disabled state is drawn at alpha 0.5f; the enabled state at 1f.
     */
    public final void applyConfirmEnabled(boolean enabled){
        confirmView.setEnabled(enabled);
        confirmView.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        if(listener != null){
            listener.onCancel(selectedPosition);
        }
    }

    /**
     * Only reachable after a row tap, since confirm starts disabled.
     */
    private void onConfirmClick(View view) {
        if(listener != null){
            listener.onConfirm(selectedPosition);
        }
    }

    public interface OnDeleteListener{
        void onConfirm(int position);
        void onCancel(int position);
    }
}
