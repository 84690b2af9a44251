/*
 * Binds MatchIndex rows into the item_index_detail layout. A swappable IndexDetailStrategy builds
 * each row's value texts from the current item and the one after it, while the item's own flag
 * shows or hides the icon. With no strategy set, rows are left unbound; setStrategy swaps the
 * strategy and clears needsRefresh.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexDetailStrategy;

import java.util.ArrayList;

/**
 * ================================================
 * 必发指数 Adapter
 *
 */

public class IndexDetailAdapter extends BaseQuickAdapter2<MatchIndex, BaseViewHolder2> {

  public IndexDetailStrategy strategy;
  public boolean needsRefresh = false;

  public IndexDetailAdapter(IndexDetailStrategy strategy) {
    super(LayoutRes3.item_index_detail, new ArrayList<>());
    this.strategy = strategy;

  }

  @Override
  public void convert(BaseViewHolder2 holder, final MatchIndex item, int position) {
    if (strategy == null) {//策略为空的时候不走渲染的逻辑
      return;
    }
    IndexHelper.prepare(item);
    MultTextView value = holder.getView(ViewIds4.tv_index_value);
    TextView icon = holder.getView(ViewIds4.tv_index_icon);

    value.setTexts(strategy.getValue(item, getNextItem(position)));
    icon.setVisibility(item.isShowIcon() ? View.VISIBLE : View.GONE);


  }


  public final MatchIndex getNextItem(int position) {
    // The last row has no successor: with five items, position 4 fails 4 < 4, so a blank
    // MatchIndex is used instead of null.
    MatchIndex nextItem = position < (getItemCount() -1) ? getItem(position + 1) : null;
    return nextItem == null ? new MatchIndex() : nextItem;//为null 时 便于获取属性非空判断(避免空指针)
  }

  public void setStrategy(IndexDetailStrategy strategy) {
    needsRefresh = false;
    this.strategy = strategy;
  }
}
