// Replacement for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native decoder
// can't load on a JVM: the platform decoder gives the first frame, which is shown still.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.app.mobile1.DrawCallback;
import com.app.mobile1.IndexListener;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GifDrawable extends BitmapDrawable {

    /**
     * Listeners told the number of each finished loop.
     */
    public final Collection<IndexListener> h = new ConcurrentLinkedQueue<>();
    public int loopCount;
    public DrawCallback drawCallback;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decoded(BitmapFactory.decodeResource(res, id)));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        super(Resources.getSystem(), decoded(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
    }

    private static Bitmap decoded(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("not a decodable image");
        }
        return bitmap;
    }

    /**
     * Restarts from the first frame, the only one shown.
     */
    public void reset() {
        invalidateSelf();
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setDrawCallback(DrawCallback drawCallback) {
        this.drawCallback = drawCallback;
        if (drawCallback != null) {
            drawCallback.updateBounds(getBounds());
        }
        invalidateSelf();
    }

    public long getByteCount() {
        return getBitmap().getByteCount();
    }

    public void stop() {
    }

    public void recycle() {
        getBitmap().recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawCallback != null) {
            drawCallback.drawBitmap(canvas, getPaint(), getBitmap());
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (drawCallback != null) {
            drawCallback.updateBounds(bounds);
        }
    }
}
