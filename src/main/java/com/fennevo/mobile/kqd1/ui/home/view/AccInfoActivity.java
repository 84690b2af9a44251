/*
 * Video playback screen: it attaches a standard controller with an anchor component to a
 * DanmukuVideoView and starts a fixed URL as soon as the views are set up. Playback is tied to the
 * activity lifecycle, and the back icon closes the screen. initData, bindEvents and onViewClick
 * are empty.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.os.Handler;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ComponentBuilder;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.ViewIds5;

public class AccInfoActivity extends BaseRefreshActivity {
    public DanmukuVideoView videoView;
    public String videoUrl = "https://video.media.example/static/avatar/1523aedd6565a3921310bc546ca8f338.mp4";
    public String coverImageUrl = "http://static.media.example/static/avatar/5d74ab06a21d7dfcee518865f4e2e9be.jpg";

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_acc_info;
    }

    @Override
    public void initData() {

    }

    public Handler handler = new Handler();

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        // The back icon only calls finish(); the system back button goes through onBackPressed
        // instead.
        findViewById(ViewIds5.iv_back).setOnClickListener(v -> {
            onCloseClicked(v);
        });
        videoView = (DanmukuVideoView) findViewById(ViewIds5.danmuku_player);
        // The controller gets its extra component and is attached before setUrl and start, so
        // playback begins under it.
        BaseVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(ComponentBuilder.anchorComponent(this));
        videoView.setVideoController(controller);

        videoView.setUrl("https://video.media.example/static/avatar/1d5dcf0c6b5e7104f978b5f21af1dc9e.mp4");
        videoView.start();


    }

    @Override
    public void applyStatusBar() {
        // Dark status bar text at 0.2 alpha over the base class's status bar colour, with the
        // navigation bar set from a colour resource.
        StatusBarStyler.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarBackColor())
                .navigationBarColor(ColorRes2.nav_bar_color)
                .init();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onCloseClicked(View v) {
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused here, resumed in onResume and released in onDestroy.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because videoView is only assigned in initViews.
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }
}
