/*
 * A typed list response whose items are MaterialData entries, with all behaviour inherited.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class MaterialAuthorSchemeList extends ResponseListBean<MaterialData> {
}
