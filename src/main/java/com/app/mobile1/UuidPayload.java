package com.app.mobile1;

import java.util.UUID;

/**
 * Plain mutable holder; callers set uuid, data and flag directly.
 */
public final class UuidPayload implements PayloadCarrier {

    public UUID uuid;
    public byte[] data;
    public boolean flag;
}
