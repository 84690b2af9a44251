/*
 * Fixes ResponseListBean to PtMatchBean, so a list response of those records has one concrete
 * class.
 */
package com.fennevo.mobile.baselib.api.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class PtRecord extends ResponseListBean<PtMatchBean> {

    public PtRecord() {
    }
}
