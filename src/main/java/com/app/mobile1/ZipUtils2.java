package com.app.mobile1;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipUtils2 {

  public static class EndOfCentralDirectory {
    /** size of the central directory */
    public long size;

    /**
     * offset of central directory in the file which in turn is the offset of the first entry in the
     * file
     */
    public long offset;
  }

  public static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile raf)
      throws IOException, ZipException {
    // Scan back, looking for the End Of Central Directory field.  If the zip file doesn't
    // have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
    // on the first try.
    long scanOffset = raf.length() - 22L;
    if (scanOffset < 0) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // Scan back from where we expect the signature to be
    long stopOffset = scanOffset - 65536L;
    if (stopOffset < 0) {
      stopOffset = 0;
    }

    // End Of Central Directory signature, stored little-endian
    final int headerSignature = Integer.reverseBytes(0x06054b50);
    while (true) {
      raf.seek(scanOffset);
      if (raf.readInt() == headerSignature) {
        break;
      }

      scanOffset--;
      if (scanOffset < stopOffset) {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }

    raf.skipBytes(2);  // diskNum
    raf.skipBytes(2);  // start diskNum
    raf.skipBytes(2);  // entry count on disk
    raf.skipBytes(2);  // entry count

    EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
    // Masked to keep the unsigned 32-bit value positive as a long.
    endOfCentralDirectory.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
    endOfCentralDirectory.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
    return endOfCentralDirectory;
  }

  public static long computeCrc32(RandomAccessFile raf, EndOfCentralDirectory eocd) throws IOException {
    CRC32 crc = new CRC32();
    // Covers only the central directory bytes, starting at eocd.offset.
    long crcReadRemaining = eocd.size;
    raf.seek(eocd.offset);
    // Chunks of at most 16384; e.g. size 40000 reads 16384, 16384, then 7232.
    int crcBufferReadSize = (int) Math.min(16384L, crcReadRemaining);
    byte[] crcBuffer = new byte[16384];
    while (true) {
      int read = raf.read(crcBuffer, 0, crcBufferReadSize);
      // Stops early at end of file, so a short file yields a CRC of fewer bytes.
      if (read == -1) {
        break;
      }
      crc.update(crcBuffer, 0, read);
      crcReadRemaining -= read;
      if (crcReadRemaining == 0) {
        break;
      }
      crcBufferReadSize = (int) Math.min(16384L, crcReadRemaining);
    }

    return crc.getValue();
  }

  public static long centralDirectoryCrc(File file) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(file, "r");
    try {
      EndOfCentralDirectory eocd = readEndOfCentralDirectory(raf);
      return computeCrc32(raf, eocd);
    } finally {
      raf.close();
    }
  }
}
