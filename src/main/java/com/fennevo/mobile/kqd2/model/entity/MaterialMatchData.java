/*
 * Fixes ResponseListBean's element type to MaterialMatch and adds no members.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.fennevo.mobile.kqd2.entity.MaterialMatch;

public class MaterialMatchData extends ResponseListBean<MaterialMatch> {

}
