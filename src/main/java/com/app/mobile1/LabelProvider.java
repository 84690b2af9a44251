/*
 * Supplies a text label for a given integer index.
 */
package com.app.mobile1;

public interface LabelProvider {
    String getLabel(int index);
}
