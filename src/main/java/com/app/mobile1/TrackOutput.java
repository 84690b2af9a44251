/*
 * Declares the sink an extractor feeds for one track: the track format, sample bytes read from
 * input or copied from a buffer, and per-sample metadata with optional encryption details.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput {

  /**
   * Value object holding a sample's encryption settings; equality and hashing cover all four
   * fields and compare the key by content.
   */
  final class EncryptionInfo {

    public final int cryptoMode;
    public final byte[] encryptionKey;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public EncryptionInfo(int cryptoMode, byte[] encryptionKey, int encryptedBlocks,
        int clearBlocks) {
      this.cryptoMode = cryptoMode;
      this.encryptionKey = encryptionKey;
      this.encryptedBlocks = encryptedBlocks;
      this.clearBlocks = clearBlocks;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      EncryptionInfo other = (EncryptionInfo) o;
      // Arrays.equals compares the key bytes, so two infos holding separate but equal key arrays
      // are equal.
      return cryptoMode == other.cryptoMode && encryptedBlocks == other.encryptedBlocks &&
          clearBlocks == other.clearBlocks && Arrays.equals(encryptionKey, other.encryptionKey);
    }

    @Override
    public int hashCode() {
      // Combines the fields with the usual multiply-by-31 scheme, in the same order that equals
      // checks them, using the key's content hash.
      return 31 * (31 * (31 * cryptoMode + Arrays.hashCode(encryptionKey)) + encryptedBlocks)
          + clearBlocks;
    }

  }

  void format(Format format);

  int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

  void appendSampleData(ParsableByteArray data, int length);

  void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable EncryptionInfo cryptoData);
}
