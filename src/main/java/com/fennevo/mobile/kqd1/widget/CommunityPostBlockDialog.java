/*
 * Dialog titled with a user name that lists choices through SelectAdapter and reports the tapped
 * row index to an OnBlockListener. onCreate sets the content, turns off cancel on outside touch,
 * makes the window centered and full width, then wires the views. Confirm stays disabled at half
 * opacity until a row is tapped. None of the three button handlers dismisses the dialog; each only
 * forwards selectedPosition to the listener, so closing is left to the listener.
 */
package com.fennevo.mobile.kqd1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

public class CommunityPostBlockDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public TextView confirmView;
    public TextView noBlockView;
    public ImageView closeView;
    public List<SelectData> dataList;
    public RecyclerView recyclerView;
    public SelectAdapter adapter;
    /**
     * Stays 0 until a row is tapped, so close and not-now report 0 even when nothing was chosen.
     */
    public int selectedPosition;
    public OnBlockListener listener;
    public String userName;
    public CommunityPostBlockDialog(@NonNull Context context, List<SelectData> dataList, String userName) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
        this.dataList = dataList;
        this.userName = userName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.dialog_post_block);

        // Any exception from window setup or view wiring is printed and swallowed, and views wired
        // before the failure stay as they are.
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
        closeView = findViewById(ViewIds5.dialog_close);
        noBlockView = findViewById(ViewIds5.dialog_cancel);
        confirmView = findViewById(ViewIds5.dialog_confirm);
        recyclerView = findViewById(ViewIds5.dialog_recycler);
        // The second argument is true here but false in the delete dialog's adapter.
        adapter = new SelectAdapter(dataList, true);
        recyclerView.setAdapter(adapter);

        // The title is a fixed prefix, then @, then the user name. A null userName appears as the
        // text null, following Java string concatenation.
        titleView.setText("禁封@" + userName);
        noBlockView.setText("暂不封禁");
        applyConfirmEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // The row index is stored before confirm is enabled, so an enabled confirm always
                // reports a tapped row.
                selectedPosition = position;
                applyConfirmEnabled(true);
                // Refers to the dialog's adapter field through the outer this, because the
                // callback's parameter has the same name.
                CommunityPostBlockDialog.this.adapter.selectItem(position);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel(selectedPosition);
                }
            }
        });
        noBlockView.setOnClickListener(v -> onNoBlockClick(v));
        confirmView.setOnClickListener(v -> onBlockClick(v));
    }

    /**
     * The disabled state is also drawn faded: alpha 0.5f when disabled, 1f when enabled.
     */
    public final void applyConfirmEnabled(boolean enabled){
        confirmView.setEnabled(enabled);
        confirmView.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setListener(OnBlockListener listener) {
        this.listener = listener;
    }

    private void onNoBlockClick(View view) {
        if(listener != null){
            listener.onNoBlock(selectedPosition);
        }
    }

    private void onBlockClick(View view) {
        if(listener != null){
            listener.onBlock(selectedPosition);
        }
    }

    /**
     * All three callbacks receive the same selectedPosition field. Only onBlock is guaranteed to
     * follow a row tap, because confirm is disabled before that.
     */
    public interface OnBlockListener{
        void onNoBlock(int selectedPosition);
        void onBlock(int selectedPosition);

        void onCancel(int selectedPosition);
    }
}
