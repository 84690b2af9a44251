/*
 * Binds the list response to AttentionItemData and names getItemType's four codes.
 */
package com.fennevo.mobile.user.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class AttentionResponseData extends ResponseListBean<AttentionItemData> {
    public static final int IS_NONE = 1, IS_LIVER = 2, IS_EXPERT = 3, IS_WRITER = 4;
}
