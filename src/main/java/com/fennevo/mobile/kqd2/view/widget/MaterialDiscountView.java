/*
 * Supplies BaseFilterView with a four-column grid and five fixed filter entries. The first entry
 * has an empty id and starts selected, and the others carry ids "0" to "3".
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.app.mobile1.AppConfig2;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣
 */
@Deprecated
public class MaterialDiscountView extends BaseFilterView {

    public MaterialDiscountView(@NonNull Context context) {
        super(context);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public List<MaterialFilter> getDefaultData() {
        // Each call builds a new list, so selection flags set on earlier lists are not carried
        // over.
        List<MaterialFilter> list = new ArrayList<>();

        MaterialFilter allFilter = new MaterialFilter("全部");
        // The first entry is marked both selected and last-selected, so it is the default choice.
        allFilter.setSelected(true);
        allFilter.setLastSelected(true);
        allFilter.setLeagueId("");
        MaterialFilter blFilter = new MaterialFilter("免费");
        // The ids run "0" to "3" in list order after the empty id of the first entry.
        blFilter.setLeagueId("0");
        MaterialFilter czFilter = new MaterialFilter("球票");
        czFilter.setLeagueId("1");
        MaterialFilter csFilter = new MaterialFilter("球钻");
        csFilter.setLeagueId("2");
        // This entry's label comes from an AppConfig2 constant rather than a literal.
        MaterialFilter hnFilter = new MaterialFilter(AppConfig2.DISCOUNT_FILTER_NAME);
        hnFilter.setLeagueId("3");


        list.add(allFilter);
        list.add(blFilter);
        list.add(czFilter);
        list.add(csFilter);
        list.add(hnFilter);
        return list;
    }

}
