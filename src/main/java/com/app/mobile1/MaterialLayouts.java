package com.app.mobile1;

/**
 * Layout resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MaterialLayouts {
    public static final int item_material_buy = R.layout.item_material_buy;

    private MaterialLayouts() {
    }
}
