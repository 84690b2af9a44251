package com.app.mobile1;

import java.util.Arrays;

/**
 * Chooses the Data Matrix encodation for what follows a position, by the look-ahead test of ISO/IEC
 * 16022 (5.2.8): 0 ASCII, 1 C40, 2 Text, 3 ANSI X12, 4 EDIFACT, 5 Base 256.
 */
public final class EncodingModeSelector {

    public static final int ASCII = 0;
    public static final int C40 = 1;
    public static final int TEXT = 2;
    public static final int X12 = 3;
    public static final int EDIFACT = 4;
    public static final int BASE256 = 5;

    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        if (currentMode == ASCII) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }
        int charsProcessed = 0;
        int[] intCharCounts = new int[6];
        byte[] mins = new byte[6];
        while (true) {
            if (startpos + charsProcessed == msg.length()) {
                int min = findMinimums(charCounts, intCharCounts, mins);
                int minCount = getMinimumCount(mins);
                if (intCharCounts[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1) {
                    for (int mode : new int[]{BASE256, EDIFACT, TEXT, X12}) {
                        if (mins[mode] > 0) {
                            return mode;
                        }
                    }
                }
                return C40;
            }
            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            if (isDigit(c)) {
                charCounts[ASCII] += 0.5f;
            } else {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]) + (isExtendedAscii(c) ? 2.0f : 1.0f);
            }
            charCounts[C40] += isNativeC40(c) ? 2.0f / 3.0f : isExtendedAscii(c) ? 8.0f / 3.0f : 4.0f / 3.0f;
            charCounts[TEXT] += isNativeText(c) ? 2.0f / 3.0f : isExtendedAscii(c) ? 8.0f / 3.0f : 4.0f / 3.0f;
            charCounts[X12] += isNativeX12(c) ? 2.0f / 3.0f : isExtendedAscii(c) ? 13.0f / 3.0f : 10.0f / 3.0f;
            charCounts[EDIFACT] += isNativeEdifact(c) ? 3.0f / 4.0f : isExtendedAscii(c) ? 17.0f / 4.0f : 13.0f / 4.0f;
            charCounts[BASE256]++;

            if (charsProcessed >= 4) {
                findMinimums(charCounts, intCharCounts, mins);
                int minCount = getMinimumCount(mins);
                if (intCharCounts[ASCII] < intCharCounts[BASE256] && intCharCounts[ASCII] < intCharCounts[C40]
                        && intCharCounts[ASCII] < intCharCounts[TEXT] && intCharCounts[ASCII] < intCharCounts[X12]
                        && intCharCounts[ASCII] < intCharCounts[EDIFACT]) {
                    return ASCII;
                }
                if (intCharCounts[BASE256] < intCharCounts[ASCII]
                        || mins[C40] + mins[TEXT] + mins[X12] + mins[EDIFACT] == 0) {
                    return BASE256;
                }
                if (minCount == 1) {
                    for (int mode : new int[]{EDIFACT, TEXT, X12}) {
                        if (mins[mode] > 0) {
                            return mode;
                        }
                    }
                }
                if (intCharCounts[C40] + 1 < intCharCounts[ASCII] && intCharCounts[C40] + 1 < intCharCounts[BASE256]
                        && intCharCounts[C40] + 1 < intCharCounts[EDIFACT] && intCharCounts[C40] + 1 < intCharCounts[TEXT]) {
                    if (intCharCounts[C40] < intCharCounts[X12]) {
                        return C40;
                    }
                    if (intCharCounts[C40] == intCharCounts[X12]) {
                        // X12 if an X12 terminator or separator comes before any other character.
                        int p = startpos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /**
     * Rounds the counts up into intCharCounts, marks in mins those at the minimum, and returns it.
     */
    public static int findMinimums(float[] charCounts, int[] intCharCounts, byte[] mins) {
        int min = Integer.MAX_VALUE;
        Arrays.fill(mins, (byte) 0);
        for (int i = 0; i < 6; i++) {
            intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            int current = intCharCounts[i];
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    public static int getMinimumCount(byte[] mins) {
        int minCount = 0;
        for (byte min : mins) {
            minCount += min;
        }
        return minCount;
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    public static boolean isNativeC40(char ch) {
        return ch == ' ' || isDigit(ch) || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isNativeText(char ch) {
        return ch == ' ' || isDigit(ch) || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || isNativeC40(ch);
    }

    public static boolean isX12TermSep(char ch) {
        return ch == '\r' || ch == '*' || ch == '>';
    }

    public static boolean isNativeEdifact(char ch) {
        return ch >= ' ' && ch <= '^';
    }

    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }
}
