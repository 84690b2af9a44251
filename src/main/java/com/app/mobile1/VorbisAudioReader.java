package com.app.mobile1;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The first three packets are the identification, comment and setup headers, in that order. Every
 * later audio packet gets its sample count appended.
 */
public final class VorbisAudioReader extends StreamReader {
  public VorbisSetup setup;
  public int previousBlockSize;
  public boolean hasPreviousPacket;
  public VorbisUtil.VorbisIdHeader identHeader;
  public VorbisUtil.CommentHeader commentHeader;

  /**
   * Extends the array's limit by four bytes and writes the value there in little-endian order.
   */
  @VisibleForTesting
  public static void writeLittleEndianInt(ParsableByteArray byteArray, long value) {
    // Only the low 32 bits of value are written; the higher bits are dropped.
    byteArray.setLimit(byteArray.limit() + 4);
    byteArray.getData()[byteArray.limit() - 4] = (byte) (value & 0xFF);
    byteArray.getData()[byteArray.limit() - 3] = (byte) ((value >>> 8) & 0xFF);
    byteArray.getData()[byteArray.limit() - 2] = (byte) ((value >>> 16) & 0xFF);
    byteArray.getData()[byteArray.limit() - 1] = (byte) ((value >>> 24) & 0xFF);
  }

  /**
   * Returns the block size of a packet, chosen by the mode read from its first byte.
   *
   * @param packet The first byte of the audio packet
   * @param vorbisSetup The VorbisSetup object for the stream
   * @return The block size of the packet
   */
  public static int getPacketBlockSize(byte packet, VorbisSetup vorbisSetup) {
    // Bit 0 is the packet-type flag that preparePayload() checks, so the mode bits start at bit 1.
    int modeNumber = extractModeBits(packet, vorbisSetup.modeBits, 1);
    if (!vorbisSetup.codebooks[modeNumber].blockFlag) {
      return vorbisSetup.identHeader.blockSize0;
    }
    return vorbisSetup.identHeader.blockSize1;
  }

  /**
   * Extracts the mode bits from a packet byte.
   *
   * @param data The byte containing the mode bits
   * @param modeBits The number of mode bits
   * @param bitIndex The index of the first mode bit in the byte, low end inclusive (e.g. 0 to 7)
   * @return Extracted mode bits as an int
   */
  @VisibleForTesting
  public static int extractModeBits(byte data, int modeBits, int bitIndex) {
    // The mask keeps the low modeBits bits. For example, modeBits 2 gives 255 >>> 6 = 3. modeBits
    // 0 gives a mask of 0, so the mode is always 0.
    return (data >> bitIndex) & (255 >>> (8 - modeBits));
  }

  /**
   * Returns whether the array contains an identification header
   */
  public static boolean isIdentificationHeader(ParsableByteArray byteArray) {
    try {
      return VorbisUtil.verifyVorbisHeaderCapturePattern(1, byteArray, true);
    } catch (ParserException e) {
      return false;
    }
  }

  @Override
  public void onSeekEnd(long currentPositionUs) {
    super.onSeekEnd(currentPositionUs);

    // reset the state
    hasPreviousPacket = currentPositionUs != 0;
    previousBlockSize = identHeader != null ? identHeader.blockSize0 : 0;
  }

  @Override
  public long preparePayload(ParsableByteArray packet) {
    byte firstByte = packet.getData()[0];
    // An odd first byte marks a header packet rather than audio. -1 means the packet has no sample
    // count.
    if ((firstByte & 0x01) == 1) {
      return -1;
    }
    int packetBlockSize = getPacketBlockSize(firstByte, setup);
    // The count is a quarter of the two block sizes added together. For example, 256 and 2048 give
    // 576. The first packet after a reset gives 0.
    int previousPacketBlockSize = hasPreviousPacket ? (previousBlockSize + packetBlockSize) / 4 : 0;
    writeLittleEndianInt(packet, previousPacketBlockSize);
    hasPreviousPacket = true;
    previousBlockSize = packetBlockSize;
    return previousPacketBlockSize;
  }

  @Override
  public boolean readHeaders(ParsableByteArray packet, long position, StreamReader.SetupData setupData)
      throws IOException, InterruptedException {
    // Returning false ends header reading. Returning true asks for another packet, including while
    // readHeaders still returns null.
    if (setup != null) {
      return false; // Already read the setup headers
    }
    setup = readHeaders(packet);
    if (setup == null) {
      return true;
    }
    ArrayList<byte[]> codecInitialisationData = new ArrayList<>();
    // Codec initialization data order: identification header bytes first, then setup header bytes.
    codecInitialisationData.add(setup.identHeader.data);
    codecInitialisationData.add(setup.setupHeaderBytes);
    setupData.format = Format.createAudioSampleFormat(null, "audio/vorbis", null,
        setup.identHeader.bitrateNominal, -1, setup.identHeader.channels,
        setup.identHeader.sampleRate, codecInitialisationData, null, 0, null);
    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    // Header state is cleared only when headerData is true. Otherwise the headers are kept and
    // only the per-packet state is reset.
    if (headerData) {
      setup = null;
      identHeader = null;
      commentHeader = null;
    }
    previousBlockSize = 0;
    hasPreviousPacket = false;
  }

  /**
   * Reads the identification, comment and setup headers, one per call.
   *
   * @param packet The array to read data from
   * @return A VorbisSetup object containing the setup data for the stream,
   * or `null` if more packets must be read
   * @throws IOException Thrown if the header packet is malformed
   */
  @VisibleForTesting
  public VorbisSetup readHeaders(ParsableByteArray packet) throws IOException {
    // Relies on the headers arriving in order; each call takes exactly one packet.
    if (identHeader == null) {
      identHeader = VorbisUtil.readVorbisIdentificationHeader(packet);
      return null;
    } else if (commentHeader == null) {
      commentHeader = VorbisUtil.readVorbisCommentHeader(packet);
      return null;
    } else {
      // The setup bytes are copied in full before readVorbisModes reads the packet, because they are passed
      // on as codec initialization data.
      byte[] setupHeaderData = new byte[packet.limit()];
      System.arraycopy(packet.getData(), 0, setupHeaderData, 0, packet.limit());
      VorbisUtil.Mode[] codebooks = VorbisUtil.readVorbisModes(packet, identHeader.channels);
      // The mode bit count comes from the highest index of the returned array.
      int iLogModes = VorbisUtil.iLog(codebooks.length - 1);
      return new VorbisSetup(identHeader, commentHeader, setupHeaderData, codebooks, iLogModes);
    }
  }

  /**
   * Stores the setup data required to decode a Vorbis stream
   */
  public static final class VorbisSetup {

    public final VorbisUtil.VorbisIdHeader identHeader;
    public final VorbisUtil.CommentHeader commentHeader;
    public final VorbisUtil.Mode[] codebooks;
    public final int modeBits;
    public final byte[] setupHeaderBytes;


    public VorbisSetup(VorbisUtil.VorbisIdHeader identHeader, VorbisUtil.CommentHeader commentHeader, byte[] setupHeaderBytes,
        VorbisUtil.Mode[] codebooks, int modeBits) {
      this.identHeader = identHeader;
      this.commentHeader = commentHeader;
      this.setupHeaderBytes = setupHeaderBytes;
      this.codebooks = codebooks;
      this.modeBits = modeBits;
    }
  }

}
