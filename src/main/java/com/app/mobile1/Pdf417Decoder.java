/*
 * Decodes an int array of codewords into text, treating codewords[0] as the bound on indexes read
 * and codewords[1] as the first mode code. decodeBitStream reads a mode code of 900 or more and
 * passes the index to a decoder. Each decoder appends to one shared StringBuilder and returns the
 * index of the next mode code, which the loop then consumes. decodeNumericCompaction splits
 * codewords into base-30 values for the decodeTextSubmodes state machine, decodeByteCompaction
 * turns blocks of codewords into decimal digits through toBase900String, and decodeTextCompaction
 * packs codewords into bytes. decodeEci fills the PageConfig that becomes the payload tag.
 */
package com.app.mobile1;

import java.math.BigInteger;
import java.util.Arrays;

public final class Pdf417Decoder {
    /**
     * Codes 0-28 in PUNCT or PUNCT_SHIFT index these 29 characters, so code 3 gives '@'.
     */
    public static final char[] PUNCT_CHARS = {';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':', '\n', '-', '.', '$', '/', '\"', '|', '*', '(', ')', '?', '{', '}', '\''};
    /**
     * Codes 0-24 in MIXED index these 25 characters: 0-9 give the digits and 10 gives '&'.
     */
    public static final char[] MIXED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':', '#', '-', '.', '$', '/', '+', '%', '*', '=', '^'};
    /**
     * POWERS_900[i] is 900^i for i from 0 to 15, so toBase900String can take at most 16 codewords.
     */
    public static final BigInteger[] POWERS_900 = new BigInteger[16];

    /**
     * States for decodeTextSubmodes; the two SHIFT states last for one character, then fall back
     * to the state saved before the shift.
     */
    public enum Submode {
        ALPHA,
        LOWER,
        MIXED,
        PUNCT,
        ALPHA_SHIFT,
        PUNCT_SHIFT
    }

    static {
        POWERS_900[0] = BigInteger.ONE;
        BigInteger nineHundred = BigInteger.valueOf(900);
        POWERS_900[1] = nineHundred;
        int i = 2;
        while (true) {
            BigInteger[] bigIntegerArr = POWERS_900;
            if (i < bigIntegerArr.length) {
                bigIntegerArr[i] = bigIntegerArr[i - 1].multiply(nineHundred);
                i++;
            } else {
                break;
            }
        }
    }

    /**
     * Each decoder stops on a mode code and returns its index, which the loop reads as the next
     * code. The loop ends when idx reaches codewords[0]. A 922 or 923 in mode position, an index
     * past the array or an empty result throws SharedHolder2.
     */
    public static BinaryPayload decodeBitStream(int[] codewords, String ec_level) throws SharedHolder2 {
        StringBuilder result = new StringBuilder(codewords.length * 2);
        int idx = 2;
        int code = codewords[1];
        PageConfig resultList = new PageConfig();
        while (idx < codewords[0]) {
            switch (code) {
                case 900:
                    idx = decodeNumericCompaction(codewords, idx, result);
                    break;
                case 901:
                case 913:
                case 924:
                    idx = decodeTextCompaction(code, codewords, idx, result);
                    break;
                case 902:
                    idx = decodeByteCompaction(codewords, idx, result);
                    break;
                case 922:
                case 923:
                    throw SharedHolder2.getInstance();
                case 928:
                    idx = decodeEci(codewords, idx, resultList);
                    break;
                // A code below 900 in mode position is data, so stepping back one index lets
                // decodeNumericCompaction read it as its first codeword.
                default:
                    idx = decodeNumericCompaction(codewords, idx - 1, result);
                    break;
            }
            if (idx < codewords.length) {
                code = codewords[idx];
                idx++;
            } else {
                throw SharedHolder2.getInstance();
            }
        }
        // The decoded text and ec_level go into the payload together with the PageConfig that
        // decodeEci may have filled.
        if (result.length() != 0) {
            BinaryPayload binaryPayload = new BinaryPayload(null, result.toString(), null, ec_level);
            binaryPayload.setPayloadTag(resultList);
            return binaryPayload;
        }
        throw SharedHolder2.getInstance();
    }

