package com.app.mobile1;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream / file I/O utilities.
 */
public class IoUtils {

    /**
     * Close one or more {@link Closeable} objects, silently swallowing any
     * {@link IOException} thrown during close.
     */
    public static void closeQuietly(Closeable... closeables) {
        // A null or empty argument does nothing; null entries are skipped.
        if (closeables == null || closeables.length == 0) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // intentionally ignored
                }
            }
        }
    }

    /**
     * Write the contents of {@code in} into the given {@link File}, optionally
     * appending to an existing file.
     *
     * @return {@code true} if the write succeeded.
     */
    public static boolean writeStreamToFile(InputStream in, File outputFile, boolean append) throws IOException {
        // A null file returns false without closing in, so the caller still owns it.
        if (outputFile == null) return false;

        File parent = outputFile.getParentFile();
        // Fails only when a missing parent directory cannot be created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile, append);
            return copyStream(in, fos);
        } finally {
            // Closes in even when the output file cannot be opened. copyStream already closes both
            // streams on its own paths.
            closeQuietly(in, fos);
        }
    }

    /**
     * Write the contents of {@code in} to the file located at {@code outputPath}.
     *
     * @return {@code true} if the write succeeded.
     */
    public static boolean writeStreamToPath(InputStream in, String outputPath, boolean append) throws IOException {
        // A null or empty path returns false and leaves in open.
        if (TextUtils.isEmpty(outputPath)) return false;
        return writeStreamToFile(in, new File(outputPath), append);
    }

    /**
     * Copy bytes from the input stream to the output stream.
     * Both streams are closed after the copy completes.
     */
    public static boolean copyStream(InputStream in, OutputStream out) throws IOException {
        // A null stream returns false and closes neither stream.
        if (in == null || out == null) return false;

        try {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = in.read(buffer, 0, 8192)) != -1) {
                // Only bytesRead bytes are written, because the last read usually fills just part
                // of the buffer. An IOException still propagates after both streams are closed.
                out.write(buffer, 0, bytesRead);
            }
            return true;
        } finally {
            closeQuietly(in, out);
        }
    }
}
