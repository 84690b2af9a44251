/*
 * Supplies a view holder of type VH through createViewHolder.
 */
package com.app.mobile1;

public interface ViewHolderFactory<VH extends ItemViewBinder> {
  VH createViewHolder();
}
