package com.fennevo.mobile.kqd1.ui.home.bean;

public class SonCommentBeanList {

}
