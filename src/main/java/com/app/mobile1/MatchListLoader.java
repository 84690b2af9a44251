/*
 * Merges partial match-list responses into the list a MatchListFragment5 already shows. Each of
 * the four methods schedules an ApiTask on AsyncExecutor. Its background step only fetches the
 * adapter's current item list. Its post step hands that list and the response to the matching
 * MatchExtendsMerger method and then calls refreshList.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListStaticInfoResponse;

import java.util.List;

public class MatchListLoader {
    public static void loadExtends(MatchListFragment5 fragment, MatchListExtendsResponse data) {
        AsyncExecutor.execute(new ApiTask<MatchListExtendsResponse, List<ItemTyped>>(data) {

            @Override
            public List<ItemTyped> doInBackground(MatchListExtendsResponse data) {
                // The returned list is the adapter's own; the merge edits it in place on the main
                // thread, in onPostExecute.
                List<ItemTyped> items = fragment.getAdapter().getData();
                return items;
            }

            @Override
            public void onPostExecute(List<ItemTyped> result) {
                // The merge and redraw are skipped when the adapter is gone or the list is empty.
                if (fragment.getAdapter() != null && result.size() > 0) {
                    // The merge reads the method's own data argument, the same object given to the
                    // ApiTask constructor, and the list is refreshed only after the merge.
                    MatchExtendsMerger.mergeExtends(result, data);
                    fragment.refreshList();
                }
            }
        });
    }

    /**
     * Same flow as loadExtends, but merges through mergeOds; a missing adapter or an empty list
     * skips both the merge and the redraw.
     */
    public static void loadOds(MatchListFragment5 fragment, MatchListOdsResponse data) {
        AsyncExecutor.execute(new ApiTask<MatchListOdsResponse, List<ItemTyped>>(data) {
            @Override
            public List<ItemTyped> doInBackground(MatchListOdsResponse data) {
                List<ItemTyped> items = fragment.getAdapter().getData();
                return items;
            }

            @Override
            public void onPostExecute(List<ItemTyped> result) {
                if (fragment.getAdapter() != null && result.size() > 0) {
                    MatchExtendsMerger.mergeOds(result, data);
                    fragment.refreshList();
                }
            }
        });
    }

    /**
     * Same flow as loadExtends with mergePeriodAndStats; the list merged is the one the adapter
     * held when the background step ran.
     */
    public static void loadPeriodAndStats(MatchListFragment5 fragment, MatchListPeriodAndStatsResponse data) {
        AsyncExecutor.execute(new ApiTask<MatchListPeriodAndStatsResponse, List<ItemTyped>>(data) {
            @Override
            public List<ItemTyped> doInBackground(MatchListPeriodAndStatsResponse data) {
                List<ItemTyped> items = fragment.getAdapter().getData();
                return items;
            }

            @Override
            public void onPostExecute(List<ItemTyped> result) {
                if (fragment.getAdapter() != null && result.size() > 0) {
                    MatchExtendsMerger.mergePeriodAndStats(result, data);
                    fragment.refreshList();
                }
            }
        });
    }

    /**
     * Same flow with mergeStaticInfo. Because of the empty-list check, a response that arrives
     * before any items exist is dropped, not kept for later.
     */
    public static void loadStaticInfo(MatchListFragment5 fragment, MatchListStaticInfoResponse data) {
        AsyncExecutor.execute(new ApiTask<MatchListStaticInfoResponse, List<ItemTyped>>(data) {
            @Override
            public List<ItemTyped> doInBackground(MatchListStaticInfoResponse data) {
                List<ItemTyped> items = fragment.getAdapter().getData();
                return items;
            }

            @Override
            public void onPostExecute(List<ItemTyped> result) {
                if (fragment.getAdapter() != null && result.size() > 0) {
                    MatchExtendsMerger.mergeStaticInfo(result, data);
                    fragment.refreshList();
                }
            }
        });
    }
}
