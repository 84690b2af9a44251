/*
 * Shows a full-width dialog anchored to the bottom of the screen with a list of options and a
 * cancel text. onCreate sets the layout and window attributes, then initViews builds the options,
 * binds the adapter and wires the listeners. A tap on an option passes it to the
 * OnOptionSelectedListener, if one is set, and any child click closes the dialog.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.StringRes6;
import com.app.mobile1.LayoutRes4;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDialog extends Dialog {

    public ShareTypeAdapter adapter;
    /**
     * Optional; left null, a tap on an option still closes the dialog but reports nothing.
     */
    public OnOptionSelectedListener listener;
    /**
     * Kept only to build the RecyclerView's LinearLayoutManager in initViews.
     */
    public Context context;
    public TextView cancelView;

    public final void initViews() {
        RecyclerView recycler = findViewById(ViewIds5.rv_sheet_options);
        cancelView = findViewById(ViewIds5.tv_sheet_cancel);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        List<Option> buildOptions = buildOptions();
        adapter = new ShareTypeAdapter(buildOptions);
        recycler.setAdapter(adapter);
        // Must follow adapter creation, because setupListeners registers the click callback on the
        // adapter.
        setupListeners();

    }

    public final void setupListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
        cancelView.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public static List<Option> buildOptions() {
        List<Option> list = new ArrayList<>();
        // The loop runs once, so the list holds a single Option with value "0" and the first title
        // string.
        for (int i = 0; i < 1; i++) {
            Option model = new Option();
            model.value = String.valueOf(i);
            if (i == 0) {
                model.title = ResourceUtils.getString(StringRes6.sheet_option_first);
            } else if (i == 1) {
                model.title = ResourceUtils.getString(StringRes6.sheet_option_second);
            }
            list.add(model);
        }
        return list;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(Option option); // 选择了某个选项时的回调
    }

    public static class Option {
        public String title;
        public String value;
    }

    private void onItemChildClicked(BaseQuickAdapter2 adapter, View view, int position) {
        if (view.getId() == ViewIds5.tv_sheet_option) {
            // The item is type-checked before the cast, so an adapter item of another type is
            // ignored and not reported.
            Object o = adapter.getItem(position);
            if (o instanceof Option) {
                Option option = (Option) o;
                if (listener != null) {
                    listener.onOptionSelected(option);
                }
            }

        }

        // Runs for any child click, including ids other than the option text, so every such tap
        // closes the sheet.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls depend on it.
        setContentView(LayoutRes4.dialog_bottom_sheet);
        // Any exception in the window setup or initViews is only printed, so the dialog can still
        // appear without its list or listeners.
        try {
            setCanceledOnTouchOutside(true);
            Window win = this.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
            win.setWindowAnimations(DialogStyleRes.dialog_bottom);
            initViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BottomSheetDialog(Context context) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
    }

}
