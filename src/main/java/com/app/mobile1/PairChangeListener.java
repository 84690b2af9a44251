/*
 * Single-method callback that receives two SwipeMenu objects and an int.
 */
package com.app.mobile1;

public interface PairChangeListener {
    public void onPairChanged(SwipeMenu recyclerView, SwipeMenu recyclerView2, int i);
}
