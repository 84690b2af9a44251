/*
 * Static helpers around MediaExtractor and MediaCodec for inspecting video files and codecs. The
 * two frame-rate readers open a VideoInput.Source in a new extractor and find the first video
 * track with selectTrack. One estimates the rate by counting samples, and the other reads the rate
 * declared in the track format. The codec helpers query a MediaCodec's capabilities for a MIME
 * type, either to read its maximum bitrate or to copy a supported profile and level into a
 * MediaFormat.
 */
package com.app.mobile1;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;

public class MediaUtils
{

    /**
     * 估计帧速率。
     */
    public static float estimateFrameRate(VideoInput.Source mFileDescriptor) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        mFileDescriptor.setDataSource(extractor);
        int videoTrackIndex = MediaUtils.selectTrack(extractor, false);
        extractor.selectTrack(videoTrackIndex);
        float rate = 0;
        int count = 0;
        long lastVideoSampleTime = 0;
        // Walks every sample of the selected track; getSampleTime turns negative once the
        // extractor runs past the end.
        while(true)
        {
            long ts = extractor.getSampleTime();
            if (ts < 0)
                break;
            count++;
            extractor.advance();
            lastVideoSampleTime = ts;

        }

        extractor.release();
        // Sample times are in microseconds, so the last one is turned into seconds: 300 samples
        // ending at 10,000,000 µs give 300 / 10 = 30 frames per second.
        rate = count / (lastVideoSampleTime /1000f/1000f);
        return rate;
    }


    /**
     * 获取帧数： -1 为获取失败
     */
    public static int readFrameRate(VideoInput.Source mFileDescriptor) {
        // Returns -1 when the source cannot be opened, has no video track or declares no frame
        // rate; the finally block releases the extractor in each case.
        int result = -1;
        MediaExtractor extractor = new MediaExtractor();
        try {
            mFileDescriptor.setDataSource(extractor);
            int trackIndex = selectTrack(extractor, false);
            if (trackIndex < 0)
                return result;
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                result = format.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
        } catch (IOException e) {
            ReflectUtils.logThrowable(e);
        } finally {
            extractor.release();
        }
        return result;
    }

    public static int getMaxBitrate(MediaCodec mediaCodec, String mimeType)
    {
        // Any failure, such as a codec without video capabilities for this MIME type, leaves the
        // -1 result.
        int bitrate = -1;
        try {
            MediaCodecInfo mediaCodecInfo = mediaCodec.getCodecInfo();
            MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
            bitrate = codecCapabilities.getVideoCapabilities().getBitrateRange().getUpper();
        } catch (Exception e) {
            ReflectUtils.logThrowable(e);
        }
        return bitrate;
    }


    /**
     * 选择文件中与指定值匹配的第一个曲目
     * mime类型.
     */
    public static int selectTrack(MediaExtractor extractor, boolean isAudio)
    {
        // Returns the index of the first track whose MIME type starts with "audio/" or "video/",
        // chosen by isAudio, or -5 when none matches; readFrameRate treats any negative index as
        // not found.
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++)
        {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);

            if (isAudio)
            {
                if (mime.startsWith("audio/"))
                {
                    return i;
                }
            }
            else
            {
                if (mime.startsWith("video/"))
                {
                    return i;
                }
            }
        }

        return -5;
    }

    /**
     * 尝试在format上设置profile和level键
     * IF编解码器支持指定的配置文件和级别.
     *
     * @return 当改变配置文件或级别时为true
     */
    public static boolean applyProfileLevel(MediaCodec mediaCodec, String mimeType,
                                            MediaFormat format, int profile, int level)
    {
        MediaCodecInfo.CodecCapabilities caps = mediaCodec.getCodecInfo().getCapabilitiesForType(mimeType);

        MediaCodecInfo.CodecProfileLevel[] levels = caps.profileLevels;
        if (levels == null)
            return false;
        for (MediaCodecInfo.CodecProfileLevel pl : levels)
        {
            // The profile and level are written only when the codec lists that exact pair;
            // otherwise format is left unchanged.
            if (pl.profile == profile && pl.level == level)
            {
                format.setInteger(MediaFormat.KEY_PROFILE, profile);
                format.setInteger(MediaFormat.KEY_LEVEL, level);
                return true;
            }
        }
        return false;
    }

}
