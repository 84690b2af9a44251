// Stand-in for the DKVideoPlayer fork's danmu interface (com.dueeeke.videoplayer, not served);
// DanmukuVideoView implements it.
package com.dueeeke.videoplayer.controller;

public interface IDanmuController {

    void showDanmu();

    void hideDanmu();

    /**
     * 0 means no limit.
     */
    void setDanmuMaxLines(int maxLines);
}
