/*
 * Rebuilds Ogg packets from pages. readPacket fills the shared page header, walks the page's
 * lacing table through readSegmentLength, and appends segment bytes to payload until a lace value
 * below 255 ends the packet. Between calls, pageSegmentIndex keeps the position in the segment
 * table, with -1 meaning the next page header must be read. packetComplete makes the next call
 * discard the finished packet first.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;
import com.google.android.exoplayer2.util.Assertions;
import java.util.Arrays;

/**
 * 从OGG数据块中读取OGG包，用于解析。
 */
public final class OggPacketReader {

  public final OggPageHeader pageHeader = new OggPageHeader();
  /**
   * The buffer starts at 65025 bytes and grows with Arrays.copyOf when a packet needs more room;
   * resetPayloadCapacity restores that size.
   */
  public final ByteReader payload = new ByteReader(new byte[65025], 0);
  public int pageSegmentIndex;
  public boolean packetComplete;

  public OggPacketReader() {
    pageSegmentIndex = -1;
  }

  public OggPageHeader getPageHeader() {
    return pageHeader;
  }

  public ByteReader getPayload() {
    return payload;
  }

  /**
   * 读取从当前位置开始的包。
   *
   * @param input 包含要读取的包的输入
   * @return 此输入是否读取了包，如果位于所识别流的末尾，则返回false
   */
  public boolean readPacket(ExtractorInput input)
      throws IOException, InterruptedException {
    Assertions.checkArgument(input != null);
    if (packetComplete) {//上一个包已读完
      packetComplete = false;
      payload.reset(); // Discard the previous packet.
    }
    while (!packetComplete) {
      if (pageSegmentIndex < 0) {//pageSegmentIndex的数据小于0，从输入中读取标头
        // Read the next page header; stop at the end of the stream.
        if (!pageHeader.populate(input, true)) {
          return false;
        }
        int segmentIndex = 0;
        int segmentCount = pageHeader.headerSize;
        // An empty payload means none of the continued packet was read here, so its tail cannot be
        // joined and is skipped together with the header.
        if ((pageHeader.type & 0x01) == 0x01 && payload.position() == 0) {
          // First packet continues one from an earlier page; skip its segments.
          segmentCount += readSegmentLength(segmentIndex);
          segmentIndex += lastSegmentCount;
        }
        input.skipFully(segmentCount);
        pageSegmentIndex = segmentIndex;
      }

      int length = readSegmentLength(pageSegmentIndex);
      // Example: lace values 255, 255 and 10 from index 0 give length 520 and lastSegmentCount 3,
      // so segmentIndex becomes 3 and laceValues[2]=10 marks the packet complete.
      int segmentIndex = pageSegmentIndex + lastSegmentCount;
      if (length > 0) {//对有效负载进行预分配
        if (payload.capacity() < payload.position() + length) {
          payload.data = Arrays.copyOf(payload.data, payload.position() + length);
        }
        input.readFully(payload.data, payload.position(), length);
        payload.setLimit(payload.position() + length);
        payload.setPosition(payload.limit());
        //数据包是否已完成
        packetComplete = pageHeader.laceValues[segmentIndex - 1] != 0xFF;
      }
      // Move along the segment table and reset variables if we reached the end.
      if (segmentIndex == pageHeader.pageSegmentCount) {
        segmentIndex = -1;
      }
      pageSegmentIndex = segmentIndex;
    }
    return true;
  }

  /** Calls {@link OggPageHeader#reset()} and resets internal state. */
  public void reset() {
    pageHeader.reset();
    payload.reset();
    pageSegmentIndex = -1;
    packetComplete = false;
  }

  public void resetPayloadCapacity() {
    if (payload.data.length != 65025) { //如果当前length不等于65025，则重新开辟空间
      payload.data = Arrays.copyOf(payload.data, Math.max(65025, payload.position()));
    }
  }

  /**
   * Adds lace values from segmentIndex up to and including the first one below 255, or up to the
   * table's end. It stores the number read in lastSegmentCount, which readPacket adds to its
   * index.
   */
  public final int readSegmentLength(int segmentIndex) {
    int segmentLength = 0;
    int segmentCount = 0;
    while (segmentIndex + segmentCount < pageHeader.pageSegmentCount) {
      int length = pageHeader.laceValues[segmentIndex + segmentCount++];
      segmentLength += length;
      if (length != 0xFF) {//不等于255时包结束
        break;
      }
    }
    lastSegmentCount = segmentCount;
    return segmentLength;
  }
  public int lastSegmentCount;
}
