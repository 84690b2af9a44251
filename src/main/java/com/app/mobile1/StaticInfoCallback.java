/*
 * Merges static match info into schedule beans in place once MatchStaticInfoUtils returns a map
 * keyed by match id. Beans absent from the map stay as they are, and errors are dropped, which
 * leaves the list unchanged.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;
import java.util.List;

public class StaticInfoCallback implements AppDataRepository.Callback2<HashMap<Integer, MatchStaticInfoEntity>> {
    public final FollowViewModel viewModel;
    public final List list;

    public StaticInfoCallback(FollowViewModel viewModel, List list) {
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> map) {
        for (MatchScheduleListItemBean bean : (List<MatchScheduleListItemBean>) list) {
            // The int matchId is boxed to Integer, which matches the map's key type.
            MatchStaticInfoEntity entity = map.get(bean.matchId);
            if (entity != null) {
                MatchExtendsMerger.merge(entity, bean);
            }
        }
    }

    @Override
    public void onError(Exception error) {

    }
}
