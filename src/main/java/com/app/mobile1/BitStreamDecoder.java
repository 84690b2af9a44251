package com.app.mobile1;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the data codewords of a Data Matrix symbol into text: ASCII with its digit pairs and
 * latches to the C40, Text, ANSI X12, EDIFACT and Base 256 encodations.
 */
public final class BitStreamDecoder {

    public static final int PAD = -1;
    public static final int ASCII = 0;
    public static final int C40 = 230;
    public static final int BASE256 = 231;
    public static final int ANSIX12 = 238;
    public static final int TEXT = 239;
    public static final int EDIFACT = 240;

    public static final String C40_BASIC_SET_CHARS = "*** 0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String TEXT_BASIC_SET_CHARS = "*** 0123456789abcdefghijklmnopqrstuvwxyz";
    public static final String SHIFT2_SET_CHARS = "!\"#$%&'()*+,-./:;<=>?@[\\]^_";
    public static final String TEXT_SHIFT3_SET_CHARS = "`ABCDEFGHIJKLMNOPQRSTUVWXYZ{|}~\u007f";

    public static BinaryPayload decode(byte[] bytes) throws FormatException {
        BitStreamReader bits = new BitStreamReader(bytes);
        StringBuilder result = new StringBuilder(100);
        StringBuilder resultTrailer = new StringBuilder(0);
        List<byte[]> byteSegments = new ArrayList<>(1);
        int mode = ASCII;
        do {
            if (mode == ASCII) {
                mode = decodeAsciiSegment(bits, result, resultTrailer);
            } else {
                switch (mode) {
                    case C40:
                        decodeC40OrTextSegment(bits, result, C40_BASIC_SET_CHARS, null);
                        break;
                    case TEXT:
                        decodeC40OrTextSegment(bits, result, TEXT_BASIC_SET_CHARS, TEXT_SHIFT3_SET_CHARS);
                        break;
                    case ANSIX12:
                        decodeAnsiX12Segment(bits, result);
                        break;
                    case EDIFACT:
                        decodeEdifactSegment(bits, result);
                        break;
                    default:
                        decodeBase256Segment(bits, result, byteSegments);
                        break;
                }
                mode = ASCII;
            }
        } while (mode != PAD && bits.bitsAvailable() > 0);
        result.append(resultTrailer);
        return new BinaryPayload(bytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, null);
    }

