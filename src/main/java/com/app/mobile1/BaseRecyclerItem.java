/*
 * Declares a recycler item type that adds nothing to BaseItem.
 */
package com.app.mobile1;

public class BaseRecyclerItem extends BaseItem {
}
