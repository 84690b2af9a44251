/*
 * Plays the video at the "url" intent extra in a DKVideoView through a VideoManager. onPostInit
 * creates the manager, and initViews initializes it and sets it up only if it exists. onPause,
 * onResume and onDestroy pause, resume and release it, each only when the manager is not null.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.view.View;

import com.app.mobile1.ColorResIds;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.LayoutResIds;
import com.app.mobile1.VideoManager;
import com.app.mobile1.ViewIds;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;

public class TestActivity extends BaseRefreshActivity {

    public VideoManager videoManager;

    public DKVideoView videoView;


    @Override
    public void applyStatusBar() {
        // Dark status bar icons with a 0.2 alpha fallback, the screen's status bar color and a
        // fixed navigation bar color.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarBackColor())
                .navigationBarColor(ColorResIds.c3)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.wl;
    }

    @Override
    public void initViews() {
        videoView = findViewById(ViewIds.j3k);
        String videoUrl = getIntent().getStringExtra("url");
        String videoImgUrl = getIntent().getStringExtra("imgUrl");

        // The back view closes the screen the same way the back key does.
        findViewById(ViewIds.c37).setOnClickListener(this::onBackClick);

        // Setup happens only if onPostInit has already created the manager; otherwise the view
        // shows nothing.
        if(videoManager != null) {
            videoManager.init(this, videoView, true);
            videoManager.setUp(videoUrl, "", "");
        }


    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }



    private void onBackClick(View v){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        videoManager = new VideoManager();
    }

    @Override
    public void onDestroy() {
        // Releasing the player after the base teardown frees it even when the activity finishes
        // without pausing first.
        super.onDestroy();
        if(videoManager != null) {
            videoManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoManager != null) {
            videoManager.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if(videoManager != null) {
            videoManager.resume();
        }
    }
}
