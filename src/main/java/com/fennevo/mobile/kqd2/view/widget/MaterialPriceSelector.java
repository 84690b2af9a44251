/*
 * Extends Selector so that a click on the child already selected, or on a child whose index is
 * listed in unselectableItems, never reaches the base click handling; a blocked index shows a
 * price_not_selectable toast instead.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.Selector;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialPriceSelector extends Selector {
    /**
     * Indexes in this list are refused. A click on one of them shows a toast
     * instead of selecting it.
     */
    public List<Integer> unselectableItems=new ArrayList<>();

    public MaterialPriceSelector(Context context) {
        this(context, null);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        int selectedIndex = indexOfChild(v);
        View selectedChild = getChildAt(getCurrentSelected());
        // A click on the child that is already current returns at once, with no toast and no base
        // call.
        if(selectedChild!=null){
            if(v==selectedChild){
                return;
            }
        }
        // A null or empty list blocks nothing. Each entry is unboxed for the comparison, so the
        // list must not hold null elements.
        if(unselectableItems!=null){
            if(!unselectableItems.isEmpty()){
                // Listed indexes are blocked: show a toast instead of selecting
                for (int i = 0; i < unselectableItems.size(); i++) {
                    if(selectedIndex==unselectableItems.get(i)){
                        ToastUtils.show(ResourceUtils.getString(StringRes6.price_not_selectable));
                        return;
                    }
                }
            }
        }
        // Only clicks that pass both checks reach Selector's own handling.
        super.onClick(v);
    }

    /**
     * Accepts null, which turns the blocking off.
     */
    public void setUnselectableItems(List<Integer> unselectableItems) {
        this.unselectableItems = unselectableItems;
    }
}
