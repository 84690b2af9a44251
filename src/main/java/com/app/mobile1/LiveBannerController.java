/*
 * Drives a banner carousel in a live room. The view model's banner data replaces the shared banner
 * list, a lucky-box entry is appended, the view is refreshed and a map of per-banner presenters is
 * rebuilt. A banner click either calls the lucky-box callback, makes a cached presenter current
 * for transit "2", or routes through BannerRouter. Lifecycle calls go to the current presenter, or
 * to a no-op listener when none is selected. The constructor must find the views before
 * bindViewModel attaches listeners to them, and setupBanner runs last because it may request data
 * at once.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesParam;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fennevo.mobile.kqd2.widget.CommonBannerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveBannerController implements LifecycleListener {

    /**
     * The same list instance is handed to bannerView.setData, and the observer, the lucky-box
     * methods and rebuildPresenters all change it in place.
     */
    public List<CommonBannerInfo> banners = new ArrayList<>();
    public FragmentActivity activity;


    public CommonBannerView<CommonBannerInfo> bannerView;
    public LiveActivitiesViewModel viewModel;
    public RelativeLayout container;

    public ImageView closeIcon;
    public LuckyBoxPresenter bannerCallback;

    /**
     * No-op fallback used whenever no presenter is selected, so lifecycle forwarding never needs a
     * null check.
     */
    public LifecycleListener defaultPresenter = new EmptyLifecycleListener();
    /**
     * Can be null before the first selection, so it is read through getCurrentPresenter().
     */
    public LifecycleListener currentPresenter;

    /**
     * Key: banner相关信息，Value：banner点击后的相关Presenter
     */
    public Map<String, LifecycleListener> presenterCache = new HashMap<>();

    /**
     * 活动相关数据
     */
    public LiveActivitiesParam activitiesParam;
    public LuckyBoxGroup luckyBoxGroup;

    /**
     * It is true until the first successful banner load and is passed to each
     * AnchorRegisterGiftPresenter. Only presenters created from that first load receive true,
     * because the observer clears the flag right after rebuildPresenters.
     */
    public boolean autoPlayEnabled;

    /**
     * 点击关闭按钮时所在的Tab
     */
    public boolean chatPageReady;
    public boolean anchorPageReady;

    /**
     * 当前选中的Tab
     */
    public String currentTab = "聊天";

    public LiveBannerController(FragmentActivity activity, LiveActivitiesViewModel viewModel, RelativeLayout container, LiveActivitiesParam activitiesParam, LuckyBoxPresenter callback) {
        this.activity = activity;
        bannerCallback = callback;
        bannerView = container.findViewById(IdRes3.j3m);
        closeIcon = container.findViewById(IdRes3.j3p);
        // setupBanner sets the same 3000 ms delay again.
        bannerView.setDelayTime(3000);
        this.activitiesParam = activitiesParam;
        this.container = container;
        this.viewModel = viewModel;

        autoPlayEnabled = true;
        bindViewModel();
        setupBanner();
    }

    public void setCurrentTab(String currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * Refreshes the view from the current list without rebuilding presenters.
     */
    public void updateBannerData() {
        bannerView.setData(banners);
    }

    @Override
    public void onStart() {
        getCurrentPresenter().onStart();
    }

    @Override
    public void setPaused(boolean paused) {
        getCurrentPresenter().setPaused(paused);
    }

    /**
     * Requests banners again on every call, whatever the value of visible, and forwards visible to
     * every cached presenter, not only the current one.
     */
    @Override
    public void setVisible(boolean visible) {
        if (viewModel != null) {
            viewModel.requestBanners();
        }
        if (presenterCache != null && !presenterCache.isEmpty()) {
            for (Map.Entry<String, LifecycleListener> entry : presenterCache.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    entry.getValue().setVisible(visible);
                }
            }
        }
    }

    /**
     * Appends at the end with no duplicate check, so callers remove any old lucky-box entry first.
     */
    public void addLuckyBoxBanner() {
        if (luckyBoxGroup != null) {
            CommonBannerInfo info = new CommonBannerInfo();
            info.setLuckyBoxGroup(luckyBoxGroup);
            banners.add(info);
        }
    }

    public final void bindViewModel() {
        viewModel.bannerData.observe(activity, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(Resource<List<CommonBannerInfo>> data) {
                if (data == null) {
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (bannerView == null) {
                    return;
                }
                // A success replaces the whole list. The close icon is shown only when the server
                // returned at least one banner; a lucky-box entry on its own does not show it.
                if (data.isSuccessed()) {
                    banners.clear();
                    banners.addAll(data.getData());
                    if (banners.size() > 0) {
                        closeIcon.setVisibility(View.VISIBLE);
                    }
                    addLuckyBoxBanner();
                    bannerView.setData(banners);
                    rebuildPresenters();
                    autoPlayEnabled = false;
                }
            }
        });

        // Dispatch by transit: an empty value or "0" is routed through BannerRouter, "2" selects
        // and starts the matching presenter, and any other value, such as "1", does nothing on
        // click.
        bannerView.setListener((item, index) -> {
            if (item.getLuckyBoxGroup() != null) {
                bannerCallback.onLuckyBoxBannerClick();
            } else {
                String transit = item.getTransit();
                if (!TextUtils.isEmpty(transit) && !transit.equals("0")) {
                    if (transit.equals("2")) {
                        selectPresenter(buildPresenterKey(item));
                        onStart();
                    }
                } else {
                    BannerRouter.route(activity, item);
                }
            }
        });

        // Records the tab that was active at close time, stops looping and hides the whole
        // container; the banner list is left intact.
        closeIcon.setOnClickListener(v -> {
            if ("聊天".equals(currentTab)) {
                chatPageReady = true;
            } else if ("主播".equals(currentTab)) {
                anchorPageReady = true;
            }
            bannerView.setBannerCanLoop(false);
            container.setVisibility(View.GONE);
        });
    }

    /**
     * 移除之前的lucky banner，添加新的luckBox
     */
    private void onLuckyBoxChanged(LuckyBoxGroup data) {
        // When a group is already shown, it is swapped in locally with no request. On the first
        // group, the observer's next success appends it through addLuckyBoxBanner. A null data on
        // the swap path removes the entry and adds nothing.
        if (luckyBoxGroup != null) {
            removeLuckyBoxBanner();
            luckyBoxGroup = data;
            addLuckyBoxBanner();
            updateBannerData();
        } else {
            luckyBoxGroup = data;
            viewModel.requestBanners();
        }
    }

    public void removeLuckyBoxBanner() {
        // Removes only the first entry that carries a lucky-box group.
        Iterator<CommonBannerInfo> iterator = banners.iterator();
        while (iterator.hasNext()) {
            CommonBannerInfo nextIt = iterator.next();
            if (nextIt.getLuckyBoxGroup() != null) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the current presenter is destroyed here; destroyPresenters handles the whole cache.
        getCurrentPresenter().onDestroy();
    }

    public void destroyPresenters(){
        // Destroys every cached presenter and empties the map, but leaves currentPresenter
        // pointing at whichever one was selected.
        if (presenterCache != null && !presenterCache.isEmpty()) {
            Collection<LifecycleListener> listeners = presenterCache.values();
            if (listeners != null && !listeners.isEmpty()) {
                for (LifecycleListener listener : listeners) {
                    listener.onDestroy();
                }
            }
            presenterCache.clear();
        }
    }
    public final LifecycleListener getCurrentPresenter() {
        return currentPresenter == null ? defaultPresenter : currentPresenter;
    }

    public final String buildPresenterKey(CommonBannerInfo info) {
        // A null info gives "_", and null fields are concatenated as the text "null", e.g.
        // "null_2".
        String relatedType = "", transit = "";
        if (info != null) {
            relatedType = info.getRelateType();
            transit = info.getTransit();
        }
        return relatedType + "_" + transit;
    }

    public final void rebuildPresenters() {
        // With no banners, all cached presenters are destroyed and the selection is reset, but the
        // reset only happens when the cache was non-empty.
        if (banners == null || banners.isEmpty()) {
            if (presenterCache != null && !presenterCache.isEmpty()) {
                Collection<LifecycleListener> listeners = presenterCache.values();
                if (listeners != null && !listeners.isEmpty()) {
                    for (LifecycleListener listener : listeners) {
                        listener.onDestroy();
                    }
                }
                presenterCache.clear();
                currentPresenter = defaultPresenter;
            }
            return;
        }

        // Each banner with transit "1" or "2" gets one presenter per key. A presenter already in
        // the old cache is moved across, not recreated. Other transit values, including null, get
        // none.
        Map<String, LifecycleListener> newPresenters = new HashMap<>();
        int size = banners.size();
        for (int i = 0; i < size; i++) {
            CommonBannerInfo bannerInfo = banners.get(i);
            if (bannerInfo == null) {
                continue;
            }
            String transit = bannerInfo.getTransit();
            if ("0".equals(transit)) {
                continue;
            }
            LifecycleListener newOne, oldOne;
            String presenterKey = buildPresenterKey(bannerInfo);
            if ("2".equals(transit)) {
                // A key seen earlier in this pass is skipped, so duplicate banners share the first
                // presenter.
                oldOne = newPresenters.get(presenterKey);
                if (oldOne != null) {
                    continue;
                }
                oldOne = presenterCache.get(presenterKey);
                if (oldOne == null) {
                    // Needs activitiesParam to be non-null, since its anchor id is read here.
                    newOne = new AnchorRegisterGiftPresenter(activity, activitiesParam.getAnchorId(), bannerInfo, autoPlayEnabled);
                } else {
                    // Removing the reused entry leaves only stale presenters in the old map for
                    // the cleanup pass below.
                    presenterCache.remove(presenterKey);
                    newOne = oldOne;
                }
                newPresenters.put(presenterKey, newOne);
            } else if ("1".equals(transit)) {
                oldOne = newPresenters.get(presenterKey);
                if (oldOne != null) {
                    continue;
                }
                oldOne = presenterCache.get(presenterKey);
                if (oldOne == null) {
                    newOne = new LiveActivitiesInviteController(activity, bannerInfo);
                } else {
                    presenterCache.remove(presenterKey);
                    newOne = oldOne;
                }
                newPresenters.put(presenterKey, newOne);
            }
        }
        // The leftovers are destroyed. If one of them was current, the selection falls back to the
        // no-op listener so later lifecycle calls don't reach a destroyed presenter.
        if (presenterCache != null && !presenterCache.isEmpty()) {
            Collection<LifecycleListener> listeners = presenterCache.values();
            if (listeners != null && !listeners.isEmpty()) {
                for (LifecycleListener listener : listeners) {
                    if (listener != null && !newPresenters.containsValue(listener)) {
                        if (currentPresenter != null && currentPresenter == listener) {
                            currentPresenter = defaultPresenter;
                        }
                        listener.onDestroy();
                    }
                }
            }
        }
        presenterCache = newPresenters;
    }

    public final void setupBanner() {
        bannerView.setPageTransformer(null);
        // -1 is passed for both the selected and unselected indicator resources.
        bannerView.setUnSelectRes(-1);
        bannerView.setSelectRes(-1);
        bannerView.setDelayTime(3000);
        bannerView.setCurrentType(2);
        bannerView.setLeftRightMargin(0);
        if ("聊天".equals(currentTab)) {
            viewModel.requestBanners();
        }
        // Without a callback the lucky-box listener is never registered, so no lucky-box banner
        // can appear.
        if (bannerCallback == null) {
            return;
        }
        bannerCallback.setLuckyBoxListener(this::onLuckyBoxChanged);
        bannerCallback.start();
    }

    public boolean isAnchorPageReady() {
        return anchorPageReady;
    }

    public boolean isChatPageReady() {
        return chatPageReady;
    }

    /**
     * An unknown key selects the no-op listener, so the following onStart does nothing.
     */
    public final void selectPresenter(String key) {
        LifecycleListener presenter = presenterCache.get(key);
        if (presenter == null) {
            presenter = defaultPresenter;
        }
        currentPresenter = presenter;
    }

}
