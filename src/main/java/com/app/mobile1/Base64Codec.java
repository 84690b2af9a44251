package com.app.mobile1;

import java.util.Arrays;

/**
 * Abstract superclass for Base-N style codecs.
 * <p>
 * Subclasses supply the alphabet test and the processing step; this class handles the buffering of results.
 */
public abstract class Base64Codec {

    /** Legacy pad byte, always '='. */
    @Deprecated
    public final byte legacyPadByte = 61;

    /** Pad byte used in all functions. */
    public final byte padByte;

    /**
     * Length of the chunk separator. Zero or less disables chunking.
     */
    public final int chunkLength;

    /**
     * Line length used for chunking, rounded down to a multiple of {@code unitSize};
     * zero when chunking is disabled.
     */
    public final int lineLength;

    /** Number of bytes in each encoding unit. */
    public final int unitBytes;

    /** Size of an encoded unit; the line length is rounded down to a multiple of it. */
    public final int unitSize;

    /**
     * Creates a codec that uses '=' as pad byte.
     *
     * @param unitBytes            the number of bytes in each encoding unit
     * @param unitSize             the size of an encoded unit
     * @param lineLength           line length for chunking; zero or less disables chunking
     * @param chunkSeparatorLength the chunk separator length; zero or less disables chunking
     */
    public Base64Codec(final int unitBytes, final int unitSize, final int lineLength, final int chunkSeparatorLength) {
        this(unitBytes, unitSize, lineLength, chunkSeparatorLength, (byte) 61);
    }

    /**
     * {@code lineLength} is rounded down to the nearest multiple of {@code unitSize}.
     * Chunking is disabled when {@code lineLength} or {@code chunkSeparatorLength} is not positive.
     *
     * @param unitBytes            the number of bytes in each encoding unit
     * @param unitSize             the size of an encoded unit
     * @param lineLength           line length for chunking; zero or less disables chunking
     * @param chunkSeparatorLength the chunk separator length; zero or less disables chunking
     * @param padByteZero          pad byte
     */
    public Base64Codec(final int unitBytes, final int unitSize, final int lineLength, final int chunkSeparatorLength,
                final byte padByteZero) {
        this.unitBytes = unitBytes;
        this.unitSize = unitSize;
        // The line length is rounded down to whole units. For example, 76 with unit size 4 stays
        // 76, while 75 becomes 72. It is 0 when either length is not positive.
        this.lineLength = lineLength > 0 && chunkSeparatorLength > 0 ? (lineLength / unitSize) * unitSize : 0;
        this.chunkLength = chunkSeparatorLength;

        this.padByte = padByteZero;

    }

    /**
     * Holds the state of one call. decode creates a fresh Context each time, so a single codec can
     * serve separate calls.
     */
    public static class Context {

        public int ibitWorkArea;

        public long lbitWorkArea;


        public byte[] buffer;

        /**
         * Position where next character should be written in the buffer.
         */
        public int pos;

        /**
         * Position where next character should be read from the buffer.
         */
        public int readPos;

        /**
         * Flag to indicate EOF encountered, default false.
         */
        public boolean eof;

        public int currentLinePos;

        public int modulus;

        public Context() {
        }

        /**
         * Returns a String useful for debugging (especially within a debugger.)
         *
         * @return a String useful for debugging.
         */
        @SuppressWarnings("boxing") // OK to ignore boxing here
        @Override
        public String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, " +
                            "modulus=%s, pos=%s, readPos=%s]", this.getClass().getSimpleName(), Arrays.toString(buffer),
                    currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }

    /**
     * Processes {@code inAvail} bytes of {@code in} starting at {@code inPos}; a negative
     * {@code inAvail} signals the end of the input.
     */
    public abstract void process(byte[] in, int inPos, int inAvail, Context context);

    /**
     * Decodes a String containing characters in the Base-N alphabet.
     *
     */
    public byte[] decodeString(final String pArray) {
        return decode(CharsetCodec.encode(pArray));
    }

    /**
     * Decodes a byte[] containing characters in the Base-N alphabet.
     *
     * @param pArray A byte array containing Base-N character data
     * @return a byte array containing binary data
     */
    public byte[] decode(final byte[] pArray) {
        // Null and empty input are returned as given, not copied.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final Context context = new Context();
        process(pArray, 0, pArray.length, context);
        // The second call, with a negative length, lets the subclass flush any partial unit.
        process(pArray, 0, -1, context); // Notify decoder of EOF.
        // Everything is buffered before reading and readPos is still 0, so pos equals the decoded
        // length.
        final byte[] result = new byte[context.pos];
        readResults(result, 0, result.length, context);
        return result;
    }

    /**
     * Ensure that the buffer has room for {@code size} bytes.
     *
     * @param size minimum spare space required
     * @param context   the context to be used
     * @return the buffer
     */
    public byte[] ensureBufferSize(final int size, final Context context) {
        // Grows only when fewer than size bytes remain past pos.
        if (context.buffer == null || context.buffer.length < context.pos + size) {
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    /**
     * Resizes the buffer.
     *
     * @param context the context to be used
     * @return the resized buffer
     */
    public final byte[] resizeBuffer(final Context context) {
        // The first allocation is 8192 bytes and resets both positions. Later calls double the
        // buffer and keep its content, for example 8192 to 16384.
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            final byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Returns whether or not the {@code value} is in the current alphabet.
     *
     * @param value The value to test
     * @return {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     */
    public abstract boolean isInAlphabet(byte value);

    /**
     * Returns the amount of buffered data available for reading.
     *
     * @param context the context to be used
     * @return The amount of buffered data available for reading.
     */
    public int available(final Context context) {
        // Returns 0 when no buffer exists.
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Tests whether the given array contains the pad byte or any character of the alphabet.
     *
     * @param arrayOctet byte[] array to test
     * @return {@code true} if a pad byte or an alphabet character is found, {@code false} otherwise
     */
    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // The pad byte counts as a match even though isInAlphabet may reject it.
            if (padByte == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies buffered data into {@code b}; returns the number of bytes copied,
     * or -1 at EOF when nothing is buffered.
     */
    public int readResults(final byte[] b, final int bPos, final int bAvail, final Context context) {
        if (context.buffer != null) {
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            // Once everything has been read the buffer is dropped, and the next write allocates a
            // fresh one with both positions reset.
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }
            return len;
        }
        // Returns -1 only at EOF with nothing buffered, otherwise 0.
        return context.eof ? -1 : 0;
    }

    public int getDefaultBufferSize() {
        return 8192;
    }
}
