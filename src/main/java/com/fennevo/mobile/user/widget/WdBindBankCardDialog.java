/*
 * Bottom dialog for picking a bank name from a scrolling list. onCreate inflates the layout, docks
 * the window at the bottom at full width, then finds the views and binds their listeners in that
 * order, since binding uses the found views. The list's loop listener records the current index.
 * Confirm reports the name at that index and cancel reports a cancel; both dismiss the dialog.
 */
package com.fennevo.mobile.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.AnimationRes;

import java.util.ArrayList;
import java.util.List;

public class WdBindBankCardDialog extends Dialog {

    public TextView cancelView;
    public TextView confirmView;

    public BankListView bankListView;

    /**
     * Index reported by the list, 0 before any scroll.
     */
    public int selectedIndex;

    public List<String> bankNames = new ArrayList<>();

    public WdBindBankCardDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    public interface OnBankSelectListener {
        void onCancel();

        void onSelect(String bankName);
    }

    public OnBankSelectListener listener;

    public void setListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    public final void bindEvents() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check skips the callback when the index is past the end, for example
                // when no bank data was set, but the dialog still dismisses.
                if (listener != null && selectedIndex < bankNames.size()) {
                    listener.onSelect(bankNames.get(selectedIndex));
                }
                dismiss();
            }
        });
        bankListView.setLoopListener(index -> setSelectedIndex(index));
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public final void initViews() {
        cancelView = findViewById(IdRes4.tv_bank_cancel);
        confirmView = findViewById(IdRes4.tv_bank_confirm);
        bankListView = findViewById(IdRes4.bank_list_view);
    }

    /**
     * Needs onCreate to have run, since bankListView is only assigned there. An empty list is
     * ignored and keeps the previous names; otherwise the names are copied into bankNames and that
     * list is handed to the view.
     */
    public void setBankData(List<String> names) {
        if (names.isEmpty()) {
            return;
        }
        bankNames.clear();
        bankNames.addAll(names);
        bankListView.setDataList(bankNames);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemLayouts.dialog_bind_bank_card);

        // Any exception during window setup or view binding is printed and not rethrown.
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
            bindEvents();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