    /**
     * Reads a two-codeword number, then text, then an optional value list into resultList. The
     * number goes through toBase900String, so it must begin with the digit 1: codewords 11 and 100
     * give 11*900+100 = 10000, and the digits after the 1 parse as index 0. Fewer than two
     * codewords before codewords[0] throws.
     */
    public static int decodeEci(int[] codewords, int idx, PageConfig resultList) throws SharedHolder2 {
        if (idx + 2 <= codewords[0]) {
            int[] eciArray = new int[2];
            int i = 0;
            while (i < eciArray.length) {
                eciArray[i] = codewords[idx];
                i++;
                idx++;
            }
            resultList.setIndex(Integer.parseInt(toBase900String(eciArray, 2)));
            StringBuilder sb = new StringBuilder();
            int idx2 = decodeNumericCompaction(codewords, idx, sb);
            resultList.setTitle(sb.toString());
            // code is the mode code that ended the title: 923 starts a value list, 922 alone sets
            // enabled, and anything else is returned for the caller to read.
            int code = codewords[idx2];
            if (code == 923) {
                int eciIndex = 0;
                int end = idx2 + 1;
                int[] valuesArr = new int[(codewords[0] - end)];
                boolean endWhile = false;
                while (end < codewords[0] && !endWhile) {
                    int end2 = end + 1;
                    int code2 = codewords[end];
                    // Codes below 900 are collected as values; 922 ends the list and sets enabled,
                    // and any other code from 900 up throws.
                    if (code2 < 900) {
                        valuesArr[eciIndex] = code2;
                        eciIndex++;
                        end = end2;
                    } else if (code2 == 922) {
                        resultList.setEnabled(true);
                        end = end2 + 1;
                        endWhile = true;
                    } else {
                        throw SharedHolder2.getInstance();
                    }
                }
                resultList.setValues(Arrays.copyOf(valuesArr, eciIndex));
                return end;
            } else if (code != 922) {
                return idx2;
            } else {
                resultList.setEnabled(true);
                return idx2 + 1;
            }
        } else {
            throw SharedHolder2.getInstance();
        }
    }

    /**
     * With priorToShiftMode 901 or 924 it packs codewords into bytes, stops on a mode code and
     * returns that code's index. Any other value, such as 913, returns idx unchanged without
     * appending, so decodeBitStream reads codewords[idx] as the next mode code.
     */
    public static int decodeTextCompaction(int priorToShiftMode, int[] codewords, int idx, StringBuilder result) {
        int idx2;
        if (priorToShiftMode == 901) {
            char[] decodedChars = new char[6];
            int[] byteCompactionData = new int[6];
            idx2 = idx + 1;
            // code is read one ahead and is only stored on the next pass, after the loop has
            // checked whether it is a mode code.
            int code = codewords[idx];
            boolean end = false;
            int count = 0;
            long value = 0L;
            int length;
            while (true) {
                length = codewords[0];
                if (idx2 >= length || end) {
                    break;
                }
                int count2 = count + 1;
                byteCompactionData[count] = code;
                // value is not cleared after a group; the six 8-bit shifts bring it to zero only
                // when the five-codeword value is below 2^48.
                value = value * 900L + code;
                int idx3 = idx2 + 1;
                code = codewords[idx2];
                // Stepping idx2 back leaves it on the mode code for the caller.
                if (code == 900 || code == 901 || code == 902 || code == 924 || code == 928 || code == 923 || code == 922) {
                    idx2 = idx3 - 1;
                    count = count2;
                    end = true;
                } else if (count2 % 5 == 0 && count2 > 0) {
                    // five base-900 codewords hold six bytes
                    for (int j = 0; j < 6; j++) {
                        // The low byte goes into the last slot, so the six chars come out most
                        // significant first.
                        decodedChars[5 - j] = (char) (value % 256L);
                        value >>= 8;
                    }
                    result.append(decodedChars);
                    count = 0;
                    idx2 = idx3;
                } else {
                    count = count2;
                    idx2 = idx3;
                }
            }
            int total;
            // If the bound was reached and the read-ahead code is data, it joins the leftovers.
            // Each leftover codeword is appended as one char, so leftovers 65 and 66 give "AB".
            if (idx2 == length && code < 900) {
                total = count + 1;
                byteCompactionData[count] = code;
            } else {
                total = count;
            }
            for (int k = 0; k < total; k++) {
                result.append((char) byteCompactionData[k]);
            }
            return idx2;
        }
        if (priorToShiftMode == 924) {
            idx2 = idx;
            boolean end = false;
            int count = 0;
            long value = 0L;
            // Here only codes below 900 are counted, and codes from 900 up that are not mode codes
            // are skipped.
            while (idx2 < codewords[0] && !end) {
                int idx3 = idx2 + 1;
                int code = codewords[idx2];
                if (code < 900) {
                    count++;
                    value = value * 900L + code;
                    idx2 = idx3;
                } else if (code == 900 || code == 901 || code == 902 || code == 924 || code == 928 || code == 923 || code == 922) {
                    idx3--;
                    idx2 = idx3;
                    end = true;
                } else {
                    idx2 = idx3;
                }
                // Each full group of five becomes six chars; fewer than five codewords left at a
                // stop are not appended.
                if (count % 5 == 0 && count > 0) {
                    char[] decodedChars = new char[6];
                    for (int j = 0; j < 6; j++) {
                        decodedChars[5 - j] = (char) (value & 0xffL);
                        value >>= 8;
                    }
                    result.append(decodedChars);
                    count = 0;
                }
            }
        } else {
            idx2 = idx;
        }
        return idx2;
    }

