package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * One cell per share target of the share dialogs. The whole cell is the share_item child that the
 * dialogs listen to; it shows the item's title, or for an item without one the name of its type
 * (7 copy link, 11 more).
 */
public class ShareItemAdapter extends BaseQuickAdapter2<MatchStatus2, BaseViewHolder2> {

    public ShareItemAdapter(@Nullable List<MatchStatus2> data) {
        super(R.layout.item_share, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchStatus2 item, int position) {
        if (item == null) return;
        String title = item.getTitle();
        if (title.isEmpty()) {
            title = item.getType() == 7 ? "复制链接" : item.getType() == 11 ? "更多" : "";
        }
        helper.setText(ViewIds3.share_item, title);
        helper.addOnClickListener(ViewIds3.share_item);
    }
}
