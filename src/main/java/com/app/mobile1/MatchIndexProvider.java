/*
 * Contract for a source of match index data: loadMatches delivers its result through the callback,
 * filterMatches narrows a list, and getTitle and createSubAdapter supply a label and an adapter
 * for a given mode.
 */
package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexSubAdapter;

import java.util.List;

public interface MatchIndexProvider {

     void loadMatches(List<MatchIndex> matches, ResultCallback4<List<MatchIndex>> matchScheduleCallback);

     List<MatchIndex> filterMatches(List<MatchIndex> allMatches);

     String getTitle();
     IndexSubAdapter createSubAdapter(Context context,int mode);
}
