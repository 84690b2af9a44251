package com.fennevo.mobile.kqd1.ui.personal.bean.info;

import com.fennevo.mobile.kqd1.ui.home.bean.CommentBean;

/**
 * One comment of a user's comment list, shown in the comment sheet's row.
 */
public class InfoCommentBean extends CommentBean.ListBean {
}
