/*
 * Decodes the data bits of a QR code symbol into text. decode reads a 4-bit mode indicator and
 * hands each segment to a mode-specific reader; all readers share one BitStreamReader and append
 * to one StringBuilder. This repeats until a terminator or fewer than 4 bits remain. ECI and FNC1
 * indicators change state for the segments after them, structured append records a sequence number
 * and parity, and byte segments keep their raw bytes as well. Malformed input of any kind ends
 * with SharedHolder2 being thrown.
 */
package com.app.mobile1;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class QrDataDecoder {

    /**
     * Order matters: indexes 0 to 9 hold the digits, which numeric decoding also reads, and
     * alphanumeric values 0 to 44 index the table directly.
     */
    public static final char[] ALPHANUMERIC_TABLE = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 
            'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*',
            '+', '-', '.', '/', ':'
    };

    public static BinaryPayload decode(byte[] bytes,
                                       Version version,
                                       ErrorCorrectionLevel ecLevel,
                                       Map<DecodeHintType,?> hints) throws SharedHolder2 {
        CharacterSetECI currentCharacterSetEci = null;
        boolean fc1InEffect = false;
        List<byte[]> byteSegments = new ArrayList<>(1);
        StringBuilder result = new StringBuilder(50);
        BitStreamReader bits = new BitStreamReader(bytes);
        // Both stay -1 unless a structured append header is read.
        int symbolSequence = -1;
        int parityData = -1;

        try {
            
            Mode mode;

            do {
                
                // Fewer than 4 remaining bits count as an implicit terminator, so a stream may end
                // without an explicit one.
                if (bits.bitsAvailable() < 4) {
                    mode = Mode.TERMINATOR;
                } else {
                    mode = Mode.forBits(bits.readBits(4));
                }

                if (mode != Mode.TERMINATOR) {
                    
                    if (mode == Mode.FNC1_FIRST_POSITION
                            || mode == Mode.FNC1_SECOND_POSITION) {
                        
                        // Affects only alphanumeric segments decoded after this point.
                        fc1InEffect = true;

                    } else if (mode == Mode.STRUCTURED_APPEND) {
                        // Sequence and parity take 8 bits each, so 16 bits are checked before
                        // either is read.
                        if (bits.bitsAvailable() < 16) {
                            throw SharedHolder2.getInstance();
                        }
                        
                        symbolSequence = bits.readBits(8);
                        parityData = bits.readBits(8);
                    
                    } else if (mode == Mode.ECI) {
                        // The ECI stays in effect for every later byte segment, and a value with
                        // no known character set is rejected.
                        int value = readEci(bits);
                        try {
                            currentCharacterSetEci = CharacterSetECI.getCharacterSetECIByValue(value);
                        } catch (FormatException e) {
                            throw SharedHolder2.getInstance();
                        }
                        if (currentCharacterSetEci == null) {
                            throw SharedHolder2.getInstance();
                        }

                    } else if (mode == Mode.HANZI) {
                        
                        // Hanzi mode carries a 4-bit subset before its count, and only subset 1 is
                        // read as GB2312 pairs.
                        int subset = bits.readBits(4);
                        int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                        
                        if (subset == 1) {
                            decodeHanziSegment(bits, result, countHanzi);
                        }

                    } else {
                        
                        // The width of the count field depends on both the mode and the version,
                        // as Mode.getCharacterCountBits gives it.
                        int count = bits.readBits(mode.getCharacterCountBits(version));
                        
                        if (mode == Mode.NUMERIC) {
                            decodeNumericSegment(bits, result, count);

                        } else if (mode == Mode.ALPHANUMERIC) {
                            decodeAlphanumericSegment(bits, result, count, fc1InEffect);

                        } else if (mode == Mode.BYTE) {
                            decodeByteSegment(bits, result, count, currentCharacterSetEci, byteSegments, hints);

                        } else if (mode == Mode.KANJI) {
                            decodeKanjiSegment(bits, result, count);

                        } else {
                            // Any other mode value is rejected.
                            throw SharedHolder2.getInstance();
                        }
                    }
                }
            
            } while (mode != Mode.TERMINATOR);
        
        } catch (IllegalArgumentException iae) {
            // An IllegalArgumentException from the mode lookup or from a bit read is reported as
            // SharedHolder2.
            throw SharedHolder2.getInstance();
        }

        // The byte segment list becomes null when none was read, and a null error correction level
        // stays null.
        return new BinaryPayload(bytes,
                                result.toString(),
                                byteSegments.isEmpty() ? null : byteSegments,
                                ecLevel == null ? null : ecLevel.toString(),
                                symbolSequence,
                                parityData);
    }

    public static void decodeHanziSegment(BitStreamReader bits,
                                          StringBuilder result,
                                          int count) throws SharedHolder2 {
        
        // Each character takes 13 bits, so a count that needs more than the remaining bits fails
        // before anything is appended.
        if (count * 13 > bits.bitsAvailable()) {
            throw SharedHolder2.getInstance();
        }

        byte[] buffer = new byte[2 * count];
        int offset = 0;
        
        while (count > 0) {
            
            int twoBytes = bits.readBits(13);
            // The 13 bits split into value / 0x60 as the high byte and value % 0x60 as the low
            // byte. For example, 0 gives 0x0000, which is below 0xA00 and becomes 0xA1A1, the
            // bytes 0xA1 0xA1.
            int assembledTwoBytes = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);

            if (assembledTwoBytes < 0x00A00) {
                assembledTwoBytes += 0x0A1A1;
            } else {
                assembledTwoBytes += 0x0A6A1;
            }

            buffer[offset] = (byte) ((assembledTwoBytes >> 8) & 0xFF);
            buffer[offset + 1] = (byte) (assembledTwoBytes & 0xFF);
            offset += 2;
            count--;
        }

        try {
            // The whole segment is decoded as GB2312 at once, after all pairs are built.
            result.append(new String(buffer, "GB2312"));
        } catch (UnsupportedEncodingException uee) {
            throw SharedHolder2.getInstance();
        }
    }

    public static void decodeKanjiSegment(BitStreamReader bits,
                                          StringBuilder result,
                                          int count) throws SharedHolder2 {
        
        if (count * 13 > bits.bitsAvailable()) {
            throw SharedHolder2.getInstance();
        }

        byte[] buffer = new byte[2 * count];
        int offset = 0;

        while (count > 0) {

            int twoBytes = bits.readBits(13);
            // Same scheme with divisor 0xC0. For example, value 1 gives 0x0001, which is below
            // 0x1F00, so it becomes 0x8141, the bytes 0x81 0x41 for Shift_JIS decoding.
            int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);

            if (assembledTwoBytes < 0x01F00) {
                assembledTwoBytes += 0x08140;
            } else {
                assembledTwoBytes += 0x0C140;
            }

            buffer[offset] = (byte) (assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte) assembledTwoBytes;
            offset += 2;
            count--;
        }

        try {
            result.append(new String(buffer, "SJIS"));
        } catch (UnsupportedEncodingException uee) {
            throw SharedHolder2.getInstance();
        }
    }

    public static void decodeByteSegment(BitStreamReader bits,
                                         StringBuilder result,
                                         int count,
                                         CharacterSetECI currentCharacterSetEci,
                                         Collection<byte[]> byteSegments,
                                         Map<DecodeHintType,?> hints) throws SharedHolder2 {
        
        // Each byte takes 8 bits, and a stream that is too short fails before any byte is read.
        if (8 * count > bits.bitsAvailable()) {
            throw SharedHolder2.getInstance();
        }

        byte[] readBytes = new byte[count];
        
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.readBits(8);
        }

        String encoding;
        
        // Without an earlier ECI, the character set is guessed from the bytes themselves.
        if (currentCharacterSetEci == null) {
            encoding = StringUtils.guessEncoding(readBytes, null);
        } else {
            encoding = currentCharacterSetEci.name();
        }
        
        try {
            result.append(new String(readBytes, encoding));
        } catch (UnsupportedEncodingException uee) {
            throw SharedHolder2.getInstance();
        }

        // Raw bytes are added only after the text decodes, so a failed character set adds no
        // segment.
        byteSegments.add(readBytes);
    }

    public static char toAlphanumericChar(int value) throws SharedHolder2 {
        // Only the upper bound is checked, so values of 45 or more fail.
        if (value >= ALPHANUMERIC_TABLE.length) {
            throw SharedHolder2.getInstance();
        }
        
        return ALPHANUMERIC_TABLE[value];
    }

    public static void decodeAlphanumericSegment(BitStreamReader bits,
                                                 StringBuilder result,
                                                 int count,
                                                 boolean fc1InEffect) throws SharedHolder2 {
        
        // The start index limits the FNC1 rewrite below to this segment's characters.
        int start = result.length();

        while (count > 1) {
            
            if (bits.bitsAvailable() < 11) {
                throw SharedHolder2.getInstance();
            }
            
            // Two characters share 11 bits as first * 45 + second. For example, 461 gives 10 and
            // 11, that is 'A' and 'B'.
            int nextTwoCharsBits = bits.readBits(11);
            result.append(toAlphanumericChar(nextTwoCharsBits / 45));
            result.append(toAlphanumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }

        // An odd count leaves one last character in 6 bits.
        if (count == 1) {
            if (bits.bitsAvailable() < 6) {
                throw SharedHolder2.getInstance();
            }
            
            result.append(toAlphanumericChar(bits.readBits(6)));
        }

        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                
                // Under FNC1, '%%' collapses to one '%' and a lone '%' becomes the 0x1D control
                // character. After a deletion the loop moves past the kept '%', so '%%%' becomes
                // '%' followed by 0x1D.
                if (result.charAt(i) == '%') {
                    
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    public static void decodeNumericSegment(BitStreamReader bits,
                                            StringBuilder result,
                                            int count) throws SharedHolder2 {
        // Digits come in groups of three per 10 bits, with a last group of two in 7 bits or one in
        // 4 bits. For example, count 5 reads 10 bits and then 7.
        while (count >= 3) {

            if (bits.bitsAvailable() < 10) {
                throw SharedHolder2.getInstance();
            }
            
            int threeDigitsBits = bits.readBits(10);
            
            // Ten bits reach 1023, so values of 1000 or more are not valid three-digit groups.
            if (threeDigitsBits >= 1000) {
                throw SharedHolder2.getInstance();
            }
            
            // The digits come from the first ten table entries; 123 appends '1', '2' and '3'.
            result.append(toAlphanumericChar(threeDigitsBits / 100));
            result.append(toAlphanumericChar((threeDigitsBits / 10) % 10));
            result.append(toAlphanumericChar(threeDigitsBits % 10));
            count -= 3;
        }

        if (count == 2) {
            if (bits.bitsAvailable() < 7) {
                throw SharedHolder2.getInstance();
            }
            
            int twoDigitsBits = bits.readBits(7);

            // Seven bits reach 127 and four bits reach 15, so the same range check applies to the
            // shorter groups.
            if (twoDigitsBits >= 100) {
                throw SharedHolder2.getInstance();
            }
            
            result.append(toAlphanumericChar(twoDigitsBits / 10));
            result.append(toAlphanumericChar(twoDigitsBits % 10));

        } else if (count == 1) {
            if (bits.bitsAvailable() < 4) {
                throw SharedHolder2.getInstance();
            }
            
            int digitBits = bits.readBits(4);
            
            if (digitBits >= 10) {
                throw SharedHolder2.getInstance();
            }
            
            result.append(toAlphanumericChar(digitBits));
        }
    }

    public static int readEci(BitStreamReader bits) throws SharedHolder2 {
        
        // The high bits of the first byte set the length: 0xxxxxxx means one byte, 10xxxxxx two
        // and 110xxxxx three. For example, 0x1A gives 26, and 0x81 followed by 0x02 gives 0x102.
        int firstByte = bits.readBits(8);
        
        if ((firstByte & 0x80) == 0) {
            return firstByte & 0x7F;
        }
        if ((firstByte & 0xC0) == 0x80) {
            int secondByte = bits.readBits(8);
            return ((firstByte & 0x3F) << 8) | secondByte;
        }
        if ((firstByte & 0xE0) == 0xC0) {
            int secondThirdBytes = bits.readBits(16);
            return ((firstByte & 0x1F) << 16) | secondThirdBytes;
        }
        // A first byte that starts with 111 is rejected.
        throw SharedHolder2.getInstance();
    }
}
