/*
 * Consumer that ignores the emitted position and asks the fragment's view model to refresh, doing
 * nothing while that view model is null.
 */
package com.app.mobile1;

public class RefreshOnAcceptConsumer implements Consumer2<Integer> {
  public final NewsListFragment3 fragment;

  public RefreshOnAcceptConsumer(NewsListFragment3 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Integer integer) throws Exception {
    if (fragment.viewModel != null) {
      fragment.viewModel.refresh();
    }
  }
}
