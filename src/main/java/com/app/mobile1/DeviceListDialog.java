package com.app.mobile1;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.cybergarage.upnp.Device;

/**
 * Bottom-aligned, full-width dialog that lists DLNA devices from DlnaManager and starts playback
 * of searchTarget on the tapped device.
 */
public class DeviceListDialog extends BaseDialogFragment2 {
    public RecyclerView deviceList;
    public FriendListAdapter adapter;
    public List<FriendItem> devices = new ArrayList<>();
    public ConstraintLayout contentLayout;
    public LinearLayout emptyLayout;
    public ImageView switchButton;
    public ImageView closeButton;
    public ImageView searchButton;
    public LinearLayout progressLayout;
    public ImageView refreshIcon;
    public TextView statusText;
    public String searchTarget;
    public String searchType;
    public boolean searching;
    public Handler handler = new Handler();
    public SearchTimeoutTask timeoutTask;
    public DeviceRefreshTask refreshTask;
    /**
     * Mirrors connection state changes into the list. Items with a null device never match, and
     * UDNs are compared case-insensitively.
     */
    public CastDeviceListener connectListener = new CastDeviceListener() {

        @Override
        public void onConnectStateChanged(Device device, int state) {
            if (device == null) {
                return;
            }
            if (devices == null) {
                return;
            }

            Iterator iterator = devices.iterator();

            // Only the first item matching the device is updated
            FriendItem info;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                info = (FriendItem) iterator.next();
            } while (info.getDevice() == null || !info.getDevice().getUDN().equalsIgnoreCase(device.getUDN()));

            info.setState(state);
            updateList();
        }
    };

    /**
     * The tasks hold only weak references, so a pending postDelayed does not keep a dismissed
     * dialog alive. Each task checks for null before use.
     */
    public DeviceListDialog() {
        this.timeoutTask = new SearchTimeoutTask(new WeakReference(this));
        this.refreshTask = new DeviceRefreshTask(new WeakReference(this));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.sv;
    }

    @Override
    public void configureDialog() {
        super.configureDialog();
        // Neither an outside tap nor back cancels the dialog; closing goes through the root click
        // handler.
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
    }

    @Override
    public void initData() {
        this.contentLayout = (ConstraintLayout) this.findView(ViewIds3.qs);
        this.switchButton = (ImageView) this.contentLayout.findViewById(ViewIds3.q0);
        this.searchButton = (ImageView) this.contentLayout.findViewById(ViewIds3.qe);
        this.deviceList = (RecyclerView) this.contentLayout.findViewById(ViewIds3.qh);
        this.statusText = (TextView) this.contentLayout.findViewById(ViewIds3.qq);
        this.refreshIcon = (ImageView) this.contentLayout.findViewById(ViewIds3.q1);
        this.progressLayout = (LinearLayout) this.contentLayout.findViewById(ViewIds3.qi);
        this.emptyLayout = (LinearLayout) this.findView(ViewIds3.q8);
        this.closeButton = (ImageView) this.emptyLayout.findViewById(ViewIds3.q4);
        this.setDimEnabled(false);
        View statusBarHeight = this.findView(ViewIds3.g6);
        // -1 is MATCH_PARENT on both sides. The top margin is the status bar height less 2 px.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()) - 2, 0, 0);
        statusBarHeight.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        this.setBottomAligned(true);
        this.setFullWidth(true);
        this.setupAdapter();
        this.devices.clear();
        Iterator deviceIterator = DlnaManager.getInstance().getDevices().iterator();

        while (deviceIterator.hasNext()) {
            Device device = (Device) deviceIterator.next();
            FriendItem item = new FriendItem(device);
            Device currentDevice = DlnaManager.getInstance().getCurrentDevice();
            // The current device gets state 2 only when it is playing and isPlayingUrl(searchType)
            // holds; otherwise it gets 0.
            if (currentDevice != null && device.getUDN().equalsIgnoreCase(currentDevice.getUDN())) {
                boolean isConnected = DlnaManager.getInstance().isPlaying();
                boolean isSame = DlnaManager.getInstance().isPlayingUrl(this.searchType);
                Logger3.log("0xDLNA/Dialog", "isConnected=" + isConnected + "/isSame=" + isSame);
                item.setState(isConnected && isSame ? 2 : 0);
            }

            this.devices.add(item);
        }

        // updateList makes the list visible, so showNoResultState must run after it to hide an
        // empty list again.
        this.updateList();
        if (!this.devices.isEmpty()) {
            this.showDeviceList();
        } else {
            this.showNoResultState();
        }

        // Without a network only a toast is shown; the list is still built and the listener still
        // registered.
        if (!NetworkUtils.isConnected(this.getActivity())) {
            ToastUtils.show(ResIds.o3);
        }

        CastManager.getInstance().addOnConnectListener(this.connectListener);
    }

    @Override
    public void initListener() {
        this.getRootView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is VISIBLE. A tap on the root while the empty layout shows returns to the
                // content; otherwise the tap closes the dialog.
                if (DeviceListDialog.this.emptyLayout.getVisibility() == View.VISIBLE) {
                    DeviceListDialog.this.showContentLayout();
                } else {
                    DeviceListDialog.this.dismiss();
                }
            }
        });
        this.closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceListDialog.this.showContentLayout();
            }
        });
        this.switchButton.setOnClickListener(this::onBackClick);
        this.searchButton.setOnClickListener(this::onSearchClick);
        DlnaManager.getInstance().setOnSearchListener(new DlnaManager.SearchListener() {

            @Override
            public void onSearchChanged() {

                if (getContext() == null) {
                    return;
                }

                if (devices == null) {
                    return;
                }

                if (searchButton == null) {
                    return;
                }

                // Each search change posts a refresh one second later. Several changes within that
                // second queue several refreshes.
                handler.postDelayed(refreshTask, 1000L);
            }
        });
        // With no known devices a search starts at once, through the same click path and its
        // searching guard.
        if (this.devices == null || this.devices.isEmpty()) {
            this.searchButton.performClick();
        }
    }

    public final void setupAdapter() {
        this.adapter = new FriendListAdapter(LayoutIds5.s5, this.devices);
        this.deviceList.setAdapter(this.adapter);
        this.deviceList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            public long lastClickTime;

            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (devices == null || position < 0 || position >= devices.size()
                        || devices.get(position) == null
                        || devices.get(position).getDevice() == null) {
                    ToastUtils.show(ResIds.om);
                    return;
                }

                long currentTime = System.currentTimeMillis();
                // Taps within 1500 ms of the last accepted tap are ignored. The time is kept per
                // listener, so it resets whenever setupAdapter runs again.
                if (currentTime - this.lastClickTime < 1500L) {
                    return;
                }

                this.lastClickTime = currentTime;
                FriendItem selected = devices.get(position);
                boolean isAnyConnected = false;
                Iterator device = devices.iterator();

                // While any item is in state 1, no new selection starts. That state changes only
                // through the cast listener or a list rebuild.
                while (device.hasNext()) {
                    FriendItem item = (FriendItem) device.next();
                    if (item != null && item.getState() == 1) {
                        isAnyConnected = true;
                    }
                }

                if (isAnyConnected) {
                    return;
                }

                // Every item is reset to 0 before the selected one is set to 1, so after a tap at
                // most one item holds state 1.
                Iterator resetIterator = devices.iterator();

                while (resetIterator.hasNext()) {
                    FriendItem item = (FriendItem) resetIterator.next();
                    if (item != null) {
                        item.setState(0);
                    }
                }

                selected.setState(1);
                updateList();
                DlnaManager.getInstance().play(selected.getDevice(), searchTarget, searchType);
            }
        });
    }

    /**
     * 开始搜索设备
     */
    public final void startSearch() {
        DlnaManager.getInstance().startService(this.getActivity());
    }

    /**
     * 显示设备列表
     */
    public final void showDeviceList() {
        if (this.progressLayout != null && this.refreshIcon != null && this.searchButton != null && this.deviceList != null) {
            this.refreshIcon.clearAnimation();
            // 8 is GONE, 0 is VISIBLE and 4 is INVISIBLE; these setters take raw View constants.
            this.progressLayout.setVisibility(View.GONE);
            this.searchButton.clearAnimation();
            this.deviceList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示空白布局
     */
    public final void showEmptyLayout() {
        this.contentLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容布局;
     */
    public final void showContentLayout() {
        this.emptyLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.VISIBLE);
    }

    public final void showNoResultState() {
        // Does nothing unless every view is bound. Otherwise it shows the progress row with the
        // spinner hidden and the no-result text, and hides the list while keeping its space.
        if (this.progressLayout != null && this.refreshIcon != null && this.statusText != null && this.searchButton != null && this.deviceList != null) {
            this.refreshIcon.clearAnimation();
            this.progressLayout.setVisibility(View.VISIBLE);
            this.refreshIcon.setVisibility(View.GONE);
            this.statusText.setText(ResIds.p4);
            this.searchButton.clearAnimation();
            this.deviceList.setVisibility(View.INVISIBLE);
        }
    }

    public final void showSearching() {
        if (this.progressLayout != null && this.refreshIcon != null && this.statusText != null && this.searchButton != null && this.deviceList != null) {
            this.progressLayout.setVisibility(View.VISIBLE);
            this.refreshIcon.setVisibility(View.VISIBLE);
            this.refreshIcon.startAnimation(this.createRotateAnimation());
            this.statusText.setText(this.getString(ResIds.pq));
            this.deviceList.setVisibility(View.INVISIBLE);
            this.searchButton.startAnimation(this.createRotateAnimation());
        }
    }

    /**
     * 创建旋转动画
     */
    public final RotateAnimation createRotateAnimation() {
        // Mode 1 is RELATIVE_TO_SELF, so the view spins about its own centre. One turn takes 500
        // ms and repeats indefinitely.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    /**
     * 刷新列表
     */
    public final void updateList() {
        // Shows the list even when it is empty; callers that want it hidden must change visibility
        // afterwards.
        if (this.deviceList != null) {
            this.deviceList.setVisibility(View.VISIBLE);
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Call before the dialog is shown, since initView reads searchType and item clicks read both
     * values. Returns this for chaining.
     */
    public DeviceListDialog setSearchParams(String searchTarget, String searchType) {
        this.searchTarget = searchTarget;
        this.searchType = searchType;
        return this;
    }

    public static class SearchTimeoutTask implements Runnable {
        public WeakReference<DeviceListDialog> dialogRef;

        public SearchTimeoutTask(WeakReference<DeviceListDialog> dialogRef) {
            this.dialogRef = dialogRef;
        }

        @Override
        public void run() {
            if (dialogRef.get() == null) {
                return;
            }

            // searching is cleared even when the dialog has lost its context, so the search button
            // works again.
            dialogRef.get().searching = false;
            if (dialogRef.get().getContext() == null) {
                return;
            }

            if (dialogRef.get().devices == null || dialogRef.get().devices.isEmpty()) {
                dialogRef.get().showNoResultState();
            } else {
                dialogRef.get().showDeviceList();
            }
        }
    }

    public static class DeviceRefreshTask implements Runnable {
        public WeakReference<DeviceListDialog> dialogRef;

        public DeviceRefreshTask(WeakReference<DeviceListDialog> dialogRef) {
            this.dialogRef = dialogRef;
        }

        @Override
        public void run() {
            if (dialogRef.get() == null) {
                return;
            }

            // Rebuilds the list from the manager's devices with fresh items, so states set earlier
            // are not carried over. An empty result leaves the current view as it is.
            dialogRef.get().searchButton.clearAnimation();
            dialogRef.get().devices.clear();
            Iterator deviceIterator = DlnaManager.getInstance().getDevices().iterator();

            while (deviceIterator.hasNext()) {
                Device device = (Device) deviceIterator.next();
                dialogRef.get().devices.add(new FriendItem(device));
            }

            dialogRef.get().updateList();
            if (!dialogRef.get().devices.isEmpty()) {
                dialogRef.get().showDeviceList();
            }

        }
    }

    private void onBackClick(View view) {
        this.showEmptyLayout();
    }

    private void onSearchClick(View view) {
        // searching blocks a second search until the timeout task clears it 3 s later.
        if (!this.searching) {
            this.searching = true;
            this.deviceList.setVisibility(View.INVISIBLE);
            this.showSearching();
            this.searchButton.startAnimation(this.createRotateAnimation());
            this.startSearch();
            this.handler.postDelayed(this.timeoutTask, 3000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the DLNA service with the activity when the dialog is destroyed.
        DlnaManager.getInstance().stopService(this.getActivity());
    }
}
