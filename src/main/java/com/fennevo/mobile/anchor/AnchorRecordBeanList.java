package com.fennevo.mobile.anchor;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * A page of anchor records as the server sends it: each element is a JSON object string that
 * maps a date to that day's records.
 */
public class AnchorRecordBeanList extends ResponseListBean<String> {
}
