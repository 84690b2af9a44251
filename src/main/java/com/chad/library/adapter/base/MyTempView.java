package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

/**
 * Empty row put in place of an item whose layout failed to inflate, so the list still shows.
 */
public class MyTempView extends View {
    public MyTempView(Context context) {
        super(context);
    }
}
