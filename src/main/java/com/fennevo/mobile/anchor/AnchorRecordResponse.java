package com.fennevo.mobile.anchor;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * A page of anchor records grouped by date.
 */
public class AnchorRecordResponse extends ResponseListBean<AnchorRecordGroup> {
}
