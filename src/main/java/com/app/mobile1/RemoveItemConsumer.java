/*
 * Forwards each emitted position to the fragment's removeNewsAt, which skips negative and
 * out-of-range positions.
 */
package com.app.mobile1;

public class RemoveItemConsumer implements Consumer2<Integer> {
  public final NewsListFragment3 fragment;

  public RemoveItemConsumer(NewsListFragment3 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Integer integer) throws Exception {
    fragment.removeNewsAt(integer);
  }
}
