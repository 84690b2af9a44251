package com.app.mobile1;

/**
 * The C40 encodation of Data Matrix, and the base of the Text and ANSI X12 ones: values from
 * basic and shift sets, three to each pair of codewords.
 */
public class TripletEncoder implements Callback5 {

    public static final char UNLATCH = 254;

    public int getBlockSize() {
        return EncodingModeSelector.C40;
    }

    @Override
    public void onResult(EncodeState context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.currentChar();
            context.pos++;
            int lastCharSize = encodeChar(c, buffer);
            int unwritten = (buffer.length() / 3) * 2;
            int curCodewordCount = context.codewordCount() + unwritten;
            context.fitSymbol(curCodewordCount);
            int available = context.symbol().capacity() - curCodewordCount;
            if (!context.hasMoreChars()) {
                // Avoid a single value in the last triplet.
                StringBuilder removed = new StringBuilder();
                if ((buffer.length() % 3) == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                while ((buffer.length() % 3) == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                break;
            }
            if ((buffer.length() % 3) == 0) {
                int newMode = EncodingModeSelector.lookAheadTest(context.message(), context.pos, getBlockSize());
                if (newMode != getBlockSize()) {
                    // Back to ASCII, which latches to the new encodation.
                    context.switchEncoding(EncodingModeSelector.ASCII);
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    public int backtrackOneCharacter(EncodeState context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        context.pos--;
        lastCharSize = encodeChar(context.currentChar(), removed);
        // The symbol may get smaller.
        context.resetSymbol();
        return lastCharSize;
    }

    /**
     * Writes the first three values of buffer as two codewords and removes them.
     */
    public static void writeNextTriplet(EncodeState context, StringBuilder buffer) {
        int v = (1600 * buffer.charAt(0)) + (40 * buffer.charAt(1)) + buffer.charAt(2) + 1;
        context.writeCodeword((char) (v / 256));
        context.writeCodeword((char) (v % 256));
        buffer.delete(0, 3);
    }

    /**
     * Writes what is left at the end of the encodation and returns to ASCII.
     */
    public void finish(EncodeState context, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int curCodewordCount = context.codewordCount() + unwritten;
        context.fitSymbol(curCodewordCount);
        int available = context.symbol().capacity() - curCodewordCount;
        if (rest == 2) {
            // Shift 1 fills the triplet.
            buffer.append('\0');
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreChars()) {
                context.writeCodeword(UNLATCH);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreChars()) {
                context.writeCodeword(UNLATCH);
            }
            // The last character goes in ASCII.
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (available > 0 || context.hasMoreChars()) {
                context.writeCodeword(UNLATCH);
            }
        } else {
            throw new IllegalStateException("Unexpected case: " + rest + " values left");
        }
        context.switchEncoding(EncodingModeSelector.ASCII);
    }

    /**
     * Appends the values of c and returns how many.
     */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c < ' ') {
            sb.append('\0').append(c);
            return 2;
        }
        if (c <= '/') {
            sb.append('\1').append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append('\1').append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            sb.append('\1').append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            sb.append('\2').append((char) (c - 96));
            return 2;
        }
        // Shift 2, upper shift, then the value of c - 128.
        sb.append("\1\u001e");
        return 2 + encodeChar((char) (c - 128), sb);
    }
}
