/*
 * Abstract binder that a subclass fills in with a layout ID, an item count and per-position
 * binding. Event interception defaults to false, and the post-bind hook does nothing.
 */
package com.app.mobile1;

import android.content.Context;

import java.util.List;

/**
 * Item Binder
 */
public abstract class BaseItemBinder<T, V extends BaseViewHolder2> {
    public Context context;

	/**
	 * 获取布局ID
	 */
	public abstract int getLayoutId();


    public List<T> items;


    /**
     * Item是否要拦截事件
     * @return 默认为false
     */
    public boolean shouldInterceptItem(V helper, T item,int position) {
        return false;
    }



	public abstract void bindItem(V helper, T item,int position);


    public abstract int getItemCount();

    public void onItemBound(V holder, T item, int position) {

    }

}
