package com.fennevo.mobile.kqd1.ui.personal.bean.info;

/**
 * One comment of a comment list. The app reads no field of it.
 */
public class InfoCommentBean {
}
