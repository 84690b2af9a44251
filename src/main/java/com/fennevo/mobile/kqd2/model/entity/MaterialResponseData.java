package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * A page of predictions; the list and its paging come from ResponseListBean.
 */
public class MaterialResponseData extends ResponseListBean<MaterialData> {
}
