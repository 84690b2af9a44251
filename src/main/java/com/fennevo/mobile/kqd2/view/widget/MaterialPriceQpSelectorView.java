/*
 * Supplies the QP variant of the price picker, whose grid holds three entries, all enabled and
 * typed "QP".
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.model.entity.MaterialPublishPrice;

import java.util.ArrayList;
import java.util.List;

public class MaterialPriceQpSelectorView extends MaterialPriceBaseSelectorView {
    public MaterialPriceQpSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<MaterialPublishPrice> createPriceList() {
        // Built from locals only, because it runs during the base-class constructor. The first
        // entry has price "0", and the other two share one fixed text, so both show the same
        // label.
        List<MaterialPublishPrice> priceList = new ArrayList<>();
        MaterialPublishPrice price0=new MaterialPublishPrice();
        price0.setPrice("0");
        price0.setEnable(true);
        price0.setType("QP");

        MaterialPublishPrice price1=new MaterialPublishPrice();
        price1.setPrice("输入0-");
        price1.setEnable(true);
        price1.setType("QP");

        MaterialPublishPrice price2=new MaterialPublishPrice();
        price2.setPrice("输入0-");
        price2.setEnable(true);
        price2.setType("QP");

        priceList.add(price0);
        priceList.add(price1);
        priceList.add(price2);
        return priceList;
    }
}
