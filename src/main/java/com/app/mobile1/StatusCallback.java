package com.app.mobile1;

import java.util.List;

/**
 * 状态回调
 */
public interface StatusCallback {
    //状态改变
    void onStateChanged(boolean state);
    //列表加载完成
    void onListLoaded(List<String> list);

}