    /**
     * Reads ASCII codewords until one latches to another encodation, which is returned.
     */
    public static int decodeAsciiSegment(BitStreamReader bits, StringBuilder result, StringBuilder resultTrailer)
            throws FormatException {
        boolean upperShift = false;
        do {
            int oneByte = bits.readBits(8);
            if (oneByte == 0) {
                throw FormatException.getFormatInstance();
            } else if (oneByte <= 128) {
                // ASCII value + 1
                if (upperShift) {
                    oneByte += 128;
                }
                result.append((char) (oneByte - 1));
                return ASCII;
            } else if (oneByte == 129) {
                return PAD;
            } else if (oneByte <= 229) {
                // Digit pair 00 to 99, + 130
                int value = oneByte - 130;
                if (value < 10) {
                    result.append('0');
                }
                result.append(value);
            } else {
                switch (oneByte) {
                    case C40:
                    case BASE256:
                    case ANSIX12:
                    case TEXT:
                    case EDIFACT:
                        return oneByte;
                    case 232:
                        // FNC1
                        result.append((char) 29);
                        break;
                    case 233:
                    case 234:
                    case 241:
                        // Structured append, reader programming, ECI: nothing to add
                        break;
                    case 235:
                        upperShift = true;
                        break;
                    case 236:
                        result.append("[)>\u001E05\u001D");
                        resultTrailer.insert(0, "\u001E\u0004");
                        break;
                    case 237:
                        result.append("[)>\u001E06\u001D");
                        resultTrailer.insert(0, "\u001E\u0004");
                        break;
                    default:
                        // An unlatch, 254, is only taken as the last codeword.
                        if (oneByte != 254 || bits.bitsAvailable() != 0) {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                }
            }
        } while (bits.bitsAvailable() > 0);
        return ASCII;
    }

    /**
     * C40 or Text: three values in each two codewords, with shift sets 1 (control characters),
     * 2 (punctuation) and 3 (C40, with no shift3Set: lower case and the rest of ASCII; Text: its
     * own set).
     */
    public static void decodeC40OrTextSegment(BitStreamReader bits, StringBuilder result, String basicSet,
                                              String shift3Set) throws FormatException {
        boolean upperShift = false;
        int[] cValues = new int[3];
        int shift = 0;
        do {
            if (bits.bitsAvailable() == 8) {
                return;
            }
            int firstByte = bits.readBits(8);
            if (firstByte == 254) {
                return;
            }
            parseTwoBytes(firstByte, bits.readBits(8), cValues);
            for (int cValue : cValues) {
                int c;
                switch (shift) {
                    case 0:
                        if (cValue < 3) {
                            shift = cValue + 1;
                            continue;
                        }
                        if (cValue >= basicSet.length()) {
                            throw FormatException.getFormatInstance();
                        }
                        c = basicSet.charAt(cValue);
                        break;
                    case 1:
                        c = cValue;
                        break;
                    case 2:
                        shift = 0;
                        if (cValue == 27) {
                            // FNC1
                            result.append((char) 29);
                            continue;
                        }
                        if (cValue == 30) {
                            upperShift = true;
                            continue;
                        }
                        if (cValue >= SHIFT2_SET_CHARS.length()) {
                            throw FormatException.getFormatInstance();
                        }
                        c = SHIFT2_SET_CHARS.charAt(cValue);
                        break;
                    default:
                        if (shift3Set == null) {
                            c = cValue + 96;
                        } else if (cValue < shift3Set.length()) {
                            c = shift3Set.charAt(cValue);
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                }
                shift = 0;
                result.append((char) (upperShift ? c + 128 : c));
                upperShift = false;
            }
        } while (bits.bitsAvailable() > 0);
    }

    public static void decodeAnsiX12Segment(BitStreamReader bits, StringBuilder result) throws FormatException {
        int[] cValues = new int[3];
        do {
            if (bits.bitsAvailable() == 8) {
                return;
            }
            int firstByte = bits.readBits(8);
            if (firstByte == 254) {
                return;
            }
            parseTwoBytes(firstByte, bits.readBits(8), cValues);
            for (int cValue : cValues) {
                if (cValue < 4) {
                    result.append("\r*> ".charAt(cValue));
                } else if (cValue < 14) {
                    result.append((char) (cValue + 44));
                } else if (cValue < 40) {
                    result.append((char) (cValue + 51));
                } else {
                    throw FormatException.getFormatInstance();
                }
            }
        } while (bits.bitsAvailable() > 0);
    }

    /**
     * The three base-40 values packed as value1 * 1600 + value2 * 40 + value3 + 1.
     */
    public static void parseTwoBytes(int firstByte, int secondByte, int[] result) {
        int fullBitValue = (firstByte << 8) + secondByte - 1;
        result[0] = fullBitValue / 1600;
        fullBitValue -= result[0] * 1600;
        result[1] = fullBitValue / 40;
        result[2] = fullBitValue - result[1] * 40;
    }

    public static void decodeEdifactSegment(BitStreamReader bits, StringBuilder result) {
        do {
            if (bits.bitsAvailable() <= 16) {
                return;
            }
            for (int i = 0; i < 4; i++) {
                int edifactValue = bits.readBits(6);
                if (edifactValue == 0x1F) {
                    // Unlatch: the rest of the byte is padding.
                    int bitsLeft = 8 - bits.getBitOffset();
                    if (bitsLeft != 8) {
                        bits.readBits(bitsLeft);
                    }
                    return;
                }
                if ((edifactValue & 0x20) == 0) {
                    edifactValue |= 0x40;
                }
                result.append((char) edifactValue);
            }
        } while (bits.bitsAvailable() > 0);
    }

    public static void decodeBase256Segment(BitStreamReader bits, StringBuilder result, List<byte[]> byteSegments)
            throws FormatException {
        // Codeword positions count from 1.
        int codewordPosition = 1 + bits.getByteOffset();
        int d1 = unrandomize255State(bits.readBits(8), codewordPosition++);
        int count;
        if (d1 == 0) {
            count = bits.bitsAvailable() / 8;
        } else if (d1 < 250) {
            count = d1;
        } else {
            count = 250 * (d1 - 249) + unrandomize255State(bits.readBits(8), codewordPosition++);
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            if (bits.bitsAvailable() < 8) {
                throw FormatException.getFormatInstance();
            }
            bytes[i] = (byte) unrandomize255State(bits.readBits(8), codewordPosition++);
        }
        byteSegments.add(bytes);
        result.append(new String(bytes, StandardCharsets.ISO_8859_1));
    }

    public static int unrandomize255State(int randomizedBase256Codeword, int base256CodewordPosition) {
        int pseudoRandomNumber = ((149 * base256CodewordPosition) % 255) + 1;
        int tempVariable = randomizedBase256Codeword - pseudoRandomNumber;
        return tempVariable >= 0 ? tempVariable : tempVariable + 256;
    }
}
