/*
 * Basketball variant of the filter panel with three top-level entries. It reuses the selection,
 * commit and restore logic of MaterialAllView and changes only the default entries and how a
 * top-level position maps to a subgroup.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes;

import java.util.ArrayList;
import java.util.List;

public class MaterialBasketballView extends MaterialAllView {
    public MaterialBasketballView(@NonNull Context context) {
        super(context);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    public List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> data = new ArrayList<>();
        MaterialFilter all = new MaterialFilter(ResourceUtils.getString(StringRes.allBasketballLabel));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");
        MaterialFilter label9 = new MaterialFilter(ResourceUtils.getString(StringRes.label9));
        label9.setLeagueId("9");
        MaterialFilter label6 = new MaterialFilter(StringConstants.secondaryKey);
        label6.setLeagueId("6");
        data.add(all);
        data.add(label9);
        data.add(label6);
        return data;
    }

    @Override
    public  List<MaterialFilter> getGroupFilters(int index){
        if(subFilter==null){
            return new ArrayList<>();
        }
        if(index==0){
            return subFilter.getAll();
        }
        if(index==1){
            return subFilter.getHot();
        }
        if(index==2){
            return subFilter.getJc();
        }
        return new ArrayList<>();
    }

}
