/*
 * Holds a UUID, a byte array and a flag as an ExoMediaCrypto.
 */
package com.app.mobile1;

import java.util.UUID;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

public final class UuidPayload implements ExoMediaCrypto {

    public UUID uuid;
    public byte[] data;
    public boolean flag;
}
