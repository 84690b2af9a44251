/*
 * Shows one item's title in a list row. On tap it asks NetworkLogUtils for the detail of that
 * item's URL and title, then replaces the adapter's data with the returned list. bind stores the
 * item that the click handler later reads, so a tap only works after bind has run.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ListItemHolder extends BaseItemView {
    public Item2 currentItem;
    public TextView titleView;
    public ItemAdapter dataSource;

    public ListItemHolder(ItemAdapter dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getLayoutId() {
        return ItemLayoutRes.listItem;
    }

    @Override
    public void initView(View view) {
        // titleView has to be set here because bind writes the title into it.
        titleView = view.findViewById(ItemIdRes.titleText);
        view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                NetworkLogUtils.showRequestDetail(view.getContext(), currentItem.url, currentItem.title, new NetworkLogUtils.RequestDetailCallback() {
                    @Override
                    public void onLoaded(List<ItemAdapter.Item2> list) {
                        // The whole adapter data set is swapped for the returned detail list.
                        dataSource.setData(list);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void bind(Object data, int position) {
        // Data of any other type is ignored, so the previous item and title stay in place.
        if (data instanceof Item2) {
            currentItem = (Item2) data;
            titleView.setText(currentItem.title);
        }
    }

    public static class Item2 {
        public String title;
        public String url;

        public Item2(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

}
