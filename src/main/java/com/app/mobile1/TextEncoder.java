/*
 * Maps one character to small codes appended to sb and returns how many it appended, or -1 when
 * the character is rejected. Space, digits and lowercase letters take one code. Other characters
 * below 128 take a set code (0, 1 or 2) followed by an offset. Higher characters add 1 and 30,
 * then retry with 128 subtracted.
 */
package com.app.mobile1;

public final class TextEncoder extends TripletEncoder {
    @Override
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        // Digits map to 4..13 and lowercase letters to 14..39, e.g. '7' gives 11 and 'c' gives 16.
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 'a' + 14));
            return 1;
        }
        if (c >= 0 && c <= 31) {
            sb.append((char) 0);
            c = (char) (c + 0);
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            c = (char) (c - '!');
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            c = (char) (c - ':' + 15);
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            c = (char) (c - '[' + 22);
        } else if (c == '`') {
            sb.append((char) 2);
            c = (char) (c - '`');
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) 2);
            c = (char) (c - 'A' + 1);
        } else if (c >= '{' && c <= 127) {
            sb.append((char) 2);
            c = (char) (c - '{' + 27);
        } else {
            if (c < 128) {
                EncodingModeSelector.illegalCharacter(c);
                return -1;
            }
            // Example: (char) 225 appends 1 and 30, then 'a' gives 14, so the call returns 3.
            sb.append((char) 1);
            sb.append((char) 30);
            // Each further subtraction of 128 adds two more codes.
            return encodeChar((char) (c - 128), sb) + 2;
        }
        sb.append(c);
        return 2;
    }

    @Override
    public int getBlockSize() {
        return 2;
    }
}
