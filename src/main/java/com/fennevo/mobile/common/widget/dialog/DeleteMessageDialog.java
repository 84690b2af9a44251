/*
 * Shows a bottom sheet with two mutually exclusive tabs and reports the chosen tab, 0 or 1, to a
 * TabSelectListener when the confirm button is tapped. initViews selects the first tab on each
 * creation. Each tab handler swaps the selected state, the check drawable and selectedType
 * together. The close button, the cancel_v area and the confirm_v area only dismiss, without
 * notifying the listener.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.ResourceIds5;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

public class DeleteMessageDialog extends Dialog {

    public interface TabSelectListener {
        void onTabSelected(int selectedType);
    }

    public TabSelectListener listener;
    /**
     * 0 for the first tab and 1 for the second; read by the confirm button's handler.
     */
    public int selectedType = 0;

    public DeleteMessageDialog(@NonNull Context context) {
        super(context, StyleRes2.LiveGiftDialog);
    }

    public final void initViews() {
        TextView closeButton = findViewById(ViewIds3.delete_close);
        TextView tabAll = findViewById(ViewIds3.tab_all);
        TextView tabSecond = findViewById(ViewIds3.tab_second);
        TextView confirmButton = findViewById(ViewIds3.delete_confirm);
        View cancelView = findViewById(ViewIds3.cancel_v);
        // The cancel area fills its parent below a top margin in pixels, taken from SharedIntStore
        // minus 2; a stored 300 gives a 298 px margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, SharedIntStore.getValue() - 2, 0, 0);
        cancelView.setLayoutParams(layoutParams);
        cancelView.setOnClickListener(this::onCancelClicked);
        findViewById(ViewIds3.confirm_v).setOnClickListener(this::onConfirmClicked);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size here; without them the check mark would have zero size.
        Drawable drawable = getContext().getResources().getDrawable(ResourceIds5.ic_tab_selected);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Each creation starts on the first tab, whatever was chosen before.
        selectedType = 0;
        tabAll.setSelected(true);
        setTabDrawable(tabAll, drawable);

        // One drawable instance is shared by both tabs, and each handler removes it from the other
        // tab so only one shows it.
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = 0;
                tabAll.setSelected(true);
                setTabDrawable(tabAll, drawable);
                tabSecond.setSelected(false);
                setTabDrawable(tabSecond, null);
            }
        });

        tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = 1;
                tabAll.setSelected(false);
                setTabDrawable(tabAll, null);
                tabSecond.setSelected(true);
                setTabDrawable(tabSecond, drawable);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing and the dialog stays open; otherwise
                // the listener is called before the dismiss.
                if (selectedType != -1 && listener != null) {
                    listener.onTabSelected(selectedType);
                    dismiss();
                }
            }
        });
    }

    public final void setTabDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    private void onConfirmClicked(View view) {
        this.dismiss();
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_delete_message);
        try {
            setCanceledOnTouchOutside(false);
            // The back key cancels but outside touches do not; the window sits at the bottom of
            // the screen at full width.
            setCancelable(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
