/*
 * Rewrites interleaved 2-byte audio samples so that each output frame holds the chosen input
 * channels, in the order given. setIndices only stores a pending mapping, and configure copies it
 * into outputChannels and checks it against the input format. queueInput then copies one short per
 * mapped channel for every frame. isActive reports whether the mapping differs from a plain
 * pass-through.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ChannelMappingProcessor extends BaseAudioProcessor {

    @Nullable
    public int[] indices;
    @Nullable
    public int[] outputChannels;

    @Override
    public boolean configure(int sampleRate, int channelCount, int encoding)
            throws AudioProcessor.UnhandledFormatException {
        // Arrays.equals treats two nulls as equal, so clearing an already-clear mapping does not
        // count as a change.
        boolean outputChannelsChanged = !Arrays.equals(indices, outputChannels);
        outputChannels = indices;
        if (outputChannels == null) {
            changed = false;
            return outputChannelsChanged;
        }
        if (encoding != 2) {
            // We don't support the encoding.
            throw new AudioProcessor.UnhandledFormatException(sampleRate, channelCount, encoding);
        }
        if (!outputChannelsChanged && !updateInputFormat(sampleRate, channelCount, encoding)) {
            // There's no change to process.
            return false;
        }
        // The processor is active if the channel count shrinks or grows, or if any slot takes a
        // channel other than its own. For example, stereo with {0,1} is inactive, while {1,0}
        // swaps the channels and is active.
        changed = channelCount != outputChannels.length;
        for (int i = 0; i < outputChannels.length; i++) {
            int channelIndex = outputChannels[i];
            if (channelIndex >= channelCount) {
                throw new AudioProcessor.UnhandledFormatException(sampleRate, channelCount, encoding);
            }
            changed |= channelIndex != i;
        }
        return true;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int[] outputChannels = androidx.core.util.Preconditions.checkNotNull(this.outputChannels);
        // Prepare output.
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Each frame is channelCount shorts. Example: 2 channels and 8 bytes give 8/4 = 2 frames,
        // and the mapping {1} then needs 2*1*2 = 4 output bytes.
        int frameCount = (limit - position) / (channelCount * 2);
        int outputSize = frameCount * outputChannels.length * 2;
        ByteBuffer buffer = allocateOutput(outputSize);

        // Write output.
        while (position < limit) {
            for (int channelIndex : outputChannels) {
                // The read uses an absolute index, so the input position does not move while
                // frames are copied; only the output buffer advances.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += channelCount * 2;
        }

        // Mark the input as consumed and make the output readable.
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
    }

    @Override
    public int getOutputChannelCount() {
        // With no mapping, channels pass through unchanged in number.
        return outputChannels == null ? channelCount : outputChannels.length;
    }

    @Override
    public boolean isActive() {
        return changed;
    }

    public boolean changed;

    @Override
    public void reset() {
        // Both the pending and the applied mapping are cleared, so the next configure sees no
        // change unless setIndices is called again.
        outputChannels = null;
        indices = null;
        changed = false;
    }

    /**
     * The new mapping takes effect only when configure is next called.
     */
    public void setIndices(@Nullable int[] indices) {
        this.indices = indices;
    }

}
