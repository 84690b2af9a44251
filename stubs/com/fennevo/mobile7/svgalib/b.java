// Stand-in for the SVGA parser (svgalib), which no registry serves: every parse reports an error.
package com.fennevo.mobile7.svgalib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.mobile1.SvgaSource;

import java.net.URL;

/**
 * Stand-in for the SVGA parser (b.d.b() is the shared one). No SVGA renderer is on this
 * machine, so every asset or URL load reports onError on the main thread.
 */
public class b {

    public static final a d = new a();
    private static final b shared = new b();

    public Context context;

    public static class a {
        public b b() {
            return shared;
        }
    }

    public interface c {
        void a(SvgaSource source);

        void onError();
    }

    public void v(Context context) {
        this.context = context;
    }

    public void n(String assetName, c callback) {
        fail(callback);
    }

    public void s(URL url, c callback) {
        fail(callback);
    }

    private void fail(c callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
