/*
 * Abstract item-view contract: a subclass gives its layout id, sets up a view, prepares data and
 * binds one item with its position.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.LayoutRes;

public abstract class BaseItemView<T> {

    /**
     * 布局文件id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView(View view);

    public abstract void initData();

    /**
     * 绑定数据
     */
    public abstract void bind(T t,int pos);


}
