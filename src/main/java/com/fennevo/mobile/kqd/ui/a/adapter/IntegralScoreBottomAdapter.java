/*
 * A grid or list adapter for the promotion legend. Each item draws a rounded badge filled with the
 * promotion colour, showing the first letter of its English name, next to its Chinese name.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.Promotion;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class IntegralScoreBottomAdapter extends BaseQuickAdapter2<Promotion, BaseViewHolder2> {

    public IntegralScoreBottomAdapter(@Nullable List<Promotion> data) {
        super(LayoutIds6.promotionItemLayout, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, Promotion item, int position) {
        View view = helper.getView(ViewIds4.promotionView);
        // A new drawable is made for each bind; setCornerRadius takes pixels, so the radius is 5
        // px on any screen density.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);
        myGrad.setCornerRadius(5f);
        // A null or unparsable colour throws before setBackground, so the view's background is
        // cleared.
        try {
            myGrad.setColor(Color.parseColor(item.getPromotionColour()));
            view.setBackground(myGrad);
        } catch (Exception e) {
            e.printStackTrace();
            view.setBackground(null);

        }
        // Only the first character is shown, so "Champions" shows "C"; a one-letter name is shown
        // as it is.
        if (!TextUtils.isEmpty(item.getPromotionEnName())) {
            String name = item.getPromotionEnName();
            if (name.length() == 1) {
                helper.setText(ViewIds4.promotionView, name);

            } else if (name.length() > 1) {
                helper.setText(ViewIds4.promotionView,name.substring(0,1));
            }
        } else {
            // Text is cleared for an empty or null name, so a recycled badge does not keep an old
            // letter.
            helper.setText(ViewIds4.promotionView,"");
        }

        helper.setText(ViewIds4.textView, item.getPromotionCnName());
    }
}
