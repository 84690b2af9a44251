package com.app.mobile1;

/**
 * Told each time the selected options of a picker change, with the index in each column.
 */
public interface RequestListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
