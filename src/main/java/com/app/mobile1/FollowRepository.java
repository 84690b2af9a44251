package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.FollowedEntityDao;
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

    /**
     * Whether the match is followed by the user or by this device; it reads the database at once,
     * so it runs off the main thread.
     */
    public static boolean isFollowed(int matchId, int sportId, String userId, String deviceId) {
        FollowedEntityDao dao = AppDataRepository.getInstance().database.getFollowedDao();
        return find(sportId, dao.getByUserIdAndMatchId(userId, matchId)) != null
                || find(sportId, dao.getByMatchIdAndDeviceId(matchId, deviceId)) != null;
    }

    /** The record of that sport in the list, or null. */
    public static FollowedEntity find(int sportId, List<FollowedEntity> list) {
        if (list != null) {
            for (FollowedEntity entity : list) {
                if (String.valueOf(sportId).equals(entity.getSportType())) {
                    return entity;
                }
            }
        }
        return null;
    }

    public static AppDataRepository.Callback2<List<FollowedEntity>> pick(int sportId, AppDataRepository.Callback2<FollowedEntity> callback) {
        return new AppDataRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> list) {
                callback.onSuccess(find(sportId, list));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        };
    }
}
