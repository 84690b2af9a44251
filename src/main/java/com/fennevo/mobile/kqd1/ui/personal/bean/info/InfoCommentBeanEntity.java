package com.fennevo.mobile.kqd1.ui.personal.bean.info;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * A list response whose items are InfoCommentBean. It adds no fields of its own.
 */
public class InfoCommentBeanEntity extends ResponseListBean<InfoCommentBean> {
}
