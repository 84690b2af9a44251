package com.app.mobile1;

import android.view.View;

/**
 * Binds one banner page: the layout it inflates, the data it shows and a tap on it.
 */
public interface ItemBinder2<T> {

    int getLayoutId();

    void bindView(View view, T data);

    void onItemClick(View view, int position, T data);
}
