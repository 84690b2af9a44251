/*
 * Holds the per-sample encryption settings for a media decoder in two places: as plain public
 * fields and inside one MediaCodec.CryptoInfo. setSampleData fills both in together, so the two
 * copies stay equal. On API 24 and later, the nested PatternHolder also writes the encrypt/skip
 * block pattern into that same CryptoInfo. Below 24, the two pattern fields are kept only on this
 * object.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Null below API 24, where CryptoInfo.Pattern does not exist. Every use must repeat the
     * SDK_INT check, as setSampleData does.
     */
    public final PatternHolder patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int patternBlocksEncrypted;
    public int patternBlocksClear;

    public CryptoInfoHolder() {
    }

    /**
     * Returns the one shared instance, so a later setSampleData call changes what earlier callers
     * hold.
     */
    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    public void setSampleData(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int patternBlocksEncrypted,
            int patternBlocksClear) {
        // The arrays, key and iv are stored by reference, not copied. A caller changing them
        // afterwards changes both this object and cryptoInfo.
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.patternBlocksEncrypted = patternBlocksEncrypted;
        this.patternBlocksClear = patternBlocksClear;
        this.cryptoInfo.numSubSamples = numSubSamples;
        this.cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        this.cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.cryptoInfo.key = key;
        this.cryptoInfo.iv = iv;
        this.cryptoInfo.mode = mode;
        // Uses the same version test as the field initializer, which keeps patternHolder from
        // being dereferenced while it is null.
        if (Util.SDK_INT >= 24) {
            this.patternHolder.setPatternBlocks(patternBlocksEncrypted, patternBlocksClear);
        }

    }

    @TargetApi(24)
    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // Creates one Pattern object here, which every setPatternBlocks call reuses.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        /**
         * Sets the repeating block pattern on the shared CryptoInfo. For example, 1 and 9 encrypts
         * one block, then leaves nine clear, and repeats.
         */
        public final void setPatternBlocks(int blocksToEncrypt, int blocksToSkip) {
            this.pattern.set(blocksToEncrypt, blocksToSkip);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
