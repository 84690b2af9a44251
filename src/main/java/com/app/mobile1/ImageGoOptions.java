/*
 * Holds one shared set of image-loading settings: a strategy that must be set before use, a
 * listener builder and an enabled flag that defaults to true.
 */
package com.app.mobile1;

public class ImageGoOptions {

    public static final ImageGoOptions INSTANCE = new ImageGoOptions();

    public ImageLoader4 strategy;

    public final ImageOptions2.Builder getListener() {
        return listener;
    }

    public ImageOptions2.Builder listener;
    public boolean enabled = true ;

    public final boolean isEnabled() {
        return enabled;
    }

    public final ImageGoOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ImageGoOptions setStrategy(ImageLoader4 strategy){
        this.strategy = strategy;
        return this;
    }

    public final ImageLoader4 getStrategy(){
        // Fails fast with a message instead of returning null when no strategy has been set.
        if(this.strategy==null){
            throw new NullPointerException("ImageStrategy can not be null,please call ImageGoEngine.setStrategy() first.");
        }
        return strategy;
    }
}
