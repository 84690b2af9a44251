package com.app.mobile1;

import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

/**
 * T ties acquired and released sessions to the same ExoMediaCrypto type.
 */
public interface DrmSessionManager<T extends ExoMediaCrypto> {

    boolean canAcquireSession(DrmInitData drmInitData);

    DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData);

    void releaseSession(DrmSession drmSession);
}
