/*
 * Callback reporting that the item at a position was expanded or collapsed.
 */
package com.app.mobile1;

/**
 * 列表项切换监听器
 */
public interface ItemToggleListener {
        void onItemToggled(boolean isExpanded, int position);
}
