/*
 * Finds and decodes one Code 93 barcode in a single row of pixels. findAsteriskPattern slides a
 * six-run window from the first bar until the runs scale to the '*' start pattern. decodeRow then
 * reads six runs at a time, turns each group into a 9-module bit pattern with toPattern, and maps
 * it to a character with patternToChar. It stops at the next '*', verifies the two trailing check
 * characters, strips them, and expands shift pairs with decodeExtended. The counters array and the
 * result builder are instance state that both scanning methods reset and reuse on every call.
 */
package com.app.mobile1;

import java.util.Arrays;
import java.util.Map;

/**
 * Decodes Code 93 barcodes.
 */
public final class Code93Reader extends OneDReader {
    /**
     * Holds 48 characters, and a character's index is its value in the checksum sums. The four
     * lowercase letters are shift characters and '*' at index 47 is the start/stop character.
     * Because checksums are taken mod 47, '*' can never be a check character.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    // Module pattern of each ALPHABET character, bars as 1 bits and spaces as 0 bits
    public static final int[] CHARACTER_ENCODINGS = {276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418,
            404, 402, 394, 360, 356, 354, 308, 282, 344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358,
            310, 314, 302, 468, 466, 458, 366, 374, 430, 294, 474, 470, 306, 350};
    /**
     * Index 47 pairs with '*' in ALPHABET, so this is the start/stop pattern (350, binary
     * 101011110: runs of 1,1,1,1,4,1 modules).
     */
    public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[47];
    /**
     * Cleared at the start of each decodeRow and reused, so a returned string must be built from
     * it before the next call.
     */
    public final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * Run lengths of one character: three bars and three spaces, alternating and starting with a
     * bar.
     */
    public final int[] counters = new int[6];

    /**
     * Checks C first, at length-2, over every character before it. It then checks K at length-1,
     * whose sum also covers C. The caller must supply at least two characters, which decodeRow
     * checks before calling.
     */
    public static void checkChecksums(CharSequence result) throws ChecksumException {
        int length = result.length();
        checkOneChecksum(result, length - 2, 20);
        checkOneChecksum(result, length - 1, 15);
    }

