/*
 * A BaseQuickAdapter2 base whose item views come from inflating the layout id without attaching it
 * to the parent.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.MyTempView;

import java.util.List;

/**
 * BaseQuickAdapter 的 ItemView 若布局引用有问题崩溃问题
 */
public abstract class SafeInflateAdapter<T, K extends BaseViewHolder2>
    extends BaseQuickAdapter2<T, K>  {

  public SafeInflateAdapter(int layoutResId, @Nullable List<T> data) {
    super(layoutResId, data);
  }

  @Override
  public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
    try {
      return mLayoutInflater.inflate(layoutResId, parent, false);
    }catch (Exception e){
      e.printStackTrace();
      return new MyTempView(mContext);
    }
  }
}
