/*
 * Callbacks for a click and a long-click on an item, given its holder and index.
 */
package com.app.mobile1;

public interface ItemActionListener {

    void onItemClicked(ChildNodeListener viewHolder, int index);

    void onItemLongClicked(ChildNodeListener viewHolder, int index);
}
