package com.fennevo.mobile.user.ui.member.weight.gally;

import android.view.View;

/**
 * Shrinks and fades items as they move away from the centre of the gallery.
 */
public class GalleryTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float scale = 1 - 0.2f * Math.min(1f, Math.abs(fraction));
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1 - 0.5f * Math.min(1f, Math.abs(fraction)));
    }
}
