/*
 * Binds FriendItem rows in a quick-adapter list, showing each device's friendly name plus a status
 * icon and a selection marker driven by the item's state. convert handles three cases: state 1
 * shows a spinning loading icon, state 2 shows a done icon with the selected colour, and any other
 * state hides the status icon. createSpinAnimation builds the endless rotation used for state 1.
 */
package com.app.mobile1;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter2<FriendItem, BaseViewHolder2> {

    public FriendListAdapter(int layoutResId, List<FriendItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, FriendItem item, int pos) {
        // Items without a device are skipped entirely, so the recycled row keeps whatever it last
        // displayed.
        if (item == null || item.getDevice() == null) {
            return;
        }
        TextView tvDeviceId = helper.getView(DeviceViewIds.tv_device_name);
        ImageView ivDeviceIdStatus = helper.getView(DeviceViewIds.iv_device_status);
        ImageView ivDeviceIdSelect = helper.getView(DeviceViewIds.iv_device_select);
        tvDeviceId.setText(item.getDevice().getFriendlyName());
        // A fresh spin animation is started on every bind in this state, and the text is reset to
        // the default grey.
        if (item.getState() == 1) {
            ivDeviceIdStatus.setVisibility(View.VISIBLE);
            ivDeviceIdStatus.setImageResource(ResourceIds6.ic_loading);
            ivDeviceIdStatus.startAnimation(createSpinAnimation());
            tvDeviceId.setTextColor(0xFF333333);
            ivDeviceIdSelect.setSelected(false);
        } else if (item.getState() == 2) {
            ivDeviceIdStatus.setVisibility(View.VISIBLE);
            ivDeviceIdStatus.clearAnimation();
            ivDeviceIdStatus.setImageResource(ResourceIds6.ic_done);
            ivDeviceIdSelect.setSelected(true);
            tvDeviceId.setTextColor(mContext.getResources().getColor(ColorIds.text_selected));
        } else {
            ivDeviceIdStatus.setVisibility(View.INVISIBLE);
            tvDeviceId.setTextColor(0xFF333333);
            ivDeviceIdSelect.setSelected(false);
        }
    }

    /**
     * Rotates from 0 to 360 degrees around the view's own centre (0.5, 0.5 relative to itself),
     * taking 500 ms per turn at constant speed and repeating until cleared; fillAfter keeps the
     * final transform.
     */
    public final RotateAnimation createSpinAnimation() {
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);
        return anim;
    }
}
