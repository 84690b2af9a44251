package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.FollowedEntity;

import java.util.List;

/**
 * Looks up the stored follow record of one match, by user or by device. The callback gets the
 * record of that sport, or null when there is none.
 */
public class FollowRepository {

    public static void queryByUser(int matchId, int sportId, String userId, AppDataRepository.Callback2<FollowedEntity> callback) {
        AppDataRepository.getInstance().getFollowedByUserAndMatch(userId, matchId, pick(sportId, callback));
    }

    public static void queryByDevice(int matchId, int sportId, String deviceId, AppDataRepository.Callback2<FollowedEntity> callback) {
        AppDataRepository.getInstance().getFollowedByMatchAndDevice(matchId, deviceId, pick(sportId, callback));
    }

    public static AppDataRepository.Callback2<List<FollowedEntity>> pick(int sportId, AppDataRepository.Callback2<FollowedEntity> callback) {
        return new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                FollowedEntity found = null;
                if (list != null) {
                    for (FollowedEntity entity : list) {
                        if (String.valueOf(sportId).equals(entity.getSportType())) {
                            found = entity;
                            break;
                        }
                    }
                }
                callback.onSuccess(found);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        };
    }
}
