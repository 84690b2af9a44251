package com.fennevo.mobile.kqd.ui.a.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.data.QueryOdsBookBeen;
import com.fennevo.mobile.kqd.ui.a.adapter.ScoreFootballSetOddCompanyAdapter;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.PairCallback;

import java.util.List;

/**
 * Bottom sheet listing the odds companies with the current one checked. A pick reports the
 * company's name and position to the callback and closes the sheet.
 */
public class ScoreFootballSetOddCompanyDialog extends Dialog {

    private final List<QueryOdsBookBeen> companies;
    private final PairCallback<String, Integer> callback;
    private final int selectIndex;

    public ScoreFootballSetOddCompanyDialog(@NonNull Context context, List<QueryOdsBookBeen> companies, PairCallback<String, Integer> callback, int selectIndex) {
        super(context, AnimationRes.common_dialog);
        this.companies = companies;
        this.callback = callback;
        this.selectIndex = selectIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        ScoreFootballSetOddCompanyAdapter adapter = new ScoreFootballSetOddCompanyAdapter(companies);
        adapter.selIndex = selectIndex;
        adapter.setClickListenre((company, position) -> {
            if (callback != null) {
                callback.call(company.getName(), position);
            }
            dismiss();
        });
        list.setAdapter(adapter);
        setContentView(list);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
    }
}
