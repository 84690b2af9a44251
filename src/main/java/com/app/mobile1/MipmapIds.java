package com.app.mobile1;

/**
 * Mipmap resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MipmapIds {
    public static final int default_avatar = R.mipmap.default_avatar;

    private MipmapIds() {
    }
}
