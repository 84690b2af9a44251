// Stand-in for Tencent's SuperPlayerGlobalConfig (com.tencent.superplayer), demo code of the LiteAV
// SDK that was never published: the process-wide player settings.
package com.tencent.superplayer;

public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    /**
     * 0 fills the view, 1 fits the video inside it.
     */
    public int renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
