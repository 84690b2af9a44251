/*
 * Binds CalendarDate items into option cells, showing the day label and note and colouring each
 * cell by its state. Items flagged as selected get a white background with light grey text. The
 * row at selectedPosition gets a today or selected background with white text. All other rows get
 * a white background with dark text. setSelectedPosition moves the highlight and redraws the list.
 */
package com.app.mobile1;

import android.graphics.Color;

public class OptionAdapter extends BaseQuickAdapter2<CalendarDate, BaseViewHolder2> {

    /**
     * 选择位置
     */
    public int selectedPosition;

    public OptionAdapter() {
        super(LayoutIds6.item_calendar_option);
        // -1 means no row is highlighted, since no layout position equals it.
        selectedPosition = -1;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CalendarDate item, int position) {

        helper.setText(ViewIds4.tv_day, item.dayLabel);
        helper.setText(ViewIds4.tv_note, item.note);

        int solarColor = Color.parseColor("#323334");
        int labelColor = Color.parseColor("#959698");
        // The item's own selected flag is checked first, so a flagged item never gets the
        // highlight background, even at selectedPosition.
        if (item.selected) {
            helper.setBackgroundColor(ViewIds4.layout_day_bg, ColorUtils4.getColor(mContext, ColorRes7.white));

            solarColor = Color.parseColor("#CACDCF");
            labelColor = Color.parseColor("#CACDCF");

        } else {
            if (selectedPosition == helper.getLayoutPosition()) {//选中位置
                helper.setBackgroundRes(ViewIds4.layout_day_bg, item.isToday
                        ? DrawableRes2.bg_option_today : DrawableRes2.bg_option_selected);

                solarColor = ColorUtils4.getColor(mContext, ColorRes7.white);
                labelColor = ColorUtils4.getColor(mContext, ColorRes7.white);

            } else {//其他日期
                helper.setBackgroundColor(ViewIds4.layout_day_bg, ColorUtils4.getColor(mContext, ColorRes7.white));
            }
        }
        helper.setTextColor(ViewIds4.tv_day, solarColor);
        helper.setTextColor(ViewIds4.tv_note, labelColor);
    }

    public Boolean isDataEmpty() {
        return getData().isEmpty();
    }

    //设置选中position
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The position is stored even when the list is empty, so it takes effect once data
        // arrives; only the redraw is skipped.
        if (isDataEmpty()) {
            return;
        }
        notifyDataSetChanged();
    }

}
