package com.app.mobile1;

import com.google.android.exoplayer2.upstream.Allocation;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Byte queue backed by a linked list of fixed-size chunks, with sample metadata kept in
 * metadataQueue. Every offset here is an absolute position in the byte stream, counted from 0 and
 * never from the start of a chunk.
 */
public class SampleQueue implements TrackOutput {

    public interface UpstreamFormatListener {

        void onUpstreamFormatChanged(Format format);
    }

    /**
     * Covers the absolute byte range [startOffset, endOffset). Its chunk and successor are
     * attached only when the write position first reaches the node.
     */
    public static final class AllocationNode {


        public final long startOffset;
        public final long endOffset;
        public boolean waitingForRead;
        @Nullable
        public Allocation allocation;
        @Nullable
        public AllocationNode next;

        public AllocationNode(long startOffset, int allocationLength) {
            this.startOffset = startOffset;
            this.endOffset = startOffset + allocationLength;
        }

        public void initialize(Allocation allocation, AllocationNode next) {
            this.allocation = allocation;
            this.next = next;
            this.waitingForRead = true;
        }

        /**
         * Maps an absolute position to an index in allocation.data as (position - startOffset) +
         * allocation.offset. For example, startOffset 65536, position 65600 and offset 100 give
         * 164. The node must hold a chunk.
         */
        public int translateOffset(long absolutePosition) {
            return ((int) (absolutePosition - startOffset)) + allocation.offset;
        }

        /**
         * Drops this node's chunk and link so the chain can be walked once while handing chunks
         * back.
         */
        public AllocationNode detachNext() {
            allocation = null;
            AllocationNode temp = next;
            next = null;
            return temp;
        }
    }

    public final Allocator allocator;
    public final int allocationSize;
    public final SampleMetadataQueue metadataQueue;
    public final ParsableByteArray scratch;
    public final SampleMetadataQueue.ReadInfo readInfo;  // 内容封装的数据

    public AllocationNode firstAllocationNode;
    public AllocationNode readAllocationNode;
    public AllocationNode writeAllocationNode;
    public Format downstreamFormat;
    public Format unadjustedFormat;
    public long totalBytesWritten;
    public UpstreamFormatListener upstreamFormatListener;
    public boolean formatChanged;
    public long sampleOffsetUs;
    public boolean waitingForKeyFrame;

    /**
     * @param allocator  item 资源
     */
    public SampleQueue(Allocator allocator) {
        this.allocator = allocator;
        allocationSize = allocator.size();
        // 样本元数据队列
        metadataQueue = new SampleMetadataQueue();
        // 封装的数据
        readInfo = new SampleMetadataQueue.ReadInfo();
        scratch = new ParsableByteArray(32);
        // All three pointers start on one empty node. ensureAllocationSpace attaches its chunk on
        // the first write.
        firstAllocationNode = new AllocationNode(0, allocationSize);
        readAllocationNode = firstAllocationNode;  // 读取节点来自媒体节点
        writeAllocationNode = firstAllocationNode; // 写入节点共享媒体节点
    }

    /**
     * Resets the output to its state immediately after its stream is constructed.
     */
    public void reset() {
        // 重置样本队列
        resetQueue(/* resetUpstreamFormat= */ false);
    }

    /**
     * Resets the output.
     *
     * @param resetUpstreamFormat Whether the upstream format should be cleared.
     */
    public void resetQueue(boolean resetUpstreamFormat) {
        // 重置元数据队列
        metadataQueue.reset(resetUpstreamFormat);
        // 回收所有的分配对象
        recycleAllocations(firstAllocationNode);
        // 重置第一个媒体节点
        firstAllocationNode = new AllocationNode(/* startOffset= */ 0, allocationSize);
        readAllocationNode = firstAllocationNode;
        writeAllocationNode = firstAllocationNode;
        totalBytesWritten = 0;
        // 修剪
        allocator.clear();
    }

    /**
     * Rewinds the output to the start of the stream.
     */
    public void rewind() {
        // 元数据重置
        metadataQueue.rewind();
        // 读缓冲区也重置
        readAllocationNode = firstAllocationNode;
    }

