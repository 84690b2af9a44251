/*
 * Searches the live repository with the current keyword and the category argument "4". It stamps
 * each returned match with a yyyy-MM-dd date taken from its match time, then posts either the list
 * or the error to listLiveData. It also ranks anchors by hotness for pickTopAnchorId.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchListViewModel extends BaseViewModel2<MatchInfo> {
    public LiveApiRepository liveRepository = new LiveApiRepository();
    /**
     * Set through setKeyword before loadData; it is passed to the search as-is, including null.
     */
    public String keyword;
    public Comparator anchorHotComparator = (Comparator<AnchorInfo2>) (o1, o2) ->
            compareAnchorHot(o1, o2);

    public MatchListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Both hot values are parsed to long and compared. Returning -1 when o1 is hotter puts it
     * first; for example, 500 against 300 gives -1, and equal values give 0.
     */
    public static int compareAnchorHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        long hot1 = NumberUtils.toLong(o1.getAnchorHot());
        long hot2 = NumberUtils.toLong(o2.getAnchorHot());
        long balance = hot1 - hot2;
        if (balance > 0) {
            //降序排列
            return -1;
        } else if (balance < 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void loadData() {
        loadMatches();
    }

    /**
     * Sorts the caller's list in place. The list must not be empty, or get(0) throws
     * IndexOutOfBoundsException.
     */
    public String pickTopAnchorId(List<AnchorInfo2> rl) {
        //按照热度降序，拿到列表中的第一个
        Collections.sort(rl, anchorHotComparator);
        return rl.get(0).getAnchorId();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Results go to listLiveData. A null response posts nothing at all.
     */
    public void loadMatches() {
        addDisposable(liveRepository.search(keyword, "4", null, new ResultCallback5<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch response) {
                if (response != null) {
                    List<MatchInfo> liveList = response.getMatchList();
                    int size = liveList.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            MatchInfo info = liveList.get(i);
                            // The date is set on every item before posting, so observers receive
                            // matches that already carry it.
                            long matchTime = NumberUtils.toLong(info.getMatchTime());
                            String strDate = DateFormatter.format(matchTime, "yyyy-MM-dd");
                            info.setMatchDate(strDate);
                        }
                    }
                    Resource<List<MatchInfo>> resource = new Resource<>();
                    resource.setData(liveList);
                    MatchListViewModel.this.listLiveData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures post a resource that holds only the code and message.
                Resource<List<MatchInfo>> resource = new Resource<>();
                resource.setError(code, msg);
                MatchListViewModel.this.listLiveData.setValue(resource);
            }
        }));
    }

}
