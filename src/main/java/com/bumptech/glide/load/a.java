/*
 * Finds an image's orientation or type by asking a list of header parsers in turn and returning
 * the first answer that is not unknown. For each question, three entry points wrap a
 * file-descriptor rewinder, an InputStream or a ByteBuffer in a reader callback, and d or h runs
 * the ordered search over the parsers. Stream variants mark the stream once and reset it after
 * every parser, so each parser reads from the same start. Descriptor variants open a fresh
 * buffered stream per parser and rewind the descriptor afterwards. A null stream or buffer yields
 * the unknown value without consulting any parser.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
import static com.bumptech.glide.load.ImageHeaderParser.UNKNOWN_ORIENTATION;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Utility methods for interacting with {@link ImageHeaderParser}s. */
public final class a {

    /** Callback used to retrieve the orientation from an image header parser. */
    public interface OrientationReader {
        /**
         * Returning UNKNOWN_ORIENTATION tells d to try the next parser instead of stopping.
         */
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /** Callback used to retrieve the type from an image header parser. */
    public interface TypeReader {
        /**
         * Returning UNKNOWN tells h to try the next parser instead of stopping.
         */
        ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets its own FileInputStream on the freshly rewound descriptor, wrapped in a
     * pool-backed buffer, so parsers never share a read position.
     */
    @SuppressWarnings("deprecation")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static int a(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder descriptorRewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return d(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(
                                                    descriptorRewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            // Close failures are swallowed so they cannot replace the parser's
                            // result or its own exception.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }

                            // Rewinds again after reading so the descriptor is back at its start
                            // for the next parser or the caller.
                            descriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static int b(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable InputStream is,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream short-circuits to unknown and no parser is called.
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Parsers are run one after another on the same stream, so mark/reset is required; streams
        // without mark support are wrapped in a buffered stream that provides it.
        final InputStream finalIs =
                is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);

        // 5 MB
        finalIs.mark(5242880);
        // The mark set just above has a read limit of 5242880 bytes, and by InputStream's contract
        // reset may fail if a parser reads further than that.
        return d(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Resetting in finally returns the stream to the mark even when a
                            // parser throws, so the next parser and the caller see the header from
                            // the start.
                            finalIs.reset();
                        }
                    }
                });
    }

    public static int c(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable ByteBuffer byteBuffer,
            final @NonNull ArrayPool byteArrayPool)
            throws IOException {
        // A null buffer short-circuits to unknown and no parser is called.
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        return d(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        return parser.getOrientation(byteBuffer, byteArrayPool);
                    }
                });
    }

    /**
     * Walks the list by index and returns the first orientation that is not UNKNOWN_ORIENTATION;
     * an empty list gives unknown, and an exception from the callback ends the search. Example: if
     * P1 answers unknown and P2 answers 6, the result is 6 and P3 is never asked.
     */
    public static int d(
            @NonNull List<ImageHeaderParser> parsers, OrientationReader callback)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = callback.getOrientation(parser);
            if (orientation != UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }

        return UNKNOWN_ORIENTATION;
    }

    /**
     * Same per-parser fresh-stream and rewind handling as a, but asks each parser for the image
     * type.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    public static ImageType e(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder descriptorRewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return h(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(
                                                    descriptorRewinder.rewindAndGet().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }

                            // Leaves the descriptor rewound for the next parser or the caller.
                            descriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * The type counterpart of b: the same mark, reset and null handling, with UNKNOWN as the
     * fallback.
     */
    @NonNull
    public static ImageType f(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable InputStream is,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return UNKNOWN;
        }

        final InputStream finalIs =
                is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);

        // 5 MB
        finalIs.mark(5242880);
        return h(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            // Reset in finally keeps the stream at the mark for the next parser,
                            // even on failure.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * The type counterpart of c; it needs no pool because the buffer goes straight to the parser.
     */
    @NonNull
    public static ImageType g(
            @NonNull List<ImageHeaderParser> parsers, final @Nullable ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return UNKNOWN;
        }

        return h(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        return parser.getType(byteBuffer);
                    }
                });
    }

    /**
     * Same first-non-UNKNOWN search as d, over image types: an empty list or all-unknown answers
     * give UNKNOWN, and any exception propagates.
     */
    @NonNull
    public static ImageType h(
            @NonNull List<ImageHeaderParser> parsers, TypeReader callback)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            com.bumptech.glide.load.ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != UNKNOWN) {
                return type;
            }
        }

        return UNKNOWN;
    }
}
