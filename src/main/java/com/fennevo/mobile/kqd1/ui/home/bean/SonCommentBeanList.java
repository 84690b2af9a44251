package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * The replies under one comment, as the reply list request returns them. The app reads no field of it.
 */
public class SonCommentBeanList {
}
