/*
 * Lets the user pick one of three pricing modes and then a price within that mode. The mode
 * selector's click handler shows exactly one of three price selectors and updates the subtitle. It
 * also clears every price selector, so no earlier pick survives a mode change. getPrice reads from
 * the selector that matches the current mode index, and getPayType turns that price and index into
 * a code string. setPublishRule loads limits and price lists from a rule and then returns to mode
 * 0.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishRule;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;

public class MaterialPriceSelectorView extends LinearLayout {

    /**
     * Index 0 maps to qzSelector, 1 to qzSelectorSecond and any other index to qpSelector, both in
     * the click handler and in getPrice.
     */
    public MaterialPriceSelector typeSelector;
    public MaterialPriceQzSelectorView qzSelector;
    public MaterialPriceQzSelectorView qzSelectorSecond;
    public MaterialPriceQpSelectorView qpSelector;
    public TextView subtitleLabel;
    public TextView tipLabel;
    public TextView titleLabel;

    public MaterialPriceSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes4.view_material_publish_price, this, true);
        typeSelector = findViewById(ViewIds5.selectorType);
        qzSelector = findViewById(ViewIds5.selectorQz);
        qzSelectorSecond = findViewById(ViewIds5.selectorQzSecond);
        qpSelector = findViewById(ViewIds5.selectorQp);
        subtitleLabel = findViewById(ViewIds5.tvPriceSubtitle);
        tipLabel = findViewById(ViewIds5.tvPriceTip);
        titleLabel = findViewById(ViewIds5.tvPriceTitle);

        titleLabel.setText(StringConstants.priceTitle);
        // Child clicks are bound before the listener is attached, and both happen before mode 0 is
        // selected at the end of initView.
        typeSelector.bindChildClicks();
        typeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    qzSelector.setVisibility(VISIBLE);
                    qzSelectorSecond.setVisibility(GONE);
                    qpSelector.setVisibility(GONE);
                    subtitleLabel.setText(ResourceUtils.getString(StringRes6.price_tip_qz));
                } else if (position == 1) {
                    qzSelector.setVisibility(GONE);
                    qzSelectorSecond.setVisibility(VISIBLE);
                    qpSelector.setVisibility(GONE);
                    subtitleLabel.setText(StringConstants.priceTipQzSecond);
                } else {
                    qzSelector.setVisibility(GONE);
                    qzSelectorSecond.setVisibility(GONE);
                    qpSelector.setVisibility(VISIBLE);
                    subtitleLabel.setText(ResourceUtils.getString(StringRes6.price_tip_qp));
                }
                // This runs for every mode, so a selection made under the previous mode is not
                // kept when the user switches back to it.
                qzSelector.clearSelection();
                qzSelectorSecond.clearSelection();
                qpSelector.clearSelection();
            }
        });
        typeSelector.setSelectItem(0);
    }

    /**
     * An empty price or "0" gives "0" whatever the mode. Otherwise mode 0 gives "2", mode 1 gives
     * "3" and any other mode gives "1". For example, mode 1 with price "5" returns "3", while mode
     * 2 with price "0" returns "0".
     */
    public String getPayType() {
        String price = getPrice();
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            return "0";
        } else if (typeSelector.getCurrentSelected() == 0) {
            return "2";
        } else if (typeSelector.getCurrentSelected() == 1) {
            return "3";
        } else {
            return "1";
        }
    }

    /**
     * The result depends only on the current mode index, so it reflects whichever selector the
     * last mode change made visible.
     */
    public String getPrice() {
        int type = typeSelector.getCurrentSelected();
        return (type == 0 ? qzSelector : (type == 1 ? qzSelectorSecond : qpSelector)).getSelectedPrice();
    }

    /**
     * rule must be non-null. Both qz selectors share the qz limit and qpSelector gets its own.
     * The qz limits are applied once the qz price lists are filled from the rule.
     */
    public void setPublishRule(MaterialPublishRule rule) {
        // Both qz selectors go through the same three steps with the same rule and the same limit,
        // so they start with identical price lists.
        long qzValue = rule.getQzLimit();
        long qpValue = rule.getQpLimit();
        qpSelector.setMaxInput(qpValue);
        qzSelector.createPriceList();
        qzSelector.setNewData(rule);
        qzSelector.setMaxInput(qzValue);
        qzSelectorSecond.createPriceList();
        qzSelectorSecond.setNewData(rule);
        qzSelectorSecond.setMaxInput(qzValue);
        // Returns the view to mode 0 after new data arrives, the same mode that initView selects.
        typeSelector.setSelectItem(0);
    }

}
