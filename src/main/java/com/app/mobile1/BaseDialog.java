package com.app.mobile1;

import android.view.View;

/**
 * A clickable entry of a dialog: it can be reset, and takes the clicks on its view.
 */
public abstract class BaseDialog<T> {

    public abstract void onReset();

    public abstract void onItemClick(View view, T item);
}