    public static void checkOneChecksum(CharSequence result, int checkPosition, int weightMax)
            throws ChecksumException {
        int total = 0;
        int weight = 1;
        // Weights start at 1 on the character just left of the check position and grow leftwards,
        // wrapping to 1 after weightMax. For "AB" with weightMax 20, the total is 11*1 + 10*2 = 31
        // and the expected check is ALPHABET[31] = 'V'.
        for (int i = checkPosition - 1; i >= 0; i--) {
            // The string equals ALPHABET, so indexOf gives each character's checksum value;
            // characters from patternToChar are always found in it.
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i)) * weight;
            if (++weight > weightMax) {
                weight = 1;
            }
        }
        if (result.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    // Resolves the shift characters a-d together with the character that follows them
    public static String decodeExtended(CharSequence encoded) throws FormatException {
        int length = encoded.length();
        StringBuilder decoded = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = encoded.charAt(i);
            if (c >= 'a' && c <= 'd') {
                // A shift character in the last position has no partner, so the text is rejected
                // as malformed.
                if (i >= length - 1) {
                    throw FormatException.getFormatInstance();
                }
                i++;
                int next = encoded.charAt(i);
                switch (c) {
                    case 'a':
                        if (next < 'A' || next > 'Z') {
                            throw FormatException.getFormatInstance();
                        }
                        // 'a' plus A to Z gives control codes 1 to 26; for example, 'A' is 65, and
                        // 65 - 64 = 1.
                        c = (char) (next - 64);
                        break;
                    case 'b':
                        if (next >= 'A' && next <= 'E') {
                            // A to E become codes 27 to 31, F to J become ';' to '?', K to O
                            // become '[' to '_', and P to T become '{' to code 127. For example,
                            // 'F' is 70 and 70 - 11 = 59, which is ';'.
                            c = (char) (next - 38);
                        } else if (next >= 'F' && next <= 'J') {
                            c = (char) (next - 11);
                        } else if (next >= 'K' && next <= 'O') {
                            c = (char) (next + 16);
                        } else if (next >= 'P' && next <= 'T') {
                            c = (char) (next + 43);
                        } else if (next == 'U') {
                            c = (char) 0;
                        } else if (next == 'V') {
                            c = '@';
                        } else if (next == 'W') {
                            c = '`';
                        } else if (next >= 'X' && next <= 'Z') {
                            c = (char) 127;
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'c':
                        if (next >= 'A' && next <= 'O') {
                            // 'c' plus A to O gives '!' to '/' (65 - 32 = 33), and 'c' plus Z
                            // gives ':'.
                            c = (char) (next - 32);
                        } else if (next == 'Z') {
                            c = ':';
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'd':
                        if (next < 'A' || next > 'Z') {
                            throw FormatException.getFormatInstance();
                        }
                        // 'd' plus A to Z gives lowercase a to z by adding 32.
                        c = (char) (next + 32);
                        break;
                    default:
                        c = '\0';
                        break;
                }
            }
            decoded.append(c);
        }
        return decoded.toString();
    }

    /**
     * Does a linear search over the 48 encodings; a well-formed pattern that is not listed means
     * the row does not hold Code 93.
     */
    public static char patternToChar(int pattern) throws DecodeException {
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return ALPHABET[i];
            }
        }
        throw DecodeException.notFound();
    }

    // Scales the run lengths to 9 modules and returns the resulting bit pattern, or -1 if a run is out of range
    public static int toPattern(int[] counters) {
        int max = counters.length;
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int pattern = 0;
        for (int i = 0; i < max; i++) {
            int scaled = (counters[i] << 8) * 9 / sum;
            int scaledShifted = scaled >> 8;
            if ((scaled & 0xff) > 127) {
                scaledShifted++;
            }
            // Any run that rounds outside 1 to 4 modules cannot belong to a Code 93 character, so
            // -1 rejects the whole group.
            if (scaledShifted < 1 || scaledShifted > 4) {
                return -1;
            }
            if ((i & 1) == 0) {
                for (int j = 0; j < scaledShifted; j++) {
                    pattern = pattern << 1 | 1;
                }
            } else {
                pattern <<= scaledShifted;
            }
        }
        return pattern;
    }

    @Override
    public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, FormatException {
        int[] start = findAsteriskPattern(row);
        // start[1] is the first pixel after the start pattern; scanning resumes at the next bar.
        int nextStart = row.getNextSet(start[1]);
        int end = row.getSize();
        int[] theCounters = this.counters;
        Arrays.fill(theCounters, 0);
        StringBuilder result = this.decodeRowResult;
        result.setLength(0);
        while (true) {
            recordPattern(row, nextStart, theCounters);
            int pattern = toPattern(theCounters);
            if (pattern < 0) {
                throw DecodeException.notFound();
            }
            char decodedChar = patternToChar(pattern);
            result.append(decodedChar);
            // Adding the six run widths gives the first pixel past this character.
            int afterPattern = nextStart;
            for (int counter : theCounters) {
                afterPattern += counter;
            }
            int following = row.getNextSet(afterPattern);
            if (decodedChar == '*') {
                // The stop '*' is not part of the data, so it is removed before the checks.
                result.deleteCharAt(result.length() - 1);
                int lastPatternSize = 0;
                for (int counter : theCounters) {
                    lastPatternSize += counter;
                }
                // A bar has to follow the stop pattern; reaching the row's end instead rejects the
                // row.
                if (following == end || !row.get(following)) {
                    throw DecodeException.notFound();
                }
                // Fewer than two characters cannot hold both the C and K check characters.
                if (result.length() < 2) {
                    throw DecodeException.notFound();
                }
                checkChecksums(result);
                // C and K are dropped only after they verify, so decodeExtended sees payload
                // characters alone.
                result.setLength(result.length() - 2);
                String resultString = decodeExtended(result);
                // The left point is the middle of the start pattern and the right point is the
                // middle of the stop pattern, both on this row.
                float left = (start[1] + start[0]) / 2.0F;
                float right = nextStart + lastPatternSize / 2.0F;
                float y = rowNumber;
                Point2D[] points = new Point2D[2];
                points[0] = new Point2D(left, y);
                points[1] = new Point2D(right, y);
                return new Result(resultString, null, points, BarcodeFormat.CODE_93);
            }
            nextStart = following;
        }
    }

    /**
     * Returns {start, end}, where end is the first pixel after the matched '*'. When a sixth run
     * ends without a match, the window drops its first bar and space, shifts the other four runs
     * down, and advances patternStart. This keeps index 0 on a bar. If the row ends with no match,
     * the method throws.
     */
    public final int[] findAsteriskPattern(AiFormatSpec row) throws DecodeException {
        int width = row.getSize();
        int rowOffset = row.getNextSet(0);
        Arrays.fill(this.counters, 0);
        int[] theCounters = this.counters;
        int patternLength = theCounters.length;
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (int i = rowOffset; i < width; i++) {
            // This is true while pixel i has the color of the current run, so that run gets
            // longer.
            if (row.get(i) ^ isWhite) {
                theCounters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (toPattern(theCounters) == ASTERISK_ENCODING) {
                        return new int[]{patternStart, i};
                    }
                    patternStart += theCounters[0] + theCounters[1];
                    System.arraycopy(theCounters, 2, theCounters, 0, patternLength - 2);
                    theCounters[patternLength - 2] = 0;
                    theCounters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that broke the run is the first pixel of the next run, so the new
                // counter starts at 1.
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw DecodeException.notFound();
    }
}
