/*
 * Holds login-gift state for a screen. loadLoginGifts fetches the gift list from the current
 * banner's link and posts it to giftsLiveData, while loadBanner posts the reply of a reward
 * request to messageLiveData. Both results carry a tag so observers can tell requests apart. The
 * two preload helpers ask Glide to cache each gift's opening image as a bitmap and skip names
 * ending in svga or svg.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.itemdata.LoginGift;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class LoginGiftViewModel extends BaseViewModel {

    public LiveApiRepository repository;
    public MutableLiveData<Resource<List<LoginGift>>> giftsLiveData;
    public MutableLiveData<Resource<String>> messageLiveData;
    public CommonBannerInfo banner;

    public LoginGiftViewModel(@NonNull Application application) {
        super(application);
        repository = new LiveApiRepository();
        giftsLiveData = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        banner = new CommonBannerInfo();
    }

    /**
     * Reports whether any gift has status 0 and preloads each visited gift's image along the way.
     * It stops at the first status-0 gift, so the gifts after it are neither checked nor
     * preloaded; with statuses 1, 0, 1 it preloads the first two images and returns true.
     */
    public boolean hasOpenImageGift(List<LoginGift> loginGifts) {
        if(loginGifts == null || loginGifts.isEmpty()) return false;
        for(LoginGift gift : loginGifts) {
            try {
                String giftImg = gift.getAppOpenImg();
                // The endsWith("svg") test also matches names ending in .svg, so those are skipped
                // as well.
                if(!TextUtils.isEmpty(giftImg) && !giftImg.endsWith(".svga") && !giftImg.endsWith("svg")) {
                    Application application = getApplication();
                    if (application != null)
                        Glide.with(application).asBitmap().load(giftImg).preload();
                }
            } catch (Exception e) {
                // A failed preload is printed and the loop goes on; the status check below still
                // runs for that gift.
                e.printStackTrace();
            }
            if(gift.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasOpenImageGift, this goes through the whole list and preloads only the gifts with
     * status 0.
     */
    public void preloadOpenImages(List<LoginGift> loginGifts) {
        if(loginGifts == null || loginGifts.isEmpty()) return;
        for(LoginGift gift : loginGifts) {
            try {
                String giftImg = gift.getAppOpenImg();
                if(gift.getStatus() == 0 && !TextUtils.isEmpty(giftImg) && !giftImg.endsWith(".svga") && !giftImg.endsWith("svg")) {
                    Application application = getApplication();
                    if (application != null)
                        Glide.with(application).asBitmap().load(giftImg).preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * loadLoginGifts requests this banner's link, so the banner must be set before that call;
     * until then a freshly made CommonBannerInfo is used.
     */
    public void setBanner(CommonBannerInfo banner) {
        this.banner = banner;
    }

    /**
     * Sends the request through receiveReward and tags both success and failure with pid; a
     * failure with an empty message gets a fixed network-error text.
     */
    public void loadBanner(String id, String pid) {
        repository.receiveReward(id, pid, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                Resource<String> response = new Resource<>();
                response.setData(data);
                response.setTag(pid);
                messageLiveData.setValue(response);
            }

            @Override
            public void onFailed(int status, String message) {
                Resource<String> response = new Resource<>();
                response.setTag(pid);
                response.setError(status, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                messageLiveData.setValue(response);
            }
        });
    }

    public void loadLoginGifts(LoadOptions options) {
        repository.fetchLoginGifts(banner.getLink(), new ResultCallback5<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> data) {
                // A null or empty list becomes a failure with status -1 and an empty message, so
                // observers receive data only when there is at least one gift.
                if(data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }
                Resource<List<LoginGift>> response = new Resource<>();
                response.setData(data);
                response.setTag(options);
                giftsLiveData.setValue(response);
            }

            @Override
            public void onFailed(int status, String message) {
                Resource<List<LoginGift>> response = new Resource<>();
                response.setError(status, message);
                response.setTag(options);
                giftsLiveData.setValue(response);
            }
        });
    }

    public boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * Tag carried back unchanged with the result. The caller sets enabled, and cached starts
     * false.
     */
    public static class LoadOptions {
        public boolean cached;
        public boolean enabled;

        public LoadOptions(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
