/*
 * Decodes one image row as a Codabar barcode. toCounters turns the row into alternating run
 * lengths, findStartIndex finds the first start or end character with enough white space before
 * it, and decodeDigit reads seven runs at a time into an index into ALPHABET. decodeRow gathers
 * these indices into result until a closing start or end character appears, then checks the
 * trailing white space and every element width through validateCharacters. It then maps indices to
 * characters and returns the text with the row's left and right pixel bounds. counters,
 * counterLength and result are shared state, so one instance decodes one row at a time.
 */
package com.app.mobile1;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Codabar 条码解码：起始字符和结束字符为 {@code A}、{@code B}、{@code C} 或 {@code D}，
 * 中间至少包含两个字符。每个字符由七个交替的条和空组成，按宽窄阈值编码。</p>
 */
public final class CodabarReader extends OneDReader {

    /**
     * Index i in this alphabet is the character for CHARACTER_ENCODINGS[i]; decodeDigit returns
     * such an index.
     */
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    /**
     * Each entry is a seven-bit pattern, one bit per bar or space, first element in the highest
     * bit; a set bit marks an element wider than its threshold in decodeDigit.
     */
    public static final int[] CHARACTER_ENCODINGS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E, // -$:/.+ABCD
    };
    /**
     * Holds ALPHABET indices stored as chars while decoding, and is rewritten in place to the real
     * characters afterwards.
     */
    public final StringBuilder result = new StringBuilder(20);
    /**
     * Run lengths of the row; even indices are white runs and odd ones are bar runs, since
     * toCounters starts on a white pixel.
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    @Override
    public Result decodeRow(int rowNumber, AiFormatSpec row, Map<DecodeHintType,?> hints)
            throws DecodeException {

        Arrays.fill(counters, 0);
        toCounters(row);

        int startOffset = findStartIndex();

        // Read offset
        int nextStart = startOffset;
        result.setLength(0);
        int decodedChar;
        do {
            decodedChar = decodeDigit(nextStart);
            if (decodedChar == -1) {
                throw DecodeException.notFound();
            }
            result.append((char)decodedChar);
            // Seven elements plus the gap before the next character make eight counters.
            nextStart += 8; // 每个字符是8个计数器长
            // 匹配常见停止符
        } while((result.length() <= 1 || !containsChar(START_END_CHARS, ALPHABET[decodedChar])) && nextStart < counterLength);

        // 停止符后的空白宽度
        int trailingWhitespace = counters[nextStart - 1];
        int lastPatternSize = 0;
        // Sums the seven elements of the last character, which sit at nextStart-8 to nextStart-2.
        for (int i = -8; i < -1; i++) {
            lastPatternSize += counters[nextStart + i];
        }

        // 未到行尾时，停止符后的空白至少为最后一个字符宽度的一半
        if ((nextStart < counterLength) && trailingWhitespace < lastPatternSize / 2) {
            throw DecodeException.notFound();
        }

        validateCharacters(startOffset);

        // 将编码索引转换为对应的字符
        for (int i = 0; i < result.length(); i++) {
            result.setCharAt(i, ALPHABET[result.charAt(i)]);
        }

        //确保“结果”有效
        // 检查起始字符是“ABCD”之一
        if (!containsChar(START_END_CHARS, result.charAt(0))) {
            throw DecodeException.notFound();
        }
        // 检查最后一个字符是“ABCD”之一
        if (!containsChar(START_END_CHARS, result.charAt(result.length() - 1))) {
            throw DecodeException.notFound();
        }

        // A start, one data character and an end make three, so at least four characters are
        // needed.
        if (result.length() <= 3) {
            // 条码过短
            throw DecodeException.notFound();
        }
        if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
            // 去掉结束符和起始符
            result.deleteCharAt(result.length() - 1);
            result.deleteCharAt(0);
        }

        // Runs before the start character give its left edge, counted from the first white pixel
        // that toCounters used.
        int runningCount = 0;
        for (int i = 0; i < startOffset; i++) {
            runningCount += counters[i];
        }
        float left = runningCount;
        // Stops before nextStart-1, so the right edge excludes the gap after the end character.
        for (int i = startOffset; i < nextStart - 1; i++) {
            runningCount += counters[i];
        }
        float right = runningCount;

        String resultString = result.toString();

        return new Result(resultString, null, new Point2D[]{new Point2D(left, rowNumber), new Point2D(right, rowNumber)}, BarcodeFormat.CODABAR);
    }

    public static boolean containsChar(char[] a, char ch) {
        if (a != null) {
            for (char c : a) {
                if (c == ch)
                    return true;
            }
        }
        return false;
    }

    public final void addCounter(int i) {
        counters[counterLength] = i;
        counterLength++;
        // The array is doubled once it is full, so a later call always has a free slot.
        if (counterLength >= counters.length) {
            int[] newCounters = new int[counterLength * 2];
            System.arraycopy(counters, 0, newCounters, 0, counterLength);
            counters = newCounters;
        }
    }

    /**
     * 查找第一个可作为起始符的字符，要求其前方的空白足够宽（或位于行首）。
     */
    public final int findStartIndex() throws DecodeException {
        // Only odd indices are tried because those are bar runs, and a character starts with a
        // bar.
        for (int i = 1; i < counterLength; i += 2) {
            int charOffset = decodeDigit(i);
            if (charOffset != -1 && containsChar(START_END_CHARS, ALPHABET[charOffset])) {
                // 起始符前的空白至少为该字符宽度的一半
                int patternSize = 0;
                for (int j = i; j < i + 7; j++) {
                    patternSize += counters[j];
                }
                // The first bar (index 1) has the leading white run before it; any other candidate
                // needs a gap of at least half its width.
                if (i == 1 || counters[i-1] >= patternSize / 2) {
                    return i;
                }
            }
        }
        throw DecodeException.notFound();
    }

    public final void toCounters(AiFormatSpec row) throws DecodeException {
        counterLength = 0;

        // Counting starts at the first unset pixel, so counters[0] is a white run; a row with no
        // unset pixel is rejected.
        int start = row.getNextUnset(0);
        int end = row.getSize();
        if (start >= end) {
            throw DecodeException.notFound();
        }

        boolean isWhite = true;
        int count = 0;
        for (int i = start; i < end; i++) {
            // True while the pixel matches the current run's color, so the run grows; otherwise
            // the run is stored and the color flips.
            if (row.get(i) ^ isWhite) {
                count++;
            } else {
                addCounter(count);
                count = 1;
                isWhite = !isWhite;
            }
        }
        addCounter(count);
    }

    public final int decodeDigit(int pos) {
        int maxBar = 0;
        int minBar = Integer.MAX_VALUE;
        int end = pos + 7;
        // Needs the gap after the seven elements to exist, so a character ending at the last
        // counter is not decoded.
        if (end >= counterLength) {
            return -1;
        }

        for (int i = pos; i < end; i += 2) {
            int i1 = counters[i];
            if (i1 < minBar) {
                minBar = i1;
            }
            if (i1 > maxBar) {
                maxBar = i1;
            }
        }
        // Bars are split at the midpoint of their narrowest and widest width; bars of 2, 2, 6 and
        // 2 give threshold 4, so only the 6 is wide.
        int thresholdBar = (minBar + maxBar) / 2;
        int maxSpace = 0;
        int minSpace = Integer.MAX_VALUE;
        for (int i = pos + 1; i < end; i += 2) {
            int i1 = counters[i];
            if (i1 < minSpace) {
                minSpace = i1;
            }
            if (i1 > maxSpace) {
                maxSpace = i1;
            }
        }
        int thresholdSpace = (minSpace + maxSpace) / 2;

        // Starts one above the top bit and is shifted before use, so element 0 maps to bit 6.
        int bitmask = 1 << 7;
        int pattern = 0;
        for (int i = 0; i < 7; i++) {
            int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
            bitmask >>= 1;
            if (counters[pos + i] > threshold) {
                pattern |= bitmask;
            }
        }
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 校验每个字符的条、空宽度是否落在由平均宽度计算出的允许范围内。
     */
    public void validateCharacters(int iFnc1) throws DecodeException {
        int[] minRanges = {0, 0, 0, 0};
        int[] maxRanges = {0, 0, 0, 0};
        // 各组元素个数
        int[] name = {0, 0, 0, 0};
        // 各组宽度之和
        int[] nameOffset = {0, 0, 0, 0};
        int lastCharacter = result.length() - 1;
        int expectedNextStart = iFnc1;
        for (int idx = 0; idx <= lastCharacter; ++idx) {
            int curChar = CHARACTER_ENCODINGS[result.charAt(idx)];
            for (int bit = 6; bit >= 0; --bit) {
                // Group 0 is narrow bars, 1 narrow spaces, 2 wide bars and 3 wide spaces, taken
                // from whether the element is a space and whether its pattern bit is set.
                int group = (bit & 1) + ((curChar & 1) << 1);
                nameOffset[group] += counters[expectedNextStart + bit];
                name[group]++;
                curChar >>= 1;
            }
            expectedNextStart += 8;
        }
        // 窄组 0/1 与宽组 2/3 的阈值
        for (int k = 0; k < 2; k++) {
            minRanges[k] = 0;
            // Sums are scaled by 256. With narrow bars averaging 1 px and wide ones 3 px, the
            // narrow limit is (256 + 768) / 2 = 512, i.e. 2 px, which is also the wide minimum.
            maxRanges[k] = ((nameOffset[k] << 8) / name[k] + (nameOffset[k + 2] << 8) / name[k + 2]) >> 1;
            minRanges[k + 2] = maxRanges[k];
            // The wide limit is about twice the wide average: (30 * 512 + 384) / 10 = 1574, about
            // 6.15 px.
            maxRanges[k + 2] = (nameOffset[k + 2] * 512 + 384) / name[k + 2];
        }
        expectedNextStart = iFnc1;
        for (int idx = 0; idx <= lastCharacter; ++idx) {
            int curChar = CHARACTER_ENCODINGS[result.charAt(idx)];
            for (int bit = 6; bit >= 0; --bit) {
                int group2 = (bit & 1) + ((curChar & 1) << 1);
                // Widths are scaled by 256 to match the limits.
                int width = counters[expectedNextStart + bit] << 8;
                if (width < minRanges[group2] || width > maxRanges[group2]) {
                    throw DecodeException.notFound();
                }
                curChar >>= 1;
            }
            if (idx == lastCharacter) {
                break;
            }
            expectedNextStart += 8;
        }
    }

}
