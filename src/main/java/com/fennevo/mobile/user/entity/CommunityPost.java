/*
 * A list response of CommunityPostList entries that adds a createdDate string.
 */
package com.fennevo.mobile.user.entity;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class CommunityPost extends ResponseListBean<CommunityPostList> {

    public String createdDate;
}
