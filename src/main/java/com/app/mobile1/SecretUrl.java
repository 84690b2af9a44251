package com.app.mobile1;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image URL whose query carried secret and extend: the address without the query, and the two
 * values parsed from it.
 */
public class SecretUrl extends GlideUrl {

    public final int secret;
    public final String extend;

    public SecretUrl(String url, int secret, String extend) {
        super(url);
        this.secret = secret;
        this.extend = extend;
    }
}
