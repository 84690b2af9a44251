/*
 * Encodes text for a compact symbol by mapping each character to a 6-bit value and packing four
 * values into three bytes. onResult drives the loop over the shared EncodeState: it buffers values
 * through appendEncodedChar and writes each full group through encodeGroup. After each group it
 * leaves the mode when EncodingModeSelector.lookAheadTest no longer returns 4. The leftover
 * buffer, plus an appended value 31, goes to flushTail, which writes a shortened group or moves
 * state.pos back so the leftover characters are encoded another way.
 */
package com.app.mobile1;

public final class CompactEncoder implements Callback5 {
    public static void appendEncodedChar(char c, StringBuilder stringBuilder) {
        // Characters ' ' (32) to '?' (63) are kept as they are, and '@' (64) to '^' (94) are moved
        // down by 64, so 'A' becomes 1 and every accepted value fits in 0..63.
        if (c < ' ' || c > '?') {
            if (c < '@' || c > '^') {
                EncodingModeSelector.illegalCharacter(c);
                return;
            }
            c = (char) (c - '@');
        }
        stringBuilder.append(c);
    }

    public static String encodeGroup(CharSequence charSequence, int start) {
        int length = charSequence.length() - start;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        char charAt = charSequence.charAt(start);
        int second = (length >= 2 ? charSequence.charAt(start + 1) : (char) 0) << '\f';
        int first = charAt << 18;
        int third = length >= 3 ? charSequence.charAt(start + 2) : (char) 0;
        // Each value takes six bits: the first is shifted by 18, the second by 12 ('\f' is 12) and
        // the third by 6, and missing values count as 0. For values 1, 2, 3, 4 the packed number
        // is 270532, which splits into the bytes 4, 32 and 196; one or two values emit one or two
        // bytes, and three or four emit three.
        int packed = first + second + (third << 6) + (length >= 4 ? charSequence.charAt(start + 3) : (char) 0);
        char high = (char) ((packed >> 16) & 255);
        char mid = (char) ((packed >> 8) & 255);
        char low = (char) (packed & 255);
        StringBuilder sb = new StringBuilder(3);
        sb.append(high);
        if (length >= 2) {
            sb.append(mid);
        }
        if (length >= 3) {
            sb.append(low);
        }
        return sb.toString();
    }

    public static void flushTail(EncodeState state, CharSequence charSequence) {
        try {
            int count = charSequence.length();
            if (count == 0) {
                return;
            }
            boolean rewindRest = true;
            // A count of 1 means only the appended 31 is buffered. If no input is left and at most
            // two codewords are free, nothing is written.
            if (count == 1) {
                state.refreshSymbol();
                int available = state.symbol().capacity() - state.codewordCount();
                if (state.remainingChars() == 0 && available <= 2) {
                    return;
                }
            }
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int restChars = count - 1;
            String encoded = encodeGroup(charSequence, 0);
            if (state.hasMoreChars() || restChars > 2) {
                rewindRest = false;
            }
            // With at most two pending characters the symbol is fitted to hold them. If three or
            // more codewords are then free, the group is written instead of being rewound.
            if (restChars <= 2) {
                state.fitSymbol(state.codewordCount() + restChars);
                if (state.symbol().capacity() - state.codewordCount() >= 3) {
                    state.fitSymbol(state.codewordCount() + encoded.length());
                    rewindRest = false;
                }
            }
            if (rewindRest) {
                // the remaining characters are handed back to be encoded another way
                state.resetSymbol();
                state.pos -= restChars;
            } else {
                state.write(encoded);
            }
        } finally {
            // Runs on every exit, including the early return and the thrown exception.
            state.switchEncoding(0);
        }
    }

    public int groupSize() {
        return 4;
    }

    @Override
    public void onResult(EncodeState state) {
        StringBuilder sb = new StringBuilder();
        while (state.hasMoreChars()) {
            appendEncodedChar(state.currentChar(), sb);
            state.pos++;
            if (sb.length() < 4) {
                continue;
            } else {
                state.write(encodeGroup(sb, 0));
                sb.delete(0, 4);
                // Only called right after a group is written, so a mode change never splits a
                // group of four.
                if (EncodingModeSelector.lookAheadTest(state.message(), state.pos, groupSize()) != groupSize()) {
                    state.switchEncoding(0);
                    break;
                }
            }
        }
        sb.append((char) 31);
        flushTail(state, sb);
    }
}