    /**
     * textCompactionData holds base-30 values 0-29 plus the markers 913 and 900, and
     * byteCompactionData holds, at the same index, the raw codeword paired with each 913. A char
     * of 0 stands for no output, which is how mode changes append nothing. For example, value 7
     * gives 'H' in ALPHA, 'h' in LOWER and '7' in MIXED.
     */
    public static void decodeTextSubmodes(int[] textCompactionData, int[] byteCompactionData, int length, StringBuilder result) {
        Submode subMode = Submode.ALPHA;
        Submode priorToShiftMode = subMode;
        for (int i = 0; i < length; i++) {
            int code = textCompactionData[i];
            char ch = ' ';
            switch (subMode) {
                case ALPHA:
                    if (code < 26) {
                        ch = (char) (code + 65);
                    } else if (code == 26) {
                        ch = ' ';
                    } else if (code == 27) {
                        subMode = Submode.LOWER;
                        ch = 0;
                    } else if (code == 28) {
                        subMode = Submode.MIXED;
                        ch = 0;
                    } else if (code == 29) {
                        priorToShiftMode = subMode;
                        subMode = Submode.PUNCT_SHIFT;
                        ch = 0;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                        ch = 0;
                    } else if (code == 900) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else {
                        ch = 0;
                    }
                    break;
                case LOWER:
                    if (code < 26) {
                        ch = (char) (code + 97);
                    } else if (code == 26) {
                        ch = ' ';
                    } else if (code == 27) {
                        // LOWER has no latch to ALPHA: 27 shifts for one uppercase letter, then
                        // returns to LOWER.
                        priorToShiftMode = subMode;
                        subMode = Submode.ALPHA_SHIFT;
                        ch = 0;
                    } else if (code == 28) {
                        subMode = Submode.MIXED;
                        ch = 0;
                    } else if (code == 29) {
                        priorToShiftMode = subMode;
                        subMode = Submode.PUNCT_SHIFT;
                        ch = 0;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                        ch = 0;
                    } else if (code == 900) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else {
                        ch = 0;
                    }
                    break;
                case MIXED:
                    if (code < 25) {
                        ch = MIXED_CHARS[code];
                    } else if (code == 25) {
                        subMode = Submode.PUNCT;
                        ch = 0;
                    } else if (code == 26) {
                        ch = ' ';
                    } else if (code == 27) {
                        subMode = Submode.LOWER;
                        ch = 0;
                    } else if (code == 28) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else if (code == 29) {
                        priorToShiftMode = subMode;
                        subMode = Submode.PUNCT_SHIFT;
                        ch = 0;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                        ch = 0;
                    } else if (code == 900) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else {
                        ch = 0;
                    }
                    break;
                case PUNCT:
                    if (code < 29) {
                        ch = PUNCT_CHARS[code];
                    } else if (code == 29) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                        ch = 0;
                    } else if (code == 900) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else {
                        ch = 0;
                    }
                    break;
                case ALPHA_SHIFT:
                    // One letter or space ends the shift and restores priorToShiftMode; a 900
                    // marker resets to ALPHA instead.
                    if (code < 26) {
                        ch = (char) (code + 65);
                        subMode = priorToShiftMode;
                    } else if (code == 26) {
                        ch = ' ';
                        subMode = priorToShiftMode;
                    } else if (code == 900) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else {
                        ch = 0;
                        subMode = priorToShiftMode;
                    }
                    break;
                case PUNCT_SHIFT:
                    if (code < 29) {
                        ch = PUNCT_CHARS[code];
                        subMode = priorToShiftMode;
                    } else if (code == 29) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else if (code == 913) {
                        result.append((char) byteCompactionData[i]);
                        ch = 0;
                        subMode = priorToShiftMode;
                    } else if (code == 900) {
                        subMode = Submode.ALPHA;
                        ch = 0;
                    } else {
                        ch = 0;
                        subMode = priorToShiftMode;
                    }
                    break;
                default:
                    ch = 0;
                    break;
            }
            if (ch != 0) {
                result.append(ch);
            }
        }
    }

    /**
     * Collects codewords below 900 in blocks of up to 15 and appends each block as decimal digits
     * from toBase900String, so the block 1, 100 gives 1000 and appends "000". A block is flushed
     * at 15 codewords, at another 902, which is consumed, or at the end. Any other mode code stops
     * the loop with idx left on it.
     */
    public static int decodeByteCompaction(int[] codewords, int idx, StringBuilder result) throws SharedHolder2 {
        boolean end = false;
        int[] byteCompactionData = new int[15];
        int index = 0;
        while (true) {
            int i = codewords[0];
            if (idx >= i || end) {
                return idx;
            }
            int idx2 = idx + 1;
            int code = codewords[idx];
            // The last codeword before the bound forces a flush on this pass, since the loop will
            // not run again.
            if (idx2 == i) {
                end = true;
            }
            if (code < 900) {
                byteCompactionData[index] = code;
                index++;
            } else if (code == 900 || code == 901 || code == 924 || code == 928 || code == 923 || code == 922) {
                idx2--;
                end = true;
            }
            if (index > 0 && (index % 15 == 0 || code == 902 || end)) {
                result.append(toBase900String(byteCompactionData, index));
                index = 0;
            }
            idx = idx2;
        }
    }

    /**
     * Sums codewords[i] * 900^(count-1-i), so count may not exceed 16. The leading digit must be 1
     * and is dropped, so the digits after it can start with zeros; any other leading digit,
     * including a zero total, throws SharedHolder2.
     */
    public static String toBase900String(int[] codewords, int count) throws SharedHolder2 {
        BigInteger result = BigInteger.ZERO;
        for (int i = 0; i < count; i++) {
            result = result.add(POWERS_900[(count - i) - 1].multiply(BigInteger.valueOf(codewords[i])));
        }
        String resultString = result.toString();
        if (resultString.charAt(0) == '1') {
            return resultString.substring(1);
        }
        throw SharedHolder2.getInstance();
    }

    /**
     * Splits each codeword below 900 into two base-30 values, so 45 becomes 1 and 15, read in
     * ALPHA as "BP", then decodes all values at once through decodeTextSubmodes. 900 is passed on
     * as a reset marker, while 901, 902, 922, 923, 924 and 928 stop the scan with idx left on
     * them. Other codes from 900 up are skipped.
     */
    public static int decodeNumericCompaction(int[] codewords, int idx, StringBuilder result) {
        boolean end = false;
        int i = codewords[0];
        // Each codeword adds at most two entries, so twice the count of codewords left is enough.
        int[] numericCompactionData = new int[((i - idx) << 1)];
        int[] byteCompactionData = new int[((i - idx) << 1)];
        int count = 0;
        while (idx < codewords[0] && !end) {
            int i2 = idx + 1;
            int code = codewords[idx];
            if (code < 900) {
                numericCompactionData[count] = code / 30;
                numericCompactionData[count + 1] = code % 30;
                count += 2;
            } else if (code == 913) {
                numericCompactionData[count] = 913;
                // 913 takes two codewords but adds one entry, with the marker and the raw codeword
                // at the same index.
                idx = i2 + 1;
                byteCompactionData[count] = codewords[i2];
                count++;
                continue;
            } else if (code == 900) {
                numericCompactionData[count] = 900;
                count++;
            } else if (code == 901 || code == 902 || code == 922 || code == 923 || code == 924 || code == 928) {
                i2--;
                end = true;
            }
            idx = i2;
        }
        decodeTextSubmodes(numericCompactionData, byteCompactionData, count, result);
        return idx;
    }
}
