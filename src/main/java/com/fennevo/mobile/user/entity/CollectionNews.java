package com.fennevo.mobile.user.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * 收藏列表
 */
public class CollectionNews extends ResponseListBean<CollectionNewsList> {

}
