package com.app.mobile1;

/**
 * Two settled states and two in-progress states for showing and hiding.
 */
public enum DialogState{
  Show,//显示
  Showing,//显示中
  Dismiss,//隐藏
  Dismissing//隐藏中
}