    /**
     * See {@link SampleMetadataQueue#hasNextSample(int)}.
     */
    public boolean hasNextSample(int relativeReadIndex) {
        return metadataQueue.hasNextSample(relativeReadIndex);
    }

    /**
     * Sets an offset that will be added to the timestamps (and sub-sample timestamps) of samples
     * subsequently queued to the buffer.
     *
     * @param sampleOffsetUs The timestamp offset in microseconds.
     */
    public void setSampleOffsetUs(long sampleOffsetUs) {
        // Only a real change sets formatChanged. The next sampleMetadata then reapplies the offset
        // to unadjustedFormat.
        if (this.sampleOffsetUs != sampleOffsetUs) {
            this.sampleOffsetUs = sampleOffsetUs;
            // 更新媒体格式
            formatChanged = true;
        }
    }

    /**
     * Sets a listener to be notified of changes to the upstream format.
     *
     * @param listener The listener.
     */
    public void setUpstreamFormatListener(UpstreamFormatListener listener) {
        upstreamFormatListener = listener;
    }

    /**
     * Sets the start index of SampleMetadataQueue
     */
    public void setStartIndex(int startIndex) {
        // 设置开始索引
        metadataQueue.setStartIndex(startIndex);
    }

    /**
     * Makes subsequent samples wait for the next key frame.
     */
    public void setWaitingForKeyFrame() {
        waitingForKeyFrame = true;
    }

    /**
     * Reads at most the room left in the current chunk, so this can return less than length.
     * Callers loop until the sample is complete.
     */
    @Override
    // 写入样本数据，返回写入的字节数
    public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException {
        // 确保分配空间
        int bytesAppended = ensureAllocationSpace(length);
        // 写入节点
        AllocationNode writeAllocation = writeAllocationNode;
        // 读取到数据，如果遇到结尾返回-1
        int bytesRead = input.read(writeAllocation.allocation.data, writeAllocation.translateOffset(totalBytesWritten), bytesAppended);
        // 返回-1说明读取到数据结尾
        if (bytesRead == -1) {
            // 不允许读到结尾时直接抛出异常
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            return -1;
        }
        // 写入相关的偏移量
        incrementWriteOffset(bytesRead);
        return bytesRead;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags,  int size,  int offset,
                               @Nullable TrackOutput.EncryptionInfo cryptoData) {

        // A pending offset change is applied first, so this sample's format and timestamps use the
        // same offset.
        if (formatChanged) {
            // 设置媒体格式
            format(unadjustedFormat);
        }
        long absoluteSampleTimeUs = timeUs + sampleOffsetUs;
        // Samples dropped here keep their bytes in the buffer, but no metadata is committed for
        // them.
        if (waitingForKeyFrame) {
            // 标志位 1 为关键帧
            if ((flags & 1) == 0 || !metadataQueue.canStartAt(absoluteSampleTimeUs)) {
                return;
            }
            waitingForKeyFrame = false;
        }
        // The sample ends offset bytes before the current write position. With 5000 bytes written,
        // size 1000 and offset 200, it starts at 3800.
        long absoluteOffset = totalBytesWritten - size - offset;
        // 提交
        metadataQueue.commitSample(absoluteSampleTimeUs, flags, absoluteOffset, size, cryptoData);
    }


    @Override
    public void format(Format format) {
        // 媒体格式改变
        Format adjustedUpstreamFormat = withSampleOffset(format, sampleOffsetUs);
        boolean upstreamFormatChanged = metadataQueue.updateFormat(adjustedUpstreamFormat);
        unadjustedFormat = format;
        formatChanged = false;
        // Listeners hear only about changes that metadataQueue reports, and they get the format
        // with the offset applied.
        if (upstreamFormatListener != null && upstreamFormatChanged) {
            // 通知上层媒体格式发生了改变
            upstreamFormatListener.onUpstreamFormatChanged(adjustedUpstreamFormat);
        }
    }

    @Override
    // 添加样本数据
    public void appendSampleData(ParsableByteArray buffer, int length) {
        // Each pass fills at most the rest of one chunk, so the data is split at chunk boundaries.
        while (length > 0) {
            // 确保还能分配空间
            int thisAppendBytes = ensureAllocationSpace(length);
            AllocationNode writeAllocation = writeAllocationNode;
            // buffer中的数据向writeAllocation写入thisAppendBytes
            buffer.readBytes(writeAllocation.allocation.data, writeAllocation.translateOffset(totalBytesWritten), thisAppendBytes);
            // 剩余的数据
            length -= thisAppendBytes;
            // 增加写入偏移量
            incrementWriteOffset(thisAppendBytes);
        }
    }

