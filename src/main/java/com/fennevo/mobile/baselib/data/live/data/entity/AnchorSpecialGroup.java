package com.fennevo.mobile.baselib.data.live.data.entity;

import com.app.mobile1.ItemTyped;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The special entries row of the anchor home page.
 */
public class AnchorSpecialGroup implements ItemTyped {
    @SerializedName("specials")
    private List<AnchorSpecial> specials;

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
