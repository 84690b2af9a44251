/*
 * A list adapter with a header row that shows one row per IndexHistoryTotal: a scope label, three
 * counts and three rates. Data arrives through update(), which stores the list and calls
 * notifyDataSetChanged; getCount and getItem then read that stored list, and getView binds each
 * row through a ViewHolder kept in the row's tag. The header's seven column titles depend on the
 * indexType given to the constructor. Rows alternate between two background colours by position.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.IndexHistoryTotal;
import com.app.mobile1.ColoredText;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.HeadViewAdapter;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class IndexHistoryTotalAdapter extends HeadViewAdapter {
    /**
     * Stays null until update() is first called; getCount then reports 0 and getItem returns null,
     * so an empty list view is shown.
     */
    private List<IndexHistoryTotal> list;

    private Context context;
    private int matchType;
    /**
     * Selects the header column set in getHeadView; only the values 1, 2, 3 and 9 set titles.
     */
    private int indexType;

    public IndexHistoryTotalAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the same list object that getView reads, so a caller that edits it changes the rows
     * shown at the next redraw.
     */
    public List<IndexHistoryTotal> getData() {
        return list;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // A recycled header view is reused, and inflation happens only when none is passed in.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(LayoutIds6.headLayout, parent, false);
        }
        MultTextView headMultText = view.findViewById(ViewIds4.headMultText);
        // In every branch only the first column gets an explicit width (dp_90), the header colour
        // and the dp_11 size; the six count and rate columns take MultTextView defaults.
        if (indexType == 1) {
            int textSize = IndexStrategy.dp_11;

            headMultText.setTexts(
                    new ColoredText("公司").width(IndexStrategy.dp_90).color(ColorUtils3.getColor(context, ColorRes7.headerTextColor)).textSize(textSize),
                    new ColoredText(StringConstants.win),
                    new ColoredText(StringConstants.draw),
                    new ColoredText(StringConstants.lose),
                    new ColoredText(StringConstants.win + "%"),
                    new ColoredText(StringConstants.draw + "%"),
                    new ColoredText(StringConstants.lose + "%")
            );
        } else if (indexType == 2) {
            int textSize = IndexStrategy.dp_11;
            headMultText.setTexts(
                    new ColoredText("公司").width(IndexStrategy.dp_90).color(ColorUtils3.getColor(context, ColorRes7.headerTextColor)).textSize(textSize),
                    new ColoredText("胜"),
                    new ColoredText("平"),
                    new ColoredText("负"),
                    new ColoredText("胜%"),
                    new ColoredText("平%"),
                    new ColoredText("负%")
            );
        } else if (indexType == 3) {
            int textSize = IndexStrategy.dp_11;
            headMultText.setTexts(
                    new ColoredText("公司").width(IndexStrategy.dp_90).color(ColorUtils3.getColor(context, ColorRes7.headerTextColor)).textSize(textSize),
                    new ColoredText("大"),
                    new ColoredText(StringConstants.draw),
                    new ColoredText("小"),
                    new ColoredText("大%"),
                    new ColoredText(StringConstants.draw + "%"),
                    new ColoredText("小%")
            );
        } else if (indexType == 9) {
            int textSize = IndexStrategy.dp_11;
            headMultText.setTexts(
                    new ColoredText("公司").width(IndexStrategy.dp_90).color(ColorUtils3.getColor(context, ColorRes7.headerTextColor)).textSize(textSize),
                    new ColoredText("大"),
                    new ColoredText(StringConstants.draw),
                    new ColoredText("小"),
                    new ColoredText("大%"),
                    new ColoredText(StringConstants.draw + "%"),
                    new ColoredText("小%")
            );
        }

        return view;
    }

    @Override
    public Object getItem(int position) {
        // With a list present, an out-of-range position reaches List.get and throws rather than
        // returning null.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay attached to the same entry after
        // update() replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The view lookups and the default colour of the rate row run only when a new row is
        // inflated; recycled rows take them from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(LayoutIds6.itemLayout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(ViewIds4.textView);
            viewHolder.multTextView1 = convertView.findViewById(ViewIds4.multTextView1);
            viewHolder.multTextView2 = convertView.findViewById(ViewIds4.multTextView2);
            viewHolder.multTextView2.setDefTextColorResId(ColorRes7.defaultTextColor);
            viewHolder.ivBack = convertView.findViewById(ViewIds4.ivBack);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour because a recycled row keeps its old background; position 0
        // gets evenBackground, position 1 gets oddBackground, and so on.
        if(position%2 != 0){
            convertView.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getAppContext(),ColorRes7.oddBackground));

        } else {
            convertView.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getAppContext(),ColorRes7.evenBackground));
        }

        IndexHistoryTotal indexHistoryTotal = (IndexHistoryTotal) getItem(position);
        if (indexHistoryTotal != null) {
            // Only the exact string "1" gives "同联赛"; any other value, null included, gives "全部".
            // The constant-first equals never throws on null.
            viewHolder.textView.setText("1".equals(indexHistoryTotal.getIsSameLeague()) ? "同联赛" : "全部");
            // Counts and rates are passed in win, draw, lose order to line up with the header
            // columns.
            viewHolder.multTextView1.setTexts(indexHistoryTotal.getWin(), indexHistoryTotal.getDraw(), indexHistoryTotal.getLose());
            viewHolder.multTextView2.setTexts(indexHistoryTotal.getWRate(), indexHistoryTotal.getDrawRate(), indexHistoryTotal.getLoseRate());
        }

        return convertView;
    }

    /**
     * Stores the result of StringUtils2.copyList rather than the caller's reference, then notifies
     * so the list re-reads getCount and getView.
     */
    public void update(List<IndexHistoryTotal> list) {
        this.list = StringUtils2.copyList(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView textView;
        public MultTextView multTextView1;
        public MultTextView multTextView2;
        public ImageView ivBack;
    }


}
