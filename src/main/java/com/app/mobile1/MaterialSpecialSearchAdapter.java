/*
 * Binds each search entry to a single text view that shows a shortened nickname with a fixed
 * colour and background.
 */
package com.app.mobile1;

import android.widget.TextView;

import com.fennevo.mobile.kqd2.model.entity.MaterialSpecialSearch;

import java.util.List;

public class MaterialSpecialSearchAdapter extends BaseQuickAdapter2<MaterialSpecialSearch, BaseViewHolder2> {

  public MaterialSpecialSearchAdapter(List<MaterialSpecialSearch> codeLists) {
    super(LayoutIds.j9b, codeLists);
  }

  @Override
  public void convert(BaseViewHolder2 holder, MaterialSpecialSearch item, int position) {
    // The nickname is passed through TextEllipsis.ellipsize with a limit of 4 before display.
    holder.setText(ResIds.jbv, TextEllipsis.ellipsize(item.getNickname(), 4));
    final TextView textView = holder.getView(ResIds.jbv);
    // Colour and background are set on every bind, so recycled views never keep styling from an
    // earlier row.
    holder.setTextColor(ResIds.jbv, ColorUtil.getColor(mContext, ColorRes2.kv));

    holder.setBackgroundRes(ResIds.jbv, DrawableIds.gx);
  }
}
