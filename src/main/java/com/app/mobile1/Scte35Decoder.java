/*
 * Decodes one SCTE-35 splice section from a metadata buffer into a Metadata entry, using
 * ExoPlayer's splice command parsers. BitBuffer reads the header timing and command-type fields.
 * ParsableByteArray, reset over the same bytes, is moved forward to the command body that the
 * chosen parser reads. A PtsTimestampAdjuster is kept between calls and passed to the time-based
 * parsers.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

public final class Scte35Decoder implements MetadataDecoder {
  private static final int TYPE_NULL = 0;
  private static final int TYPE_SPLICE_SCHEDULE = 4;
  private static final int TYPE_SPLICE_INSERT = 5;
  private static final int TYPE_TIME_SIGNAL = 6;
  private static final int TYPE_PRIVATE_COMMAND = 255;

  public final ParsableByteArray data;
  public final BitBuffer bits;

  public PtsTimestampAdjuster ptsAdjuster;

  public Scte35Decoder() {
    this.data = new ParsableByteArray();
    this.bits = new BitBuffer();
  }

  @Override
  public Metadata decode(MetadataInputBuffer input) {
    // A new adjuster is built on the first call, and again whenever the buffer's subsample offset
    // differs from the current adjuster's timestamp offset.
    if (this.ptsAdjuster == null || input.subsampleOffsetUs != this.ptsAdjuster.getTimestampOffset()) {
      this.ptsAdjuster = new PtsTimestampAdjuster(input.timeUs);
      this.ptsAdjuster.adjustTimestamp(input.timeUs - input.subsampleOffsetUs);
    }

    ByteBuffer buffer = input.data;
    byte[] data = buffer.array();
    int limit = buffer.limit();

    this.data.reset(data, limit);
    this.bits.reset(data, limit);
    this.bits.skipBits(39);

    // Joins a 1-bit high part and 32 low bits into one 33-bit value. The mask stops a negative int
    // from sign-extending; for example, high 1 and low 0x00000010 give 0x100000010.
    long ptsTime = (long) bits.readBits(1) << 32 | (bits.readBits(32) & 0xFFFFFFFFL);
    bits.skipBits(20);
    int tablesId = bits.readBits(12);
    int commandType = bits.readBits(8);

    SpliceCommand command = null;

    this.data.skipBytes(14);

    switch (commandType) {
      case TYPE_NULL:
        command = new SpliceNullCommand();
        break;
      case TYPE_PRIVATE_COMMAND:
        command = PrivateCommand.parseFromSection(this.data, tablesId, ptsTime);
        break;
      case TYPE_SPLICE_SCHEDULE:
        command = SpliceScheduleCommand.parseFromSection(this.data);
        break;
      case TYPE_SPLICE_INSERT:
        command = SpliceInsertCommand.parseFromSection(this.data, ptsTime, this.ptsAdjuster);
        break;
      case TYPE_TIME_SIGNAL:
        command = TimeSignalCommand.parseFromSection(this.data, ptsTime, this.ptsAdjuster);
      default:
        break;
    }

    // A null command, as for an unknown type, yields an empty Metadata rather than null.
    return command == null ? new Metadata() : new Metadata(command);
  }
}
