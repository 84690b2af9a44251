package com.app.mobile1;

import android.content.Context;

import java.util.List;

/**
 * Equipment cells of a player row: always slotCount cells, the first ones holding the images.
 */
public class EquipmentAdapter extends ImageAdapter {
    public final int slotCount;

    public EquipmentAdapter(Context context, List<String> images, int slotCount) {
        super(context, images);
        this.slotCount = slotCount;
    }

    @Override
    public int getItemCount() {
        return slotCount;
    }
}
