/*
 * Reads bytes behind a content URI for the ExoPlayer data source API. open resolves the URI to an
 * asset file descriptor, skips a FileInputStream to the requested position and works out how many
 * bytes remain. read serves bytes until that count is used up, and close releases the stream and
 * the descriptor. bytesRemaining is -1 when the length can't be known, and reads then run until
 * the stream ends. close reports the end of the transfer only if open got as far as starting it.
 */
package com.app.mobile1;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A data source for reading data from a content URI.
 */
public final class ContentDataSource extends BaseDataSource {

    /**
     * Thrown when IOException is encountered when reading from a content URI.
     */
    public static class ContentDataSourceException extends IOException {

        public ContentDataSourceException(IOException cause) {
            super(cause);
        }

    }

    public final ContentResolver contentResolver;

    @Nullable
    public Uri uri;
    @Nullable
    public AssetFileDescriptor assetFileDescriptor;
    @Nullable
    public FileInputStream fileInputStream;

    /**
     * Counts the bytes left to serve, or holds -1 when the length is unknown.
     */
    public long bytesRemaining;
    /**
     * Set only after open succeeds, so close calls transferEnded only to pair with a matching
     * transferStarted.
     */
    public boolean opened;

    public ContentDataSource(Context context) {
        super(/* isNetwork= */ false);
        contentResolver = context.getContentResolver();
    }

    @Override
    public long open(DataSpec dataSpec) throws ContentDataSourceException {
        try {
            uri = dataSpec.uri;
            // transferInitializing comes before opening, and transferStarted only after every step
            // has succeeded.
            transferInitializing(dataSpec);

            assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            if (assetFileDescriptor == null) {
                throw new FileNotFoundException("Could not open file descriptor for: " + uri);
            }

            fileInputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());

            // The stream starts at the beginning of the file, so the asset's start offset is skipped too.
            long assetStartOffset = assetFileDescriptor.getStartOffset();
            // For example, a start offset of 100 and a position of 50 skips 150 bytes. A full skip
            // gives skipped = 50, and a short skip near the end of the file throws EOFException.
            long skipped = fileInputStream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;
            if (skipped != dataSpec.position) {
                throw new EOFException();
            }

            // A length of -1 means the spec has no length, so the length comes from the descriptor
            // or the file.
            if (dataSpec.length != -1) {
                bytesRemaining = dataSpec.length;
            } else {
                long assetFileDescriptorLength = assetFileDescriptor.getLength();
                if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
                    // The asset must extend to the end of the file. If FileInputStream.getChannel().size()
                    // returns 0 then the remaining length cannot be determined.
                    FileChannel channel = fileInputStream.getChannel();
                    long channelSize = channel.size();
                    // For example, a channel size of 1000 with the stream at 150 leaves 850. A
                    // size of 0 gives -1, which means unknown.
                    bytesRemaining = channelSize == 0 ? -1 : channelSize - channel.position();
                } else {
                    // For example, a declared length of 500 with a position of 50 leaves 450.
                    bytesRemaining = assetFileDescriptorLength - skipped;
                }
            }


        } catch (IOException e) {
            // Every IOException from opening is wrapped, including the FileNotFoundException and
            // EOFException thrown above.
            throw new ContentDataSourceException(e);
        }

        opened = true;
        transferStarted(dataSpec);

        return bytesRemaining;
    }

    @Override
    public void close() throws ContentDataSourceException {
        uri = null;
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        } finally {
            // The nested finally blocks make sure the descriptor is closed and the transfer ended
            // even when closing the stream throws. Each field is nulled, so a second close only
            // nulls fields again.
            fileInputStream = null;
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                throw new ContentDataSourceException(e);
            } finally {
                assetFileDescriptor = null;
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ContentDataSourceException {
        // A zero-length request returns 0 before the end check. After that, a count of 0 left
        // means end of input.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // For example, 10 bytes left and a readLength of 4096 reads at most 10. The int cast
            // can't overflow because the minimum is at most readLength.
            int bytesToRead =
                    bytesRemaining == -1
                            ? readLength
                            : (int) Math.min(bytesRemaining, readLength);
            bytesRead = fileInputStream.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSourceException(e);
        }

        if (bytesRead == -1) {
            // If the stream ends while a known count is still left, the source was shorter than
            // promised. With an unknown length, the end of the stream is a normal end.
            if (bytesRemaining != -1) {
                // End of stream reached having not read sufficient data.
                throw new ContentDataSourceException(new EOFException());
            }
            return -1;
        }

        if (bytesRemaining != -1) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

}
