// Stand-in for Tencent's SuperPlayerView (com.tencent.superplayer), demo code of the LiteAV SDK that
// was never published. Here it is the app's own video view: playback, controllers and state
// listeners all come from DKVideoView.
package com.tencent.superplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.DKVideoView;

public class SuperPlayerView extends DKVideoView<AbstractPlayer> {

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
