// Stand-in for the SVGA parser (svgalib), which no registry serves: every parse reports an error.
package com.fennevo.mobile7.svgalib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.mobile1.SvgaSource;

import java.net.URL;

/**
 * Stand-in for the SVGA parser (SVGAParser.Companion.shareParser() is the shared one). No SVGA
 * renderer is on this machine, so every asset or URL load reports onError on the main thread.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();
    private static final SVGAParser shared = new SVGAParser();

    public Context context;

    public static class Companion {
        public SVGAParser shareParser() {
            return shared;
        }
    }

    public interface ParseCompletion {
        void onComplete(SvgaSource source);

        void onError();
    }

    public void init(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String assetName, ParseCompletion callback) {
        fail(callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        fail(callback);
    }

    private void fail(ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
