package com.app.mobile1;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * A named group of shape items; create builds a ShapeGroup of their contents.
 */
public class ShapeGroupData implements PlayerFactory2 {
    public final String name;
    public final List<PlayerFactory2> items;
    public final boolean hidden;

    public ShapeGroupData(String name, List<PlayerFactory2> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public List<PlayerFactory2> getItems() {
        return items;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeGroup(drawable, layer, this);
    }
}
