package com.app.mobile1;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stateless salted AES-CBC decoder for Android.
 *
 * - Algorithm: AES/CBC/PKCS5Padding
 * - Key derivation: PBKDF2WithHmacSHA256, 10,000 iterations, 48 bytes (key 32 + iv 16)
 * - Input format (per line): key:base64(salted_ciphertext)
 * - Salted format: "Salted__" (8 bytes) + salt (8 bytes) + ciphertext
 * - Plaintext is GZIP-compressed; this class returns the decompressed UTF-8 string.
 */
public final class SecureTextDecoder {
    /**
     * The key group cannot hold a colon, so the line splits at its first colon. Both parts must be
     * non-empty, so "k:" is rejected.
     */
    public static final Pattern LINE_PATTERN = Pattern.compile("^([^:]+):(.+)$");

    /**
     * Decrypt one line in the format: key:base64Ciphertext
     * @param line e.g. "mysecret:U2FsdGVkX1......"
     * @return plaintext (after GZIP decompression)
     * @throws Exception on format/parse/decrypt errors
     */
    public static String decryptLine(String line) throws Exception {
        // A whitespace-only line passes this check but then fails the pattern after trimming.
        if (line == null || line.isEmpty()) {
            throw new IllegalArgumentException("Input line is empty");
        }
        Matcher m = LINE_PATTERN.matcher(line.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Invalid line format. Expected 'key:ciphertext'");
        }
        String key = m.group(1);
        String b64 = m.group(2);
        return decryptAes(key, b64);
    }

    /**
     * Decrypt base64 salted ciphertext with AES-256-CBC, key and IV derived by PBKDF2.
     * @param password key string
     * @param base64Cipher base64 of "Salted__" + 8-byte salt + ciphertext
     * @return plaintext string (GZIP decompressed)
     */
    public static String decryptAes(String password, String base64Cipher) throws Exception {
        // Base64 decode with the URL-safe alphabet, no line wrapping
        byte[] blob = Base64.decode(base64Cipher, Base64.NO_WRAP | Base64.URL_SAFE);
        // 16 bytes is the 8-byte "Salted__" header plus the 8-byte salt. A blob of exactly 16
        // bytes leaves an empty ciphertext.
        if (blob.length < 16) {
            throw new IllegalArgumentException("Ciphertext too short");
        }
        // "Salted__" header
        byte[] prefix = Arrays.copyOfRange(blob, 0, 8);
        // The first 8 bytes must read exactly "Salted__" in ASCII; otherwise no key is derived.
        String header = new String(prefix, StandardCharsets.US_ASCII);
        if (!"Salted__".equals(header)) {
            throw new IllegalArgumentException("Missing or invalid salt header");
        }
        byte[] salt = Arrays.copyOfRange(blob, 8, 16);
        byte[] cipherData = Arrays.copyOfRange(blob, 16, blob.length);

        // PBKDF2: 10,000 iterations, 48 bytes (AES-256 key + IV)
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 48 * 8);
        // Iteration count, hash, salt and the 48-byte output length must match the encrypting
        // side. Any change derives a different key and IV.
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] keyAndIv = factory.generateSecret(spec).getEncoded();

        // Split key/iv
        byte[] key = Arrays.copyOfRange(keyAndIv, 0, 32);
        // Bytes 0–31 become the AES-256 key and bytes 32–47 the IV, all from one PBKDF2 output.
        byte[] iv = Arrays.copyOfRange(keyAndIv, 32, 48);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // A wrong password usually fails here on padding. If the padding happens to pass, the
        // garbage then fails GZIP parsing instead.
        byte[] gzipped = cipher.doFinal(cipherData);
        return gunzipToString(gzipped);
    }

    /**
     * Throws if the bytes lack a GZIP header. Reads in 8 KB chunks until end of stream, then
     * decodes the whole output as UTF-8 with malformed sequences replaced.
     */
    public static String gunzipToString(byte[] gz) throws Exception {
        try (ByteArrayInputStream bis = new ByteArrayInputStream(gz);
             GZIPInputStream gis = new GZIPInputStream(bis, 8192);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = gis.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        }
    }
}