    /**
     * See {@link SampleMetadataQueue#advanceTo}.
     */
    public int advanceTo(
            long timeUs, boolean toKeyframe, boolean allowTimeBeyondBuffer) {
        return metadataQueue.advanceTo(timeUs, toKeyframe, allowTimeBeyondBuffer);
    }

    /**
     * See {@link SampleMetadataQueue#getFirstIndex()}.
     */
    public int getFirstIndex() {
        return metadataQueue.getFirstIndex();
    }

    /**
     * See {@link SampleMetadataQueue#getLastIndex()}.
     */
    public int getLastIndex() {
        return metadataQueue.getLastIndex();
    }

    /**
     * See {@link SampleMetadataQueue#getWriteIndex()}.
     */
    public int getWriteIndex() {
        return metadataQueue.getWriteIndex();
    }

    /**
     * See {@link SampleMetadataQueue#getFirstTimestampUs()}.
     */
    public long getFirstTimestampUs() {
        return metadataQueue.getFirstTimestampUs();
    }

    /**
     * See {@link SampleMetadataQueue#getLargestQueuedTimestampUs()}.
     */
    public long getLargestQueuedTimestampUs() {
        return metadataQueue.getLargestQueuedTimestampUs();
    }

    /**
     * See {@link SampleMetadataQueue#getUpstreamFormat()}.
     */
    public Format getUpstreamFormat() {
        // 获得媒体格式
        return metadataQueue.getUpstreamFormat();
    }

    /**
     * See {@link SampleMetadataQueue#hasUpstreamFormat()}.
     */
    public boolean hasUpstreamFormat() {
        return metadataQueue.hasUpstreamFormat();
    }

    /**
     * See {@link SampleMetadataQueue#getReadIndex()}.
     */
    public int getReadIndex() {
        return metadataQueue.getReadIndex();
    }

    /**
     * See {@link SampleMetadataQueue#getAvailableSampleCount()}.
     */
    public int getAvailableSampleCount() {
        return metadataQueue.getAvailableSampleCount();
    }

    /**
     * See {@link SampleMetadataQueue#isLastSampleQueued()}.
     */
    public boolean isLastSampleQueued() {
        return metadataQueue.isLastSampleQueued();
    }

    /**
     * See {@link SampleMetadataQueue#discardToEnd()}.
     */
    public void discardToEnd() {
        // 丢弃到结尾
        long nextOffset = metadataQueue.discardToEnd();
        discardAllocationsBefore(nextOffset);
    }

    /**
     * See {@link SampleMetadataQueue#discardToRead()}.
     */
    public void discardToRead() {
        // 丢弃到读取节点
        long nextOffset = metadataQueue.discardToRead();
        // 丢弃到nextOffset为偏移量的媒体节点开始
        discardAllocationsBefore(nextOffset);
    }

    /**
     * 丢弃到timeUs
     * See {@link SampleMetadataQueue#discardToPosition(long, boolean, boolean)}.
     */
    public void discardToPosition(
            long timeUs, boolean toKeyframe, boolean stopAtReadPosition) {
        // 丢弃到相应的时间戳，返回丢弃之后的新偏移量
        long nextOffset = metadataQueue.discardToPosition(timeUs, toKeyframe, stopAtReadPosition);
        // 丢弃所有分配在nextOffset偏移量之前的内容
        discardAllocationsBefore(nextOffset);
    }

