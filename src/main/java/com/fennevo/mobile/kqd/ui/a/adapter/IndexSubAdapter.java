/*
 * A contract for header-capable adapters of MatchIndex lists: subclasses take data with first-load
 * and refresh flags, expose it, and stop their own timers.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.HeadViewAdapter;

import java.util.List;

public abstract class IndexSubAdapter extends HeadViewAdapter {

    public abstract void update(List<MatchIndex> list, boolean isFirst, boolean isRefresh);

    public abstract List<MatchIndex> getData();

    public abstract void cancelAllTimers();
}
