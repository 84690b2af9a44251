/*
 * Adapts a list of MatchIndex rows into the left column of an index table, showing each row's book
 * name, a striped or summary background and, for some index types, a radio that pins one book. The
 * pinned book id lives in PreferenceStore under "bookId". A radio tap writes it, setindex copies
 * it into each item's isSelected, and getView draws the radio from that flag. update swaps in a
 * new list after marking flashing flags on items whose values differ from the previous list, then
 * reapplies the pin and refreshes. The static getColor and getRateColor turn an old and a new
 * value string into a rise, fall or default color.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.ColoredText;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.IdRes2;
import com.app.mobile1.IndexHelper;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.ToastUtil;

import java.util.List;

public class ZhShLeftAdapter extends IndexSubAdapter {
    private Context context;
    private List<MatchIndex> list;
    /**
     * Set on every update call, even one that passes a null list; when true the radio is hidden on
     * all rows.
     */
    private boolean isHalf = false;
    private int matchType;
    /**
     * Chooses which value update compares for flashing1 (the slash form for 1, the number form
     * otherwise) and whether the radio can appear (types 1 and 3).
     */
    private int indexType;

    public ZhShLeftAdapter(Context context, int match_type, int index_type) {
        this.context = context;
        matchType = match_type;
        indexType = index_type;
    }

    @Override
    public int getCount() {
        // With no list yet the adapter reports zero rows, and getItem returns null.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A row view is inflated only when none is recycled; its three child views are cached in
        // the tag so later binds skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes3.item_index_company, viewGroup, false);
            holder = new ViewHolder();
            holder.textView = view.findViewById(IdRes2.tv_company_name);
            holder.ivBack = view.findViewById(IdRes2.iv_back);
            holder.iv_radio = view.findViewById(IdRes2.iv_radio);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Odd positions get row_odd_bg and even ones row_even_bg; the summary check below may
        // overwrite this color, so it has to run after this.
        if (i % 2 != 0) {
            view.setBackgroundColor(ColorUtil.getColorValue(AppContext2.getCurrentContext(), ColorRes7.row_odd_bg));
        } else {
            view.setBackgroundColor(ColorUtil.getColorValue(AppContext2.getCurrentContext(), ColorRes7.row_even_bg));
        }

        MatchIndex data = list.get(i);
        ImageView ivBack = view.findViewById(IdRes2.iv_back);

        // Max, min and average rows, found by their id flags, replace the stripe with the summary
        // background and hide the back image while keeping its space (INVISIBLE, not GONE).
        if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
            view.setBackgroundColor(ColorUtil.getColorValue(AppContext2.getCurrentContext(), ColorRes7.row_summary_bg));
            ivBack.setVisibility(View.INVISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }

        holder.textView.setText(data.getBookName());

        // 根据公司名称设置不同文字颜色
        if (data.getBookName().contains("最高") ||
                data.getBookName().contains("最低") ||
                data.getBookName().contains("平局") || data.isAvgBookId()) {
            // Rows whose name holds one of these words, and the average row, never show the radio.
            // This check mostly uses the name, while the background check above uses the id flags.
            holder.iv_radio.setVisibility(View.GONE);
            ColorUtil.setTextColorSkin(holder.textView, AnimationRes.skin_text_505B71_ccffffff, ColorRes7.summary_name_text);
        } else {
            ColorUtil.setTextColorSkin(holder.textView, AnimationRes.skin_text_9BA7BD_66ffffff, ColorRes7.company_name_text);
            // Other rows show the radio only for index types 1 and 3, and only while isHalf is
            // false.
            if ((indexType == 1 || indexType == 3) && !isHalf) {
                holder.iv_radio.setVisibility(View.VISIBLE);
            } else {
                holder.iv_radio.setVisibility(View.GONE);
            }
        }

        // The image follows isSelected, which setindex leaves true on at most one item.
        if (data.isSelected) {
            holder.iv_radio.setImageResource(DrawableIds6.ic_radio_selected);
        } else {
            holder.iv_radio.setImageResource(DrawableIds6.ic_radio_normal);
        }

        // A new listener is set on each bind so it captures this row's data. Tapping the selected
        // row stores an empty id, so setindex then clears every selection; tapping any other row
        // stores its id and moves the pin there. The list is redrawn and "book" is posted on the
        // KEY_DELETE_INDEX channel.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bookIdStr = "";
                if (data.isSelected) {
                    ToastUtil.showText("已取消置顶聊天室");
                } else {
                    ToastUtil.showText("已置顶聊天室");
                    bookIdStr = data.getBookId();
                }
                PreferenceStore.putString("bookId", bookIdStr);
                setindex();
                notifyDataSetChanged();
                LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
            }
        });

        return view;
    }

    /**
     * Clears isSelected on every item, then sets it on the item whose book id equals the stored
     * "bookId". The loop does not stop at a match, so with duplicate ids the last one wins; an
     * empty or null stored id leaves nothing selected.
     */
    public void setindex() {
        String bookId = PreferenceStore.getString("bookId");
        int index = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
                if (!TextUtils.isEmpty(bookId) && list.get(i).getBookId().equals(bookId)) {
                    index = i;
                }
            }
        }
        if (index != -1) {
            list.get(index).isSelected = true;
        }
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public void update(List<MatchIndex> list, boolean isUseAnim, boolean isHalf) {
        this.isHalf = isHalf;
        if (list == null) {
            return;
        }
        // 与旧数据比较，数值有变化的项标记闪烁
        if (isUseAnim && this.list != null && this.list.size() > 0 && list.size() > 0) {
            for (MatchIndex data : list) {
                IndexHelper.prepare(data);
                MatchIndex tempData = null;
                // Old items are matched by book id with a linear scan, so one update costs old
                // size times new size comparisons.
                for (MatchIndex data2 : this.list) {
                    if (data.getBookId().equals(data2.getBookId())) {
                        tempData = data2;
                        break;
                    }
                }

                // A matched item flashes each value that differs from its old one. Every raised
                // flag sets startTime to three seconds from now. For example, if only the type-2
                // value changed, flashing3 is true and the other two flags are false.
                if (tempData != null) {
                    if (indexType == 1) {
                        if (!data.getOvalueSlash().equals(tempData.getOvalueSlash())) {
                            data.flashing1 = true;
                            data.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            data.flashing1 = false;
                        }
                    } else {
                        if (!data.getOvalueNum().equals(tempData.getOvalueNum())) {
                            data.flashing1 = true;
                            data.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            data.flashing1 = false;
                        }
                    }

                    if (!data.getValueForType1().equals(tempData.getValueForType1())) {
                        data.flashing2 = true;
                        data.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        data.flashing2 = false;
                    }

                    if (!data.getValueForType2().equals(tempData.getValueForType2())) {
                        data.flashing3 = true;
                        data.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        data.flashing3 = false;
                    }
                } else {
                    // A book with no old counterpart flashes every value that is not the "-"
                    // placeholder.
                    if (indexType == 1) {
                        if (!"-".equals(data.getOvalueSlash())) {
                            data.flashing1 = true;
                            data.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            data.flashing1 = false;
                        }
                    } else {
                        if (!"-".equals(data.getOvalueNum())) {
                            data.flashing1 = true;
                            data.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            data.flashing1 = false;
                        }
                    }

                    if (!"-".equals(data.getValueForType1())) {
                        data.flashing2 = true;
                        data.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        data.flashing2 = false;
                    }

                    if (!"-".equals(data.getValueForType2())) {
                        data.flashing3 = true;
                        data.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        data.flashing3 = false;
                    }
                }
            }
        }
        // After the swap, setindex reapplies the stored pin to the fresh items.
        this.list = list;
        setindex();
        notifyDataSetChanged();
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header is inflated once and reused; each call sets its single title with size
            // dp_90, padding dp_11 and the index_head_text color.
            convertView = LayoutInflater.from(context).inflate(LayoutRes3.item_index_head, parent, false);
        }
        MultTextView tvman = convertView.findViewById(IdRes2.tv_head_title);
        tvman.setTexts(new ColoredText("公司").size(IndexStrategy.dp_90)
                .color(ColorUtil.getColorValue(context, ColorRes7.index_head_text))
                .padding(IndexStrategy.dp_11));
        return convertView;
    }

    /**
     * Holds the row's name text, back image and radio so getView can rebind a recycled row without
     * finding them again.
     */
    public static class ViewHolder {
        public TextView textView;
        public ImageView ivBack;
        public ImageView iv_radio;
    }

    public interface OnCompanyClick {
        void onClick(View v);
    }

    @Override
    public void cancelAllTimers() {

    }

    /**
     * Red when the new value str2 is higher, green when lower, the default text color when equal.
     * An empty or "-" value becomes "", which Float.valueOf rejects, so the catch returns the
     * default color; null or non-numeric input ends the same way. For example ("1.5", "2.0") gives
     * red and ("2.0", "2.0") gives the default.
     */
    public static int getColor(String str1, String str2) {
        try {
            str1 = ("".equals(str1) || "-".equals(str1)) ? "" : str1;
            str2 = ("".equals(str2) || "-".equals(str2)) ? "" : str2;
            float id1 = Float.valueOf(str1);
            float id2 = Float.valueOf(str2);

            if (id2 > id1) {
                return AppContext2.getAppContext().getResources().getColor(ColorRes7.index_rise_red);
            } else if (id2 < id1) {
                return AppContext2.getAppContext().getResources().getColor(ColorRes7.index_fall_green);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ColorUtil.getColorValue(AppContext2.getCurrentContext(), ColorRes7.index_default_text);
    }

    private int getDefaultColor() {
        return ColorUtil.getColorValue(AppContext2.getCurrentContext(), ColorRes7.index_default_text);
    }

    /**
     * A value with a slash becomes the mean of its two parts. For example, "0.5/1" gives 0.75 and
     * "-0.5/1" gives -0.75. A plain value is compared as it is, so going from "0.25" to "0.5", or
     * on to "0.5/1", gives id2 > id1, which is red.
     */
    public static int getRateColor(String str1, String str2) {
        try {
            float id1;
            float id2;
            str1 = ("".equals(str1) || "-".equals(str1)) ? "" : str1;
            str2 = ("".equals(str2) || "-".equals(str2)) ? "" : str2;

            // 形如 a/b 的盘口取两值的平均
            if (str1.contains("/")) {
                boolean $start = str1.startsWith("-");
                // The leading sign is saved before every minus sign is removed, then applied to
                // the sum of both parts before halving.
                str1 = str1.replace("-", "");
                // A slash value with a missing part, such as "1/" or "/1", throws here, and the
                // catch returns the default color.
                id1 = Float.parseFloat(str1.split("/")[0]) + Float.parseFloat(str1.split("/")[1]);
                id1 = $start ? 0 - id1 : id1;
                id1 = id1 / 2;
            } else {
                id1 = Float.valueOf(str1);
            }

            if (str2.contains("/")) {
                boolean $start2 = str2.startsWith("-");
                str2 = str2.replace("-", "");
                id2 = Float.parseFloat(str2.split("/")[0]) + Float.parseFloat(str2.split("/")[1]);
                id2 = $start2 ? 0 - id2 : id2;
                id2 = id2 / 2;
            } else {
                id2 = Float.valueOf(str2);
            }

            // Equal results, such as "0.5/1" against "0.75", fall through to the default color;
            // the log shows the values after the signs are removed.
            if (id2 > id1) {
                Log.d("tempStr1tempStr2", str1 + "," + str2 + ",red");
                return AppContext2.getAppContext().getResources().getColor(ColorRes7.index_rise_red);
            } else if (id2 < id1) {
                Log.d("tempStr1tempStr2", str1 + "," + str2 + ",green");
                return AppContext2.getAppContext().getResources().getColor(ColorRes7.index_fall_green);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ColorUtil.getColorValue(AppContext2.getCurrentContext(), ColorRes7.index_default_text);
    }

}
