package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.ColoredText;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;

/**
 * Value columns of the handicap and over/under tables, beside the company column of
 * ZhShLeftAdapter: initial and current odds of each company, the current ones coloured by their
 * move. Rows, pin and flashing follow ZhShLeftAdapter.
 */
public class YPanAdapter extends ZhShLeftAdapter {

    private final Context context;
    private final int indexType;

    public YPanAdapter(Context context, int matchType, int indexType) {
        super(context, matchType, indexType);
        this.context = context;
        this.indexType = indexType;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes3.item_index_head, viewGroup, false);
        }
        view.setBackgroundColor(ColorUtil.getColorValue(AppContext2.getCurrentContext(), i % 2 != 0 ? ColorRes7.row_odd_bg : ColorRes7.row_even_bg));
        MatchIndex data = getData().get(i);
        // The handicap line of type 1 moves by its slash form, the others by number.
        int lineColor = indexType == 1 ? getRateColor(data.getOvalue0Slash(), data.getOvalueSlash()) : getColor(data.getOvalue0Num(), data.getOvalueNum());
        int defaultColor = ColorUtil.getColorValue(context, ColorRes7.index_default_text);
        MultTextView values = view.findViewById(IdRes2.tv_head_title);
        values.setTexts(new ColoredText(data.getValue0ForType1(), defaultColor),
                new ColoredText(indexType == 1 ? data.getOvalue0Slash() : data.getOvalue0(), defaultColor),
                new ColoredText(data.getValue0ForType2(), defaultColor),
                new ColoredText(data.getValueForType1(), getColor(data.getValue0ForType1(), data.getValueForType1())),
                new ColoredText(indexType == 1 ? data.getOvalueSlash() : data.getOvalue(), lineColor),
                new ColoredText(data.getValueForType2(), getColor(data.getValue0ForType2(), data.getValueForType2())));
        return view;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes3.item_index_head, parent, false);
        }
        int color = ColorUtil.getColorValue(context, ColorRes7.index_head_text);
        String line = indexType == 1 ? "盘口" : "盘";
        MultTextView titles = convertView.findViewById(IdRes2.tv_head_title);
        titles.setTexts(new ColoredText("主", color), new ColoredText("初" + line, color), new ColoredText("客", color),
                new ColoredText("主", color), new ColoredText("即" + line, color), new ColoredText("客", color));
        return convertView;
    }
}
