/*
 * Binds ResponseListBean's type parameter to ActiveInfo as a concrete, non-generic subclass.
 */
package com.fennevo.mobile.user.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class ActiveInfoResponse extends ResponseListBean<ActiveInfo> {
}
