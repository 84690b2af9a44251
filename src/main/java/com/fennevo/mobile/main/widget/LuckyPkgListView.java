/*
 * Shows a list of LuckyPkg items in a RecyclerView backed by a LuckyPkgAdapter, plus a "more" text
 * and a close button whose taps go to a LuckyPkgViewClickListener as codes 3 and 0. setNewData
 * replaces the adapter's items. Every constructor chains to the three-argument one, which stores
 * the context before initViews uses it to inflate the layout.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkg;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.LuckyPkgAdapter;
import com.app.mobile1.LuckyPkgViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class LuckyPkgListView extends RelativeLayout {

    private TextView moreText;
    private ImageView closeButton;

    private LuckyPkgAdapter adapter;
    private RecyclerView recyclerView;

    private Context context;
    private LuckyPkgViewClickListener onViewClickListener;


    public LuckyPkgListView(Context context) {
        this(context, null);
    }

    public LuckyPkgListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LuckyPkgListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Must be set before initViews, which inflates the layout with this context.
        this.context = context;
        initViews();
        initClickListeners();
    }

    private void initClickListeners() {
        moreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(3);
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(0);
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.zn, this, true);
        moreText = findViewById(IdRes3.jaf);
        closeButton = findViewById(IdRes3.cd);
        recyclerView = findViewById(IdRes3.jat);

        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        adapter = new LuckyPkgAdapter(new ArrayList<LuckyPkg>());
        recyclerView.setAdapter(adapter);
    }


    public void setNewData(List<LuckyPkg> data) {
        // A null list is ignored and the items already shown stay; the adapter is non-null once
        // initViews has run.
        if (data == null) return;
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    public void setOnViewClickListener(LuckyPkgViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
