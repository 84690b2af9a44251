package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.RegisterMoneyActivities;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.baselib.data.live.data.entity.Notification;
import com.fennevo.mobile.baselib.data.live.data.entity.NotificationCount;
import com.fennevo.mobile.baselib.data.live.data.entity.NotificationEntity;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * The live tab: its anchor groups, popular search texts, channel and top banners, the register
 * money activity, and the bell with its unread notices.
 */
public class LiveViewModel extends BaseViewModel {
    /** Banner positions of the live tab's channel row and of its top banner. */
    public static final String CHANNEL_POSITION = "9";
    public static final String TOP_BANNER_POSITION = "10";

    public LiveApiRepository liveRepository = new LiveApiRepository();
    public StatefulLiveData<List<AnchorGroup>> anchorGroupsData = new StatefulLiveData<>();
    public StatefulLiveData<List<LiveSearchPopular>> popularData = new StatefulLiveData<>();
    public StatefulLiveData<RegisterMoneyActivities> registerActivitiesData = new StatefulLiveData<>();
    public StatefulLiveData<List<CommonBannerInfo>> channelData = new StatefulLiveData<>();
    public StatefulLiveData<List<CommonBannerInfo>> topBannerData = new StatefulLiveData<>();
    /** The unread notice count; a count of 0 is posted as a status, which hides the bell. */
    public StatefulLiveData<Integer> bannerGifData = new StatefulLiveData<>();
    public StatefulLiveData<List<Notification>> noticesData = new StatefulLiveData<>();

    public LiveViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchAnchorGroups() {
        liveRepository.fetchAnchorGroups(deliverTo(anchorGroupsData));
    }

    public void fetchPopular() {
        liveRepository.fetchPopularSearches(deliverTo(popularData));
    }

    public void refreshPopular() {
        fetchPopular();
    }

    /**
     * On, the register money activity is fetched; off, a status is posted, which hides its entry.
     */
    public void setRegisterActivitiesEnabled(boolean enabled) {
        if (enabled) {
            liveRepository.fetchRegisterActivities(deliverTo(registerActivitiesData));
        } else {
            registerActivitiesData.setStatus(0, "");
        }
    }

    public void fetchBanners() {
        liveRepository.fetchBanners(CHANNEL_POSITION, deliverTo(channelData));
        fetchUnreadCount();
    }

    public void fetchRiskInfo() {
        liveRepository.fetchBanners(TOP_BANNER_POSITION, deliverTo(topBannerData));
    }

    public void fetchUnreadCount() {
        liveRepository.fetchUnreadCount(new ResultCallback5<NotificationCount>(this) {
            @Override
            public void onSuccess(NotificationCount data) {
                if (data != null && data.getCount() > 0) {
                    bannerGifData.setItem(data.getCount());
                } else {
                    bannerGifData.setStatus(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                bannerGifData.setStatus(code, msg);
            }
        });
    }

    /** The bell opens the notices. */
    public void handleBannerGifClick() {
        liveRepository.fetchNotifications(new ResultCallback5<NotificationEntity>(this) {
            @Override
            public void onSuccess(NotificationEntity data) {
                noticesData.setItem(data == null ? null : data.getList());
            }

            @Override
            public void onFailed(int code, String msg) {
                noticesData.setStatus(code, msg);
            }
        });
    }

    public void markNoticesRead(List<String> ids) {
        liveRepository.markAllNotificationsRead(ids, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                fetchUnreadCount();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
