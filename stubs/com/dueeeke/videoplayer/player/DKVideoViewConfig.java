// Stand-in for the DKVideoPlayer fork's global player settings (com.dueeeke.videoplayer, not served).
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

public class DKVideoViewConfig {

    public final boolean mIsEnableLog;
    public final boolean mPlayOnMobileNetwork;
    public final PlayerFactory mPlayerFactory;

    private DKVideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        mPlayOnMobileNetwork = builder.mPlayOnMobileNetwork;
        mPlayerFactory = builder.mPlayerFactory == null ? IjkPlayerFactory.create() : builder.mPlayerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private boolean mPlayOnMobileNetwork;
        private PlayerFactory mPlayerFactory;

        public Builder setLogEnabled(boolean enabled) {
            mIsEnableLog = enabled;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            mPlayOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public DKVideoViewConfig build() {
            return new DKVideoViewConfig(this);
        }
    }
}