    /**
     * See {@link SampleMetadataQueue#seekTo(int)}.
     */
    public void seekToIndex(int relativeSampleIndex) {
        // 按相对样本索引定位，返回新的写入偏移量
        long nextOffset = metadataQueue.seekTo(relativeSampleIndex);
        // 总偏移量
        totalBytesWritten = nextOffset;
        if (nextOffset != 0) {
            AllocationNode lastNode = firstAllocationNode;
            // 读取偏移量在第一个媒体节点开始，则将其回收
            if (totalBytesWritten == lastNode.startOffset) {
                recycleAllocations(lastNode);
                lastNode = new AllocationNode(totalBytesWritten, allocationSize);
                firstAllocationNode = lastNode;
                readAllocationNode = lastNode;
                writeAllocationNode = lastNode;
                return;
            }

            // Find the last node containing at least 1 byte of data that we need to keep.
            // 找到偏移量所在的媒体节点
            while (totalBytesWritten > lastNode.endOffset) {
                lastNode = lastNode.next;
            }
            // Discard all subsequent nodes.
            // 下一个结点
            AllocationNode firstNodeToDiscard = lastNode.next;
            recycleAllocations(firstNodeToDiscard);
            // Reset the data buffer to discard all subsequent nodes and initialize the next node.
            AllocationNode nextNode = new AllocationNode(lastNode.endOffset, allocationSize);
            lastNode.next = nextNode;
            // If the cut lands exactly on the node end, that node is full, and writing continues
            // in the new node.
            writeAllocationNode =
                    totalBytesWritten == lastNode.endOffset ? nextNode : lastNode;
            // The read pointer cannot be left on a recycled node.
            if (readAllocationNode == firstNodeToDiscard) {
                readAllocationNode = nextNode;
            }
            return;
        }

        // Initialize data buffer to start from the first node.
        recycleAllocations(firstAllocationNode);
        AllocationNode firstNode = new AllocationNode(totalBytesWritten, allocationSize);
        firstAllocationNode = firstNode;
        readAllocationNode = firstNode;
        writeAllocationNode = firstNode;
    }

    /**
     * Advances {@link #totalBytesWritten} by length and moves to the next
     * {@link #writeAllocationNode} when the current one is full.
     *
     * @param length Length of the data we read.
     */
    public final void incrementWriteOffset(int length) {
        totalBytesWritten += length;
        if (totalBytesWritten == writeAllocationNode.endOffset) {
            writeAllocationNode = writeAllocationNode.next;
        }
    }

    /**
     * Ensures {@link #writeAllocationNode} is ready to write to.
     *
     * @param length Length of desired write.
     * @return Length of write available.
     */
    public final int ensureAllocationSpace(int length) {
        AllocationNode lastNode = writeAllocationNode;
        // 写入节点尚未分配内存时，分配内存并链接下一个节点
        if (!lastNode.waitingForRead) {
            writeAllocationNode.initialize(allocator.getItem(),
                    new AllocationNode(writeAllocationNode.endOffset, allocationSize));
        }
        return Math.min(length, (int) (writeAllocationNode.endOffset - totalBytesWritten));
    }

    /**
     * @param nextOffset 下一个偏移位置
     */
    public final void discardAllocationsBefore(long nextOffset) {
        // Move firstAllocationNode forwards to nextOffset, returning passed allocations to the allocator.
        if (nextOffset == -1) {
            return;
        }
        // 回收 nextOffset 之前的所有节点
        while (nextOffset >= firstAllocationNode.endOffset) {
            allocator.setItem(firstAllocationNode.allocation);
            // 释放当前结点，直到找到下一个偏移位置节点
            firstAllocationNode = firstAllocationNode.detachNext();
        }
        // The readAllocationNode is in the set of nodes to be recycled. Move it forwards.
        if (readAllocationNode.startOffset < firstAllocationNode.startOffset) {
            readAllocationNode = firstAllocationNode;
        }
    }

    /**
     * Null stays null, and a zero offset returns the same instance. Long.MAX_VALUE in
     * subsampleOffsetUs is left unchanged rather than shifted.
     */
    public static Format withSampleOffset( Format format, long sampleOffsetUs) {
        if (format == null) {
            return null;
        }
        if (sampleOffsetUs != 0 && format.subsampleOffsetUs != Long.MAX_VALUE) {
            // 样本偏移时间 + subsampleOffsetUs
            format = format.copyWithSubsampleOffsetUs(format.subsampleOffsetUs + sampleOffsetUs);
        }
        return format;
    }

