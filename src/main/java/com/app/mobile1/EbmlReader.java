/*
 * Peeks at the start of an ExtractorInput to decide whether it begins with an EBML header.
 * sniffEbmlHeader first looks for the 4-byte signature within the first 1024 bytes. It then uses
 * readVarInt to read the header size and each child element's ID and size, skipping each payload
 * with advancePeekPosition. Both methods add to the shared position counter, and the header check
 * compares against it, so every peek must be counted there.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class EbmlReader {

    /**
     * Eight bytes is enough, because a nonzero first byte allows at most 7 extra varint bytes.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(8);

    public int position;

    /**
     * 读取一个变长整数
     */
    public final long readVarInt(ExtractorInput input) throws IOException, InterruptedException {
        // The count of leading zero bits in the first byte gives the number of extra bytes; that
        // first marker bit is cleared and the rest are appended big-endian. For example, 0x81
        // gives 1, and 0x40 0x02 gives 2. A zero first byte returns Long.MIN_VALUE as a failure
        // marker.
        int b0;
        input.peekFully(scratch.getData(), 0, 1);
        b0 = scratch.getData()[0] & 0xFF;

        if (b0 == 0) {
            return Long.MIN_VALUE;
        }

        int mask = 0x80;
        int length = 0;
        while ((b0 & mask) == 0) {
            mask >>= 1;
            length++;
        }

        int result = b0 & ~mask;
        input.peekFully(scratch.getData(), 1, length);
        for (int i = 0; i < length; i++) {
            result = (result << 8) + (scratch.getData()[i + 1] & 0xFF);
        }
        position += 1 + length;
        return result;
    }

    /**
     * 判断是否属于   EbmlHeader
     */
    public boolean sniffEbmlHeader(ExtractorInput input) throws IOException, InterruptedException {
        long fileLength = input.getLength();
        // When the length is known and smaller than 1024, the probe stops at the file end; an
        // unknown length (-1) probes 1024 bytes.
        int maxProbeLength = (int) (fileLength != -1 && fileLength <= 1024
                ? fileLength : 1024);

        input.peekFully(scratch.getData(), 0, 4);
        long eleSignature = scratch.readUnsignedInt();
        position = 4;
        //首先判断文件开头的4个字节是否为EBML的标识
        while (eleSignature != 440786851) {
            //增加游标
            position++;
            //判断是否已达到最大探测长度
            if (position == maxProbeLength) {
                return false;
            }
            //再预读一个字节，拼接到标识的末尾
            input.peekFully(scratch.getData(), 0, 1);
            // Shifts the accumulated value one byte left and puts the newly peeked byte in the low
            // byte.
            eleSignature = (eleSignature << 8 & ~0xff) | (scratch.getData()[0] & 0xff);
        }

        //记录EbmlHeader的元素总长度

        long headerSize = readVarInt(input);
        // Marks where the header body starts, so the loop below ends at that point plus
        // headerSize.
        long valueLength = position;
        if (headerSize == Long.MIN_VALUE) {
            return false;
        }

        // A header reaching or passing the end of the file is rejected.
        if (fileLength != -1 && position + headerSize >= fileLength) {
            return false;
        }

        while (position < valueLength + headerSize) {
            //读取子元素的ID
            if (readVarInt(input) == Long.MIN_VALUE) {
                return false;
            }
            //从变长部分读出该字段数据的长度，用来跳过处理后面的value的数据
            long elementSize = readVarInt(input);
            // A negative size, including the Long.MIN_VALUE failure marker, or a size too large to
            // skip as an int fails the sniff.
            if (elementSize < 0 || elementSize > Integer.MAX_VALUE) {
                return false;
            } else if (elementSize != 0) {
                //按照变长部分读出的长度移动数据的读取指针
                int elementSizeInt = (int) elementSize;
                input.advancePeekPosition(elementSizeInt);
                //这里要修正一下指针的位置
                position += elementSizeInt;
            }
        }

        // A child that overruns the header end leaves position past the target, so only an exact
        // fit passes.
        return position == valueLength + headerSize;
    }



}
