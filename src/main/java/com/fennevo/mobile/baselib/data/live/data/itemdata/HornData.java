/*
 * Binds ResponseListBean to TheHornItem so list responses parse into horn entries.
 */
package com.fennevo.mobile.baselib.data.live.data.itemdata;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class HornData extends ResponseListBean<TheHornItem> {


}
