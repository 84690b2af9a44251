package com.fennevo.mobile.kqd1.ui.personal.bean.info;

public class InfoCommentBean {

}
