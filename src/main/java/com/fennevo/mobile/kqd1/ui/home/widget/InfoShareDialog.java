/*
 * Presents a share sheet that rises from the bottom of the screen and lists five entries in a
 * four-column grid. Tapping an entry's child view shows a toast chosen by that entry's id, and the
 * cancel text closes the dialog. onCreate sets the content, places the full-width window at the
 * bottom with its animation, then calls initViews. initViews builds the entry list and the adapter
 * before initListeners runs, which matters because initListeners attaches a listener to that
 * adapter. A touch outside also closes the dialog.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.home.bean.InfoShareBean;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.InfoShareAdapter;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

public class InfoShareDialog extends Dialog {
    public InfoShareDialog(Context context) {
        super(context, DialogStyleRes.common_dialog);
    }

    public InfoShareAdapter adapter;
    public Context context;
    public TextView cancelView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context field is filled here from the dialog, not in the constructor, so it stays
        // null until onCreate runs.
        context = getContext();
        setContentView(LayoutRes4.vw);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams windowAttribute =
                    window.getAttributes();
            windowAttribute.gravity = Gravity.BOTTOM;
            windowAttribute.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowAttribute);
            // The window animation is set after the attributes, as the last window step before the
            // views are bound.
            window.setWindowAnimations(DialogStyleRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds5.bj);
        cancelView = (TextView) findViewById(ViewIds5.bd);
        // Four columns with five entries gives a full first row and one entry alone on the second
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        final List<InfoShareBean> data = buildShareList();
        adapter = new InfoShareAdapter(data);
        recyclerView.setAdapter(adapter);
        initListeners();
    }

    public final void initListeners() {
        // The lambda's adapter parameter hides the field of the same name. It receives the adapter
        // that reported the click.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Only taps on the child view with id ig are handled; taps on any other child view of an
        // item do nothing.
        if (view.getId() == ViewIds5.ig) {
            Object item = adapter.getItem(position);
            // The instanceof check also skips a null item.
            if (item instanceof InfoShareBean) {
                final int id1 = ((InfoShareBean) item).getId();
                // Ids 1 to 4 each show their own message. Id 5, and any other id, uses the default
                // message.
                switch (id1) {
                    case 1:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes6.k9), Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes6.kv), Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes6.kk), Toast.LENGTH_SHORT);
                        break;
                    case 4:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes6.k3), Toast.LENGTH_SHORT);
                        break;
                    default:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes6.k5), Toast.LENGTH_SHORT);
                        break;

                }
            }
        }
    }

    /**
     * id 只是区分点击事件
     */
    public final List<InfoShareBean> buildShareList() {
        // Ids run from 1 to 5 in list order, so position p holds id p + 1. Nothing is set on each
        // entry except its id.
        List<InfoShareBean> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            InfoShareBean info = new InfoShareBean();
            info.setId(i);
            list.add(info);
        }
        return list;
    }

}
