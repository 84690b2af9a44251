// Stand-in for the DKVideoPlayer fork's danmu setting interface (com.dueeeke.videoplayer, not served).
package com.dueeeke.videoplayer.controller;

public interface IDanmuSettingComponent {

    /**
     * state: 0 simple, 1 open, 2 closed.
     */
    void onDanmuStateChange(int state);

    void showSetting(boolean isMobileNet);
}
