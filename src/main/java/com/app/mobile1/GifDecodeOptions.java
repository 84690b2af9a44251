/*
 * Holds two GIF decoding option keys, the decode format and whether animation is disabled, each
 * made with GlideOptionKey.memory from a fixed key string and a default value.
 */
package com.app.mobile1;

public final class GifDecodeOptions {
    
    /** GIF 解码格式选项，默认 DEFAULT。 */
    public static final GlideOptionKey<DecodeFormat> DECODE_FORMAT =
            GlideOptionKey.memory("com.bumptech.glide.load.resource.gif" + ".GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    
    /** 是否禁用 GIF 动画，默认 false。 */
    public static final GlideOptionKey<Boolean> DISABLE_ANIMATION =
            GlideOptionKey.memory("com.bumptech.glide.load.resource.gif"
                    + ".GifOptions" + ".DisableAnimation", false);
}
