/*
 * Fixes ResponseListBean's type parameter to MicroVideoList, giving deserialization a concrete
 * element class.
 */
package com.fennevo.mobile.user.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class MicroVideo extends ResponseListBean<MicroVideoList> {
}
