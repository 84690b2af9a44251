/*
 * Maps a gravity and a direction to a slide animation resource. Only Gravity.BOTTOM has one; any
 * other gravity returns -1.
 */
package com.app.mobile1;

import android.view.Gravity;

public class PickerAnimations {

    /**
     * 获取弹出和退出的动画
     */
    public static int getSlideAnimation( int gravity, boolean isIn) {
        int animationRes = -1;
        switch (gravity) {
            case Gravity.BOTTOM:
                animationRes = isIn ? AnimIds.pickerview_slide_in_bottom : AnimIds.pickerview_slide_out_bottom;
                break;
        }
        return animationRes;
    }
}