    /** Reads encryption data for the current sample. */
    public final void readEncryptionData(DecoderInputBuffer buffer, SampleMetadataQueue.ReadInfo extrasHolder) {
        int sampleSize = 1;
        scratch.reset(sampleSize);
        readToArray(extrasHolder.offset, scratch.getData(), sampleSize);
        long offset = extrasHolder.offset + sampleSize;
        byte signalByte = scratch.getData()[0];
        // The top bit of the signal byte flags subsample encryption. The low 7 bits give the IV
        // length.
        boolean subsampleEncryption = (signalByte & 0x80) != 0;
        int ivSize = signalByte & 0x7F;

        CryptoInfo cryptoInfo = buffer.cryptoInfo;
        // The 16-byte IV array is allocated once and reused for later samples.
        if (cryptoInfo.iv == null) {
            cryptoInfo.iv = new byte[16];
        } else {
            Arrays.fill(cryptoInfo.iv, (byte) 0);
        }
        readToArray(offset, cryptoInfo.iv, ivSize);
        offset += ivSize;

        // Read the subsample count, if present.
        int subsampleCount;
        if (subsampleEncryption) {
            sampleSize = 2;
            scratch.reset(sampleSize);
            readToArray(offset, scratch.getData(), sampleSize);
            offset += sampleSize;
            // The subsample count is a 2-byte unsigned big-endian value.
            subsampleCount = scratch.readUnsignedShort();
        } else {
            subsampleCount = 1;
        }

        // Arrays held in cryptoInfo are reused when they are large enough. Otherwise new ones are
        // passed through setSampleData.
        int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
        if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
            clearDataSizes = new int[subsampleCount];
        }
        int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
            encryptedDataSizes = new int[subsampleCount];
        }

        if (subsampleEncryption) {
            // Each subsample entry is 6 bytes: 2 bytes of clear length, then 4 bytes of encrypted
            // length. Three subsamples read 18 bytes.
            sampleSize = 6 * subsampleCount;
            scratch.reset(sampleSize);
            readToArray(offset, scratch.getData(), sampleSize);
            offset += sampleSize;
            scratch.setPosition(0);
            for (int i = 0; i < subsampleCount; i++) {
                clearDataSizes[i] = scratch.readUnsignedShort();
                encryptedDataSizes[i] = scratch.readUnsignedIntToInt();
            }
        } else {
            clearDataSizes[0] = 0;
            // Without subsamples, everything after the header is encrypted. A 1000-byte sample
            // with a 1-byte signal and an 8-byte IV leaves 991.
            encryptedDataSizes[0] = extrasHolder.size - (int) (offset - extrasHolder.offset);
        }

        TrackOutput.EncryptionInfo cryptoData = extrasHolder.cryptoData;
        cryptoInfo.set(subsampleCount, clearDataSizes, encryptedDataSizes,
                cryptoData.encryptionKey,  cryptoInfo.iv,
                cryptoData.cryptoMode, cryptoData.encryptedBlocks, cryptoData.clearBlocks);

        // This moves the sample window past the header so readToBuffer copies only the payload.
        int bytesRead = (int) (offset - extrasHolder.offset);
        extrasHolder.offset += bytesRead;
        extrasHolder.size -= bytesRead;
    }

    /**
     * Reads data from the rolling buffer into a byte array.
     *
     * @param absolutePosition The absolute position from which data should be read.
     * @param target           The array into which data should be written.
     * @param length           The number of bytes to read.
     */
    public final void readToArray(long absolutePosition, byte[] target, int length) {
        // 移动读取到相应的位置
        moveReadAllocationTo(absolutePosition);
        int remaining = length;
        while (remaining > 0) {
            // 读取的长度
            int toCopy = Math.min(remaining, (int) (readAllocationNode.endOffset - absolutePosition));
            AllocationNode allocationNode = readAllocationNode;
            System.arraycopy(  allocationNode.allocation.data,
                    allocationNode.translateOffset(absolutePosition),
                    target, length - remaining, toCopy);
            // 剩余要读取的长度
            remaining -= toCopy;
            // 读取到的偏移量
            absolutePosition += toCopy;
            // 如果当前位置刚好为结尾，则找下一个媒体节点
            if (absolutePosition == readAllocationNode.endOffset) {
                readAllocationNode = readAllocationNode.next;
            }
        }
    }

    /**
     * Only ever moves forward. Reading an earlier position needs rewind first.
     */
    public final void moveReadAllocationTo(long absolutePosition) {
        // 如果在媒体节点的位置，则将读取的媒体节点指向下一个媒体节点
        while (absolutePosition >= readAllocationNode.endOffset) {
            readAllocationNode = readAllocationNode.next;
        }
    }

    /**
     * 回收从 lastNode 起到写入节点为止的分配对象
     * @param lastNode
     */
    public final void recycleAllocations(AllocationNode lastNode) {
        // 节点尚未分配内存则无需回收
        if (!lastNode.waitingForRead) {
            return;
        }

        AllocationNode firstNode = lastNode;
        AllocationNode writeNode = writeAllocationNode;

        // 已经分配的个数
        int allocationCount = (writeNode.waitingForRead ? 1 : 0)
                + (int) (writeNode.startOffset - firstNode.startOffset) / allocationSize;

        Allocation[] allocations = new Allocation[allocationCount];

        for (int i = 0; i < allocationCount; i++) {
            allocations[i] = firstNode.allocation;
            firstNode = firstNode.detachNext();
        }
        // 将所有的数据载入到分配源
        allocator.setItems(allocations);
    }

    /**
     * 读取下一个样本的格式或数据
     */
    public int readSampleData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired,
                           boolean loadingFinished, long decodeOnlyUntilPositionUs) {
        // 读取数据 result的取值为 -5（读到格式），-4（读到样本），-3（无数据）
        int result = metadataQueue.readData(formatHolder, buffer, formatRequired, loadingFinished, downstreamFormat, readInfo);
        switch (result) {
            case -5:
                // Kept so the next readData call can tell whether the format has changed.
                downstreamFormat = formatHolder.format; // 下游格式
                return -5;
            case -4:
                // 非媒体结尾
                if (!buffer.isEndOfStream()) {
                    if (buffer.timeUs < decodeOnlyUntilPositionUs) {
                        // 增加只解码的标志，标志不显示
                        buffer.addFlag(Integer.MIN_VALUE);
                    }
                    // Flags-only buffers carry no payload, so no bytes are copied for them.
                    if (!isFlagsOnly(buffer)) {
                        // The encryption header must be read first, because it advances
                        // readInfo.offset and shrinks readInfo.size.
                        if (buffer.isEncrypted()) {  // 如果加密就需要去读取加密数据
                            readEncryptionData(buffer, readInfo);
                        }
                        // 确保空间的写入
                        buffer.ensureSpaceForWrite(readInfo.size);
                        // 写入buffer
                        readToBuffer(readInfo.offset, buffer.data, readInfo.size);
                    }
                }
                return -4;
            case -3:
                return -3;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * ExoPlayer 2.14 dropped DecoderInputBuffer.isFlagsOnly(): a buffer holds flags only when it has
     * no data and may not make any (ensureSpaceForWrite refuses it).
     */
    private static boolean isFlagsOnly(DecoderInputBuffer buffer) {
        if (buffer.data != null) {
            return false;
        }
        try {
            buffer.ensureSpaceForWrite(0);
            return false;
        } catch (DecoderInputBuffer.InsufficientCapacityException e) {
            return true;
        }
    }

    /**
     * @param position 媒体数据的总偏移量
     * @param buffer   写入的缓冲区
     */
    public final void readToBuffer(long position, ByteBuffer buffer, int length) {
        // 读取媒体节点
        moveReadAllocationTo(position);
        while (length > 0) {
            // 读取到媒体节点的剩余数据
            int bytesToCopy = Math.min(length, (int) (readAllocationNode.endOffset - position));
            AllocationNode allocationNode = readAllocationNode;
            // 读取数据, 从媒体偏移量， 换算到相应的写入媒体节点位置，写到缓冲区
            buffer.put(allocationNode.allocation.data,
                    allocationNode.translateOffset(position), bytesToCopy);
            // 剩余长度
            length -= bytesToCopy;
            // 位置向前移动偏移量
            position += bytesToCopy;
            // 如果全部读完则将读偏移量后移一个分配节点
            if (position == readAllocationNode.endOffset) {
                readAllocationNode = readAllocationNode.next;
            }
        }
    }
}
