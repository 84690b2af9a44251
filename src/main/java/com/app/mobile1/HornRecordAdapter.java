/*
 * Fills each list row from a record item: a review status label, the item's content and its
 * creation time. The item's type code selects the label text and its colour. The time is
 * reformatted from dash-separated to slash-separated form when it parses, and otherwise the raw
 * text is shown.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.itemdata.TheHornItem;

import java.util.Date;
import java.util.List;

public class HornRecordAdapter extends BaseQuickAdapter2<TheHornItem, BaseViewHolder2> {

    public HornRecordAdapter(@Nullable List<TheHornItem> data) {
        super(LayoutIds.tm, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, TheHornItem item, int position) {
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed for its previous item.
        if(item == null){
            return;
        }
        TextView statusText = helper.getView(IdRes3.jwl);
        TextView contentText = helper.getView(IdRes3.jw7);
        TextView timeText = helper.getView(IdRes3.jwu);

        // Type 1 shows the approved label and type 2 the rejected label. Every other result of the
        // parse falls to the under-review label.
        int status = ParseUtils.toInt(item.getType());
        switch (status) {
            case 1:
                statusText.setText("通过");
                statusText.setTextColor(ColorUtils3.getColor(AppContext2.getContext(), ColorRes4.r5));
                break;
            case 2:
                statusText.setText("拒绝");
                statusText.setTextColor(ColorUtils3.getColor(AppContext2.getContext(), ColorRes4.r3));
                break;
            default:
                statusText.setText("审核中");
                statusText.setTextColor(ColorUtils3.getColor(AppContext2.getContext(), ColorRes4.rm));
                break;
        }

        contentText.setText(item.getContent());
        String date = item.getCreatedDate();
        // The pattern must match the whole "yyyy-MM-dd HH:mm:ss" layout. If parsing yields null,
        // the original string, which may itself be null, is displayed unchanged.
        Date data = DateTimeUtils.parse(date, "yyyy-MM-dd HH:mm:ss");
        if (data != null) {
            String formatted = DateTimeUtils.format(data, "yyyy/MM/dd HH:mm:ss");
            // An empty formatted result also keeps the original text, so the row never goes blank
            // just because formatting failed.
            if (!TextUtils.isEmpty(formatted)) {
                date = formatted;
            }
        }
        timeText.setText(date);
    }
}
