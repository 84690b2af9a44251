/*
 * Paged response type for circle detail lists whose items all report view type 0, so an adapter
 * keyed on item type treats them all as one kind.
 */
package com.fennevo.mobile.circle.model.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.app.mobile1.ItemTyped;

/**
 * 圈子详情列表JavaBean
 **/
public class CircleDetailListBean extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {

    public static class CircleItemBeam implements ItemTyped {
        @Override
        public int getItemType() {
            return 0;
        }
    }

}
