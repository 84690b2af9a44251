/*
 * Splits a stream of payload bytes into DTS frames for one audio track. It scans for a sync word,
 * gathers an 18-byte header, parses it with DtsUtil, then copies the frame body, writing header
 * and body to trackOutput as one sample. Payload may arrive in chunks of any size, because state,
 * bytesWritten and syncCode carry over between consumePayload calls. createTracks must run before
 * any payload, and packetStarted sets the time of the next completed sample, which then advances
 * by one frame duration per frame.
 */
package com.app.mobile1;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.DtsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * 解析音频帧
 */
public final class AdtsSampleReader implements TsStreamReader {

    public int state; //表示启动读取流程的状态

    public TrackOutput trackOutput;

    public int frameSize; // 该帧大小
    public int bytesWritten; // 当前帧已读取的字节数
    public int syncCode; // 查找同步字时累积的字节
    public final String language; // 音频语言
    public final ParsableByteArray headerScratch; //长度为18的字节数组，储存帧头所有数据
    public String trackId;
    public Format format;
    public long timeUs; // 播放时间
    public long frameDurationUs; // 帧持续时间

    public AdtsSampleReader(String language) {
        headerScratch = new ParsableByteArray(new byte[18]);
        state = STATE_FINDING_SYNC;
        this.language = language;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, MediaSourceOwner.Range idGenerator) {
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        trackOutput = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void packetFinished() {
        //什么都没做
    }

    @Override
    public void seek() {
        // Discards any partly gathered header or sync bytes, so reading restarts at the next sync
        // word.
        state = STATE_FINDING_SYNC;
        bytesWritten = 0;
        syncCode = 0;
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        this.timeUs = pesTimeUs;
    }

    @Override
    public void consumePayload(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC: // 寻找帧边界
                    if (!findSyncWord(data)) {
                        // findSyncWord used up every remaining byte without a match, so the loop
                        // ends and the partial sync bytes wait in syncCode for the next call.
                        continue;
                    }
                    state = STATE_READING_HEADER;
                    break;
                case STATE_READING_HEADER: // 读取头部所有字段
                    // 把数据读入帧头缓冲区，直到读满帧头
                    if (!readInto(data, headerScratch.getData(), 18)) {
                        // The header is still incomplete; the next call resumes filling it at
                        // bytesWritten.
                        continue;
                    }
                    // 解析数据头，计算该帧大小、持续时间和音频样本数据
                    parseHeader();
                    // Rewinds the scratch buffer so all 18 header bytes, including the four sync
                    // bytes, are written ahead of the body.
                    headerScratch.setPosition(0);
                    // 写入数据，作用是将解析的数据写入 TrackOutput 对象，以便解码器后续处理。
                    trackOutput.appendSampleData(headerScratch, 18);
                    state = STATE_READING_SAMPLE;
                    break;
                case STATE_READING_SAMPLE: // 读取帧数据
                    // bytesWritten is 18 here, so the body brings the sample to exactly frameSize
                    // bytes counting the header; for example, a frameSize of 1024 reads 1006 more
                    // bytes.
                    int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesWritten);
                    trackOutput.appendSampleData(data, bytesToRead);
                    bytesWritten += bytesToRead;
                    // 完成本帧读取后提交样本元数据，下一帧将继续该流程。
                    if (bytesWritten == frameSize) {
                        trackOutput.sampleMetadata(timeUs, 1,
                                frameSize, 0, null);
                        timeUs += frameDurationUs;
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public final void parseHeader() {
        byte[] frameData = headerScratch.getData(); // 获取头部
        // 当format尚未初始化时，解析并创建新的format
        if (format == null) {
            format = DtsUtil.parseDtsFormat(frameData, trackId, language, null);
            trackOutput.format(format);
        }
        // Size and duration come from every header, while the format comes from the first only.
        // Duration is sample count times one million over the sample rate, so 512 samples at 48000
        // Hz give 10666 microseconds after truncation.
        frameSize = DtsUtil.getDtsFrameSize(frameData);

        // 获取整帧持续时间
        frameDurationUs = (int) (((long) DtsUtil.parseDtsAudioSampleCount(frameData)) * 1000000 / format.sampleRate);
    }

    /**
     * Shifts each byte into syncCode, which holds the last four bytes read, until DtsUtil accepts
     * them. On a match those four bytes start headerScratch and bytesWritten becomes 4, so the
     * header read continues after them. Returns false if the data runs out first.
     */
    public final boolean findSyncWord(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            syncCode <<= 8; // 左移8位，准备读取下一个字节
            syncCode |= data.readUnsignedByte(); // 与下一个数据进行位或操作
            if (DtsUtil.isSyncWord(syncCode)) {
                byte[] headerBytes = headerScratch.getData();
                headerBytes[0] = (byte) ((syncCode >> 24) & 0xFF);
                headerBytes[1] = (byte) ((syncCode >> 16) & 0xFF);
                headerBytes[2] = (byte) ((syncCode >> 8) & 0xFF);
                headerBytes[3] = (byte) (syncCode & 0xFF);
                bytesWritten = 4;
                syncCode = 0;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies only what is still missing, starting at offset bytesWritten, and reports whether
     * requiredDataSize was reached; for example, with 4 written, 18 required and 6 available, it
     * copies 6 and returns false with 10 written.
     */
    public final boolean readInto(ParsableByteArray data, byte[] buffer, int requiredDataSize) {
        int bytesToRead = Math.min(data.bytesLeft(), requiredDataSize - bytesWritten);
        data.readBytes(buffer, bytesWritten, bytesToRead);
        bytesWritten += bytesToRead;
        return bytesWritten == requiredDataSize;
    }

    /**
     * Any state value other than these three makes consumePayload throw IllegalStateException.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

}
