/*
 * Decodes camera preview frames on a looper thread and reports the outcome back to the capture
 * fragment's handler. A decode message carries the frame bytes with width and height in arg1 and
 * arg2. The frame is rotated a quarter turn, wrapped in a luminance source and binarized image,
 * and passed to the multi-format reader. A success message carries the Result plus a cropped
 * bitmap, while a failure carries nothing.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;

public final class DecodeHandler extends Handler {
    public static final String TAG = DecodeHandler.class.getSimpleName();
    public final MultiFormatDecoder reader = new MultiFormatDecoder();
    public final CaptureFragment captureActivity;

    public DecodeHandler(CaptureFragment activity, Hashtable<DecodeHintType, Object> hints) {
        reader.setHints(hints);
        captureActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == ViewIdResources.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == ViewIdResources.quit) {
            // Stops the looper of the thread that is running this handler, so no further frames
            // are decoded.
            Looper.myLooper().quit();
        }
    }

    public final void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;

       // Only the first width*height bytes (the luminance plane) are copied, turning the frame
       // clockwise: source pixel (x, y) becomes row x, column height-1-y. With width 4 and height
       // 3, pixel (0,0) lands at index 2.
       byte[] rotatedData = new byte[data.length];
	   for (int y = 0; y < height; y++) {
	       for (int x = 0; x < width; x++)
	           rotatedData[x * height + height - y - 1] = data[x + y * width];
	   }
	   // After the turn the image is height pixels wide and width pixels tall, so the two sizes
	   // are swapped before building the source.
	   int tmp = width; 
	   width = height;
	   height = tmp;
		
        CroppedYuvLuminanceSource source = LuminanceSourceFactory.getInstance().createSource(rotatedData, width, height);
        BinaryImage bitmap = new BinaryImage(new Binarizer(source));
        try {
            // A ReaderException simply leaves rawResult null, which is reported as decode_failed
            // below.
            rawResult = reader.decodeWithDefaults(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            // Runs whether or not decoding succeeded, so the reader holds no state from this frame
            // when the next one arrives.
            reader.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
            Message message = Message.obtain(captureActivity.getHandler(), ViewIdResources.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // The bitmap is rendered from the same cropped source that was decoded and travels
            // under the "barcode_bitmap" key next to the Result in obj.
            bundle.putParcelable("barcode_bitmap", source.renderCroppedBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(captureActivity.getHandler(), ViewIdResources.decode_failed);
            message.sendToTarget();
        }
    }
    
}
