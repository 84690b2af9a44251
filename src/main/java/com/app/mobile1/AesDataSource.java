/*
 * Wraps another ExoPlayer DataSource and decrypts its bytes with AES in CBC mode, using the key
 * and IV given at construction. open builds and initializes a decrypting Cipher, wraps the
 * upstream in a LazyOpenInputStream that feeds a CipherInputStream, then calls openIfNeeded on it.
 * read pulls plaintext from that stream, and close drops the stream and closes the upstream. The
 * URI, response headers and transfer listeners are passed straight to the upstream.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import com.google.android.exoplayer2.util.Assertions;
import javax.crypto.spec.SecretKeySpec;

public class AesDataSource implements DataSource {

    public final DataSource upstream;
    public final byte[] key;
    public final byte[] iv;

    @Nullable public CipherInputStream cipherInputStream;

    public AesDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final void addTransferListener(TransferListener model) {
        upstream.addTransferListener(model);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            cipher = createCipher();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Cipher setup errors are rethrown unchecked, so open still declares only IOException.
            throw new RuntimeException(e);
        }

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }

        LazyOpenInputStream inputStream = new LazyOpenInputStream(upstream, dataSpec);
        // read depends on this field being set, so read must not be called before open.
        cipherInputStream = new CipherInputStream(inputStream, cipher);
        inputStream.openIfNeeded();

        // The decrypted length is not known in advance
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        Assertions.checkNotNull(cipherInputStream);
        int bytesRead = cipherInputStream.read(buffer, offset, readLength);
        // CipherInputStream reports end of stream with a negative count, which is passed on as -1,
        // the end-of-input value.
        if (bytesRead < 0) {
            return -1;
        } else {
            return bytesRead;
        }
    }

    @Override
    @Nullable
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Does nothing if open never ran or close already ran, so a second close does not close
        // the upstream again.
        if (cipherInputStream != null) {
            cipherInputStream = null;
            upstream.close();
        }
    }

    public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }
}
