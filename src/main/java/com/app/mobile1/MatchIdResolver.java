/*
 * Copies stored row ids onto incoming match period entities, matched by match id, and then writes
 * the whole list to the repository. The copy and the insert both happen inside the repository
 * callback, on success or error.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchIdResolver {
    public static synchronized void resolveMatchIds(List<MatchPeriodAndStatsEntity> list) {
        try {
            if(list==null||list.isEmpty()){
                return;
            }
            // Ids are collected in list order, so a match id that appears twice is sent twice.
            List<Integer> matchIds=new ArrayList<>();
            for (MatchPeriodAndStatsEntity item:list){
                matchIds.add(item.matchId);
            }
            AppDataRepository.getInstance().getMatchPeriodsByIds(matchIds, new AppDataRepository.Callback2<List<MatchPeriodAndStatsEntity>>() {
                @Override
                public void onSuccess(List<MatchPeriodAndStatsEntity> data) {
                    // A null or empty result, like onError, inserts the list with ids unchanged.
                    if(data!=null&&!data.isEmpty()){
                        // The nested scan compares every pair, doing n times m checks for n items
                        // and m results. If several results share a match id, the last one's id
                        // wins. Items with no matching result keep their own id.
                        for (MatchPeriodAndStatsEntity item1:list){
                            for (MatchPeriodAndStatsEntity item2:data){
                                if(item2.getMatchId()==item1.matchId){
                                    item1.id= item2.id;
                                }
                            }
                        }
                    }
                    AppDataRepository.getInstance().insertMatchPeriods(list, null);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    AppDataRepository.getInstance().insertMatchPeriods(list, null);
                }
            });

        }catch (Exception e){

        }

    }
}
