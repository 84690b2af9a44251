/*
 * Lists bookmaker index rows for a match and draws each row's columns from a strategy chosen by
 * type id. update replaces the list. When flashing is requested, it first matches each new row to
 * the old row with the same book id and sets three per-column flashing flags and a start time
 * three seconds ahead. setindex marks at most one row as isSelected, using a position kept
 * separately for the main and the all mode. It runs after each update or radio click, before the
 * list is redrawn.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.ColoredText;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.IndexHelper;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ListUtils;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class EuropeanIndexAdpater extends IndexSubAdapter {
    private Context context;
    /**
     * Null until the first update with non-null data; update replaces it with the caller's list as
     * a whole.
     */
    private List<MatchIndex> list;
    private IndexStrategy strategy;
    /**
     * Remembered radio positions for the two modes. Both start at 0, so the first row is selected
     * after the first update.
     */
    private int mainIndex = 0;
    private int allIndex = 0;

    /**
     * Chooses which of the two positions applies; each update call overwrites it.
     */
    private boolean isMainSelected = true;

    public EuropeanIndexAdpater( Context context, int typeId) {
        this.context = context;
        this.strategy = createStrategy(context,typeId);
    }

    /**
     * Type 2 maps to BBIndexStrategy, 3 and 5 to TBIndexStrategy, and any other type, such as 1 or
     * 4, to FBIndexStrategy.
     */
    private IndexStrategy createStrategy(Context context, int typeId) {
        if (typeId == 2)
            return new BBIndexStrategy(context);
        if (typeId == 5 || typeId == 3)
            return new TBIndexStrategy(context);
        return new FBIndexStrategy(context);
    }

    /**
     * Clears every row's flag first so that at most one row stays marked, then marks the row at
     * the active mode's position. When the lookup gives null, no row is marked.
     */
    private void setindex() {
        if(list!=null && list.size() > 0) {
            for(int i = 0; i < list.size(); i ++) {
                list.get(i).isSelected = false;
            }
        }
        MatchIndex mi = null;
        if(isMainSelected) {
            mi = ListUtils.getOrNull(list, mainIndex);
        } else {
            mi = ListUtils.getOrNull(list, allIndex);
        }

        if(mi == null) return;
        mi.isSelected = true;
    }

    @Override
    public int getCount() {
        // Zero until update has supplied a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list. The exception path also returns null, for example for a
        // position past the end.
        try {
            return list != null ? list.get(position) : null;
        } catch(Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds6.jd8, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(ViewIds4.ou);
            holder.multTv1 = (MultTextView) convertView.findViewById(ViewIds4.dm9);
            holder.multTv2 = (MultTextView) convertView.findViewById(ViewIds4.dmm);
            holder.iv_radio = (ImageView) convertView.findViewById(ViewIds4.d6f);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Backgrounds alternate by position: odd rows get qs, even rows get qu.
        if(i%2!=0) {
            convertView.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.qs));
        } else {
            convertView.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.qu));
        }
        // This radio view is looked up on each bind and is a different view from the holder's
        // iv_radio; only this one is hidden for summary rows.
        ImageView radio = (ImageView) convertView.findViewById(ViewIds4.jc5);
        // The list is not null-checked here; rows exist only when getCount is above zero, which
        // needs a list.
        MatchIndex mi = list.get(i);
        holder.iv_radio.setImageResource(mi.isSelected ? DrawableIds6.ic_radio_selected : DrawableIds6.ic_radio_normal);
        // 平均值、最小值、最大值特殊显示
        if(mi.isMinBookId() ||   mi.isMaxBookId() || mi.isAvgBookId()) {
            // Summary rows override the alternating background set above, so this step must come
            // after it.
            convertView.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.qa));
            radio.setVisibility(View.INVISIBLE);
            ColorUtils3.setSkinTextColor(holder.textView, AnimationRes.skin_text_505B71_ccffffff, ColorRes7.zy);
            holder.multTv1.setDefTextColorResId(ColorRes7.zy);
        } else {
            // The else branch restores visibility and colors, because a recycled view may come
            // from a summary row.
            radio.setVisibility(View.VISIBLE);
            ColorUtils3.setSkinTextColor(holder.textView, AnimationRes.skin_text_9BA7BD_66ffffff,ColorRes7.zv);
            holder.multTv1.setDefTextColorResId(ColorRes7.zv);
        }

        holder.textView.setText(mi.getBookName());
        // The strategy turns the row into colored column texts for both multi-text views.
        List<ColoredText> mutls1 = strategy.getChPValue(mi);
        holder.multTv1.setTexts(mutls1);
        List<ColoredText> chPValue = strategy.getJiPanValue(mi);
        holder.multTv2.setTexts(chPValue);
        // A click stores this row's position for the current mode, then sets the flags again and
        // redraws the whole list.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMainSelected) {
                    mainIndex = i;
                } else {
                    allIndex = i;
                }
                setindex();
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * Returns the live list the adapter draws from.
     */
    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public void update(List<MatchIndex> datas,boolean playBling,boolean isMainSelected) {
        // The mode is stored even when datas is null. In that case the list, flags and views stay
        // unchanged and nothing is redrawn.
        this.isMainSelected=isMainSelected;
        if(datas == null) return;
        // Flashing flags are computed only when requested and when both the old and new lists are
        // non-empty; otherwise the new rows keep the flags they arrived with.
        if(playBling) {
            if(list != null && list.size() > 0) {
                if(datas.size() > 0) {
                    for(MatchIndex newMi : datas) {
                        // Each new row is prepared before its values are compared.
                        IndexHelper.prepare(newMi);
                        MatchIndex oldMi = null;
                        // The search by book id is linear, so one update makes up to old size
                        // times new size comparisons.
                        for(MatchIndex mi : list) {
                            // 从老数据列表中查找出新数据列表的bookId对应的老数据，（老数据列表和新数据数据起始指数可能不一样）
                            if(newMi.getBookId().equals(mi.getBookId())) {
                                oldMi = mi;
                                break;
                            }
                        }

                        if(oldMi != null) {
                            // 对应bookId旧数据和新数据不相等时需要标注改变，显示闪动
                            if(!newMi.getValueForTypeX().equals(oldMi.getValueForTypeX())) {
                                newMi.flashing1 = true;
                                newMi.startTime = System.currentTimeMillis() + 3000;
                            }
                            else
                                newMi.flashing1 = false;
                            if(!newMi.getValueForType1().equals(oldMi.getValueForType1())) {
                                newMi.flashing2 = true;
                                newMi.startTime = System.currentTimeMillis() + 3000;
                            }
                            else
                                newMi.flashing2 = false;
                            if(!newMi.getValueForType2().equals(oldMi.getValueForType2())) {
                                newMi.flashing3 = true;
                                newMi.startTime = System.currentTimeMillis() + 3000;
                            }
                            else
                                newMi.flashing3 = false;
                        } else {
                            // 旧数据列表没有对应的bookId, 则已初始化指数时传进来的新数据（只要不等于初始值就需要显示闪动）
                            if(!"-".equals(newMi.getValueForTypeX())) {
                                // A book with no old row counts as changed in each column whose
                                // value is not "-"; for example, "1.85" sets the flag and "-" does
                                // not.
                                newMi.flashing1 = true;
                                newMi.startTime = System.currentTimeMillis() + 3000;
                            }
                            else
                                newMi.flashing1 = false;
                            if(!"-".equals(newMi.getValueForType1())) {
                                newMi.flashing2 = true;
                                newMi.startTime = System.currentTimeMillis() + 3000;
                            }
                            else
                                newMi.flashing2 = false;
                            if(!"-".equals(newMi.getValueForType2())) {
                                newMi.flashing3 = true;
                                newMi.startTime = System.currentTimeMillis() + 3000;
                            }
                            else
                                newMi.flashing3 = false;
                        }

                    }
                }
            }
        }

        // Selection positions are kept by index, not by book id, so if rows are reordered the same
        // position stays highlighted.
        list = datas;

        // Runs even without flashing, so the selection flag moves onto the new row objects.
        setindex();
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views in the row's tag so recycled rows skip the lookups.
     */
    public static class ViewHolder {
        public MultTextView multTv1;
        public MultTextView multTv2;
        public TextView textView;
        public ImageView iv_radio;
    }

    @Override
    public void cancelAllTimers() {
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // An existing header view is reused, but its titles are set again on every call.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(LayoutIds6.jpz,parent,false);
        }
        MultTextView multtv1=convertView.findViewById(ViewIds4.dmx);
        List<ColoredText> headTitle = strategy.getHeadTitle();
        multtv1.setTexts(headTitle);
        return convertView;
    }



}
