/*
 * Rebuilds sections from transport stream payloads and passes each complete one to playbackSink.
 * consume first reads a three-byte header into harBuffer to learn the section length, then reads
 * the rest. This can span several calls, with bytesRead tracking progress. needsResync is set by
 * dispatch, seek, padding or a failed CRC. While it is set, consume skips packets until a payload
 * unit start and then jumps to that packet's pointer.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.util.Util;

/**
 * 从 TS 负载中读取完整的段（section），并交给下游处理.
 */
public final class PayloadChunkReader implements MediaSourceOwner {

    /**
     * 接收解析后的数据
     */
    public final PlaybackSink playbackSink;
    /**
     * Holds the section being built, header included, starting with room for 32 bytes.
     */
    public final ByteReader harBuffer;

    //状态
    public boolean hasChecksum;
    /**
     * bytesRead counts the bytes of the current section read so far. payloadLength is its total
     * size, header included, once three header bytes are in.
     */
    public int bytesRead;
    public int payloadLength;

    public PayloadChunkReader(PlaybackSink downstream) {
        playbackSink = downstream;
        harBuffer = new ByteReader(32);
    }

    @Override
    public void dispatch(PtsTimestampAdjuster sync, ExtractorOutput timestampAdjuster, MediaSourceOwner.Range idGenerator) {
        playbackSink.dispatch(sync, timestampAdjuster, idGenerator);
        needsResync = true;
    }

    @Override
    public void consume(ParsableByteArray data, int flags) {
        // Bit 0 marks a payload unit start. Only such payloads begin with a pointer byte, which
        // gives the offset of the first new section after it.
        boolean payloadUnitStart = (flags & 1) != 0;
        int chunkEnd = -1;
        if (payloadUnitStart) {
            int pointerField = data.readUnsignedByte();
            chunkEnd = data.getPosition() + pointerField;
        }

        // 等待重新同步时，只从下一个负载单元的起点开始读取
        if (needsResync) {
            if (!payloadUnitStart) {
                return;
            }
            needsResync = false;
            // Skips the tail of an earlier section and starts a new header at the pointed offset.
            data.setPosition(chunkEnd);
            bytesRead = 0;
        }

        while (data.bytesLeft() > 0) {
            switch (bytesRead) {
                //查看 table id，不移动读取位置
                case 0:
                    // Peeks at the table id by reading one byte and stepping back.
                    int possibleTableId = data.readUnsignedByte();
                    data.setPosition(data.getPosition() - 1);
                    //table id 为 0xFF 表示填充，当前块已读完，在这里停下来
                    if (possibleTableId == 0xFF) {
                        needsResync = true;
                        return;
                    }
                // When the byte is not padding, case 0 falls through into the header read.
                case 1:
                case 2:
                    //读取段头的前 3 个字节
                    int toConsume = Math.min(data.bytesLeft(), 3 - bytesRead);
                    // A header can straddle packets, so bytesRead lets the next call resume where
                    // this one stopped.
                    data.readBytes(harBuffer.data, bytesRead, toConsume);
                    bytesRead += toConsume;
                    if (bytesRead == 3) {
                        harBuffer.reserve(3);
                        //跳过 table id，读取 section length 所在的两个字节
                        harBuffer.skipBytes(1);
                        int sectionLengthBytes = harBuffer.readUnsignedByte();
                        int secondSectionByte = harBuffer.readUnsignedByte();
                        hasChecksum = (sectionLengthBytes & 0x80) != 0;
                        // The low 12 bits give the section length, and 3 is added for the header.
                        // For example, bytes 0xB0 0x11 give hasChecksum true and a length of 17 +
                        // 3 = 20.
                        payloadLength = ((sectionLengthBytes & 0x0F) << 8) | secondSectionByte;
                        payloadLength += 3;
                        //缓冲区不足时扩容（最多 4098 字节），并保留已读的段头
                        if (harBuffer.capacity() < payloadLength) {
                            byte[] oldData = harBuffer.data;
                            // Growth at least doubles the buffer, capped at 4098. A 40-byte
                            // section in a 32-byte buffer gives max(40, 64) = 64. The three header
                            // bytes are then copied from the old array into harBuffer.data.
                            harBuffer.reserve(Math.min(4098, Math.max(payloadLength, oldData.length * 2)));
                            System.arraycopy(oldData, 0, harBuffer.data, 0, 3);
                        }
                    }
                    break;
                //段头已读完，继续读取段数据
                default:
                    int toRead = Math.min(data.bytesLeft(), payloadLength - bytesRead);
                    data.readBytes(harBuffer.data, bytesRead, toRead);
                    bytesRead += toRead;
                    if (bytesRead == payloadLength) {
                        if (hasChecksum) {
                            // A CRC-32 seeded with -1 over the whole section, its trailing CRC
                            // included, yields 0 when the section is intact. Any other value drops
                            // the section and forces a resync.
                            if (Util.crc32(harBuffer.data, 0, payloadLength, -1) != 0) {
                                needsResync = true;
                                return;
                            }
                            //去掉末尾 4 字节的 CRC
                            harBuffer.reserve(payloadLength - 4);
                        } else {
                            harBuffer.reserve(payloadLength);
                        }
                        // bytesRead is reset afterwards, so several sections in one payload are
                        // read one after another.
                        playbackSink.handleError(harBuffer);
                        bytesRead = 0;
                    }
                    break;
            }
        }
    }

    //流不连续，等待下一个负载单元的起点
    @Override
    public void seek() {
        needsResync = true;
    }

    /**
     * Left false until dispatch, seek, padding or a CRC failure sets it. It is cleared only at a
     * payload unit start.
     */
    public boolean needsResync;
}
