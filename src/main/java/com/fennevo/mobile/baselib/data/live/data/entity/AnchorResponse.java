package com.fennevo.mobile.baselib.data.live.data.entity;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * A page of the anchor lists.
 */
public class AnchorResponse extends ResponseListBean<AnchorInfo> {
}
