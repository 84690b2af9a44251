/*
 * Fixes the generic list response type to MatchLibData, giving deserialisation a concrete class to
 * target.
 */
package com.fennevo.mobile.baselib.api.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class MatchLibDataBean extends ResponseListBean<MatchLibData> {

}
