package com.app.mobile1;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the general-purpose data of a GS1 DataBar Expanded code: runs of numeric, alphanumeric
 * and ISO/IEC 646 characters with latches between them and FNC1 between fields, then splits the
 * digits into "(AI)value" fields by the lengths that GS1 gives each AI.
 */
public final class FieldReader {

    public static final int FNC1 = 10;

    /**
     * AI prefix to its data length; a negative length is a variable one of at most that many.
     */
    public static final Map<String, Integer> TWO_DIGIT_DATA_LENGTH = new HashMap<>();
    public static final Map<String, Integer> THREE_DIGIT_DATA_LENGTH = new HashMap<>();
    public static final Map<String, Integer> THREE_DIGIT_PLUS_DIGIT_DATA_LENGTH = new HashMap<>();
    public static final Map<String, Integer> FOUR_DIGIT_DATA_LENGTH = new HashMap<>();

    static {
        put(TWO_DIGIT_DATA_LENGTH,
                "00", 18, "01", 14, "02", 14, "10", -20, "11", 6, "12", 6, "13", 6, "15", 6, "16", 6, "17", 6,
                "20", 2, "21", -20, "22", -29, "30", -8, "37", -8, "90", -30, "91", -30, "92", -30, "93", -30,
                "94", -30, "95", -30, "96", -30, "97", -30, "98", -30, "99", -30);
        put(THREE_DIGIT_DATA_LENGTH,
                "235", -28, "240", -30, "241", -30, "242", -6, "243", -20, "250", -30, "251", -30, "253", -30,
                "254", -20, "255", -25, "400", -30, "401", -30, "402", 17, "403", -30, "410", 13, "411", 13,
                "412", 13, "413", 13, "414", 13, "415", 13, "416", 13, "417", 13, "420", -20, "421", -15,
                "422", 3, "423", -15, "424", 3, "425", -15, "426", 3, "427", -3, "710", -20, "711", -20,
                "712", -20, "713", -20, "714", -20, "715", -20);
        for (int ai = 310; ai <= 369; ai++) {
            if (ai <= 316 || ai >= 320 && ai <= 337 || ai >= 340 && ai <= 357 || ai >= 360) {
                THREE_DIGIT_PLUS_DIGIT_DATA_LENGTH.put(String.valueOf(ai), 6);
            }
        }
        put(THREE_DIGIT_PLUS_DIGIT_DATA_LENGTH,
                "390", -15, "391", -18, "392", -15, "393", -18, "394", 4, "395", 6, "703", -30, "723", -30);
        put(FOUR_DIGIT_DATA_LENGTH,
                "4300", -35, "4301", -35, "4302", -70, "4303", -70, "4304", -70, "4305", -70, "4306", -70,
                "4307", 2, "4308", -30, "4309", 20, "4310", -35, "4311", -35, "4312", -70, "4313", -70,
                "4314", -70, "4315", -70, "4316", -70, "4317", 2, "4318", -20, "4319", -30, "4320", -35,
                "4321", 1, "4322", 1, "4323", 1, "4324", 10, "4325", 10, "4326", 6, "7001", 13, "7002", -30,
                "7003", 10, "7004", -4, "7005", -12, "7006", 6, "7007", -12, "7008", -3, "7009", -10, "7010", -2,
                "7011", -10, "7020", -20, "7021", -20, "7022", -20, "7023", -30, "7040", 4, "7240", -20,
                "8001", 14, "8002", -20, "8003", -30, "8004", -30, "8005", 6, "8006", 18, "8007", -34,
                "8008", -12, "8009", -50, "8010", -30, "8011", -12, "8012", -20, "8013", -25, "8017", 18,
                "8018", 18, "8019", -10, "8020", -25, "8026", 18, "8100", 6, "8101", 10, "8102", 2, "8110", -70,
                "8111", 4, "8112", -70, "8200", -70);
    }

    public static void put(Map<String, Integer> map, Object... aisAndLengths) {
        for (int i = 0; i < aisAndLengths.length; i += 2) {
            map.put((String) aisAndLengths[i], (Integer) aisAndLengths[i + 1]);
        }
    }

    public final AiFormatSpec information;
    public final EncodingState current = new EncodingState();
    public final StringBuilder buffer = new StringBuilder();
    /** The last numeric pair read: {new position, first digit, second digit}, FNC1 as 10. */
    public final int[] numeric = new int[3];
    /** The position after the last character read. */
    public int charEnd;

    public FieldReader(AiFormatSpec information) {
        this.information = information;
    }

    /**
     * The bits at pos, bits long, as an unsigned number, first bit highest.
     */
    public static int readNumber(AiFormatSpec information, int pos, int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (information.get(pos + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    public int extractNumericValue(int pos, int bits) {
        return readNumber(information, pos, bits);
    }

    /**
     * Decodes every field from initialPosition onward into buff, as "(AI)value", and returns it.
     */
    public String decodeAllCodes(StringBuilder buff, int initialPosition) throws DecodeException, SharedHolder2 {
        int currentPosition = initialPosition;
        String remaining = null;
        while (true) {
            DecodeInfo info = decodeAllCodes(currentPosition, remaining);
            String parsedFields = parseFields(info.getNewString());
            if (parsedFields != null) {
                buff.append(parsedFields);
            }
            remaining = info.remaining ? String.valueOf(info.remainingValue) : null;
            if (currentPosition == info.newPosition) {
                // no step forward
                break;
            }
            currentPosition = info.newPosition;
        }
        return buff.toString();
    }

    /**
     * Decodes the characters from pos up to the next FNC1 or the end, after the remaining text.
     */
    public DecodeInfo decodeAllCodes(int pos, String remaining) throws SharedHolder2 {
        buffer.setLength(0);
        if (remaining != null) {
            buffer.append(remaining);
        }
        current.setPosition(pos);
        DecodeInfo lastDecoded = parseBlocks();
        if (lastDecoded != null && lastDecoded.remaining) {
            return new DecodeInfo(current.getPosition(), buffer.toString(), lastDecoded.remainingValue);
        }
        return new DecodeInfo(current.getPosition(), buffer.toString());
    }

    /**
     * Runs blocks of the current encoding until one ends at an FNC1 or none moves on; the
     * information of the last block, or null.
     */
    public DecodeInfo parseBlocks() throws SharedHolder2 {
        while (true) {
            int initialPosition = current.getPosition();
            DecodeInfo result;
            if (current.isAlphanumeric()) {
                result = parseAlphaBlock();
            } else if (current.isByteMode()) {
                result = parseIsoIec646Block();
            } else {
                result = parseNumericBlock();
            }
            if (result != null || initialPosition == current.getPosition()) {
                return result;
            }
        }
    }

    public DecodeInfo parseNumericBlock() throws SharedHolder2 {
        while (isStillNumeric(current.getPosition())) {
            decodeNumeric(current.getPosition());
            current.setPosition(numeric[0]);
            if (numeric[1] == FNC1) {
                return numeric[2] == FNC1 ? new DecodeInfo(current.getPosition(), buffer.toString())
                        : new DecodeInfo(current.getPosition(), buffer.toString(), numeric[2]);
            }
            buffer.append(numeric[1]);
            if (numeric[2] == FNC1) {
                return new DecodeInfo(current.getPosition(), buffer.toString());
            }
            buffer.append(numeric[2]);
        }
        if (isNumericToAlphaNumericLatch(current.getPosition())) {
            current.setAlphanumericMode();
            current.advance(4);
        }
        return null;
    }

    public DecodeInfo parseIsoIec646Block() throws SharedHolder2 {
        while (isStillIsoIec646(current.getPosition())) {
            int c = decodeIsoIec646(current.getPosition());
            current.setPosition(charEnd);
            if (c < 0) {
                return new DecodeInfo(current.getPosition(), buffer.toString());
            }
            buffer.append((char) c);
        }
        if (isAlphaOr646ToNumericLatch(current.getPosition())) {
            current.advance(3);
            current.setNumericMode();
        } else if (isAlphaTo646ToAlphaLatch(current.getPosition())) {
            latchPast5();
            current.setAlphanumericMode();
        }
        return null;
    }

    public DecodeInfo parseAlphaBlock() {
        while (isStillAlpha(current.getPosition())) {
            int c = decodeAlphanumeric(current.getPosition());
            current.setPosition(charEnd);
            if (c < 0) {
                return new DecodeInfo(current.getPosition(), buffer.toString());
            }
            buffer.append((char) c);
        }
        if (isAlphaOr646ToNumericLatch(current.getPosition())) {
            current.advance(3);
            current.setNumericMode();
        } else if (isAlphaTo646ToAlphaLatch(current.getPosition())) {
            latchPast5();
            current.setByteMode();
        }
        return null;
    }

    public void latchPast5() {
        if (current.getPosition() + 5 < information.getSize()) {
            current.advance(5);
        } else {
            current.setPosition(information.getSize());
        }
    }

    /**
     * Numeric while 7 bits are left and one of the first 4 is set, or at the end while 4 are left.
     */
    public boolean isStillNumeric(int pos) {
        if (pos + 7 > information.getSize()) {
            return pos + 4 <= information.getSize();
        }
        for (int i = pos; i < pos + 3; i++) {
            if (information.get(i)) {
                return true;
            }
        }
        return information.get(pos + 3);
    }

    /**
     * A digit pair in 7 bits, (value - 8) as first * 11 + second; at the end one digit in 4 bits.
     */
    public void decodeNumeric(int pos) throws SharedHolder2 {
        if (pos + 7 > information.getSize()) {
            int value = extractNumericValue(pos, 4);
            setNumeric(information.getSize(), value == 0 ? FNC1 : value - 1, FNC1);
            return;
        }
        int value = extractNumericValue(pos, 7);
        setNumeric(pos + 7, (value - 8) / 11, (value - 8) % 11);
    }

    public void setNumeric(int newPosition, int firstDigit, int secondDigit) throws SharedHolder2 {
        if (firstDigit < 0 || firstDigit > 10 || secondDigit < 0 || secondDigit > 10) {
            throw SharedHolder2.getInstance();
        }
        numeric[0] = newPosition;
        numeric[1] = firstDigit;
        numeric[2] = secondDigit;
    }

    public boolean isStillIsoIec646(int pos) {
        if (pos + 5 > information.getSize()) {
            return false;
        }
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue >= 5 && fiveBitValue < 16) {
            return true;
        }
        if (pos + 7 > information.getSize()) {
            return false;
        }
        int sevenBitValue = extractNumericValue(pos, 7);
        if (sevenBitValue >= 64 && sevenBitValue < 116) {
            return true;
        }
        if (pos + 8 > information.getSize()) {
            return false;
        }
        int eightBitValue = extractNumericValue(pos, 8);
        return eightBitValue >= 232 && eightBitValue < 253;
    }

    /**
     * The character at pos, or -1 for FNC1; its end is left in charEnd.
     */
    public int decodeIsoIec646(int pos) throws SharedHolder2 {
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue == 15) {
            charEnd = pos + 5;
            return -1;
        }
        if (fiveBitValue >= 5 && fiveBitValue < 15) {
            charEnd = pos + 5;
            return '0' + fiveBitValue - 5;
        }
        int sevenBitValue = extractNumericValue(pos, 7);
        charEnd = pos + 7;
        if (sevenBitValue >= 64 && sevenBitValue < 90) {
            return sevenBitValue + 1;
        }
        if (sevenBitValue >= 90 && sevenBitValue < 116) {
            return sevenBitValue + 7;
        }
        int eightBitValue = extractNumericValue(pos, 8);
        charEnd = pos + 8;
        String punctuation = "!\"%&'()*+,-./:;<=>?_ ";
        if (eightBitValue < 232 || eightBitValue >= 232 + punctuation.length()) {
            throw SharedHolder2.getInstance();
        }
        return punctuation.charAt(eightBitValue - 232);
    }

    public boolean isStillAlpha(int pos) {
        if (pos + 5 > information.getSize()) {
            return false;
        }
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue >= 5 && fiveBitValue < 16) {
            return true;
        }
        if (pos + 6 > information.getSize()) {
            return false;
        }
        int sixBitValue = extractNumericValue(pos, 6);
        return sixBitValue >= 16 && sixBitValue < 63;
    }

    /**
     * The character at pos, or -1 for FNC1; its end is left in charEnd.
     */
    public int decodeAlphanumeric(int pos) {
        int fiveBitValue = extractNumericValue(pos, 5);
        if (fiveBitValue == 15) {
            charEnd = pos + 5;
            return -1;
        }
        if (fiveBitValue >= 5 && fiveBitValue < 15) {
            charEnd = pos + 5;
            return '0' + fiveBitValue - 5;
        }
        int sixBitValue = extractNumericValue(pos, 6);
        charEnd = pos + 6;
        if (sixBitValue >= 32 && sixBitValue < 58) {
            return sixBitValue + 33;
        }
        if (sixBitValue < 58 || sixBitValue > 62) {
            throw new IllegalStateException("Decoding invalid alphanumeric value: " + sixBitValue);
        }
        return "*,-./".charAt(sixBitValue - 58);
    }

    /**
     * The latch 00100: to ISO/IEC 646 from alphanumeric, or back.
     */
    public boolean isAlphaTo646ToAlphaLatch(int pos) {
        if (pos + 1 > information.getSize()) {
            return false;
        }
        for (int i = 0; i < 5 && i + pos < information.getSize(); i++) {
            if (information.get(pos + i) != (i == 2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The latch 000 to numeric.
     */
    public boolean isAlphaOr646ToNumericLatch(int pos) {
        if (pos + 3 > information.getSize()) {
            return false;
        }
        for (int i = pos; i < pos + 3; i++) {
            if (information.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The latch 0000 to alphanumeric, or its start just before the end.
     */
    public boolean isNumericToAlphaNumericLatch(int pos) {
        if (pos + 1 > information.getSize()) {
            return false;
        }
        for (int i = 0; i < 4 && i + pos < information.getSize(); i++) {
            if (information.get(pos + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits the digits into "(AI)value" fields; null for no digits.
     */
    public static String parseFields(String rawInformation) throws DecodeException {
        if (rawInformation.isEmpty()) {
            return null;
        }
        for (int aiSize = 2; aiSize <= 4; aiSize++) {
            if (rawInformation.length() < aiSize) {
                throw DecodeException.notFound();
            }
            Integer length;
            if (aiSize == 2) {
                length = TWO_DIGIT_DATA_LENGTH.get(rawInformation.substring(0, 2));
            } else if (aiSize == 3) {
                length = THREE_DIGIT_DATA_LENGTH.get(rawInformation.substring(0, 3));
            } else {
                length = THREE_DIGIT_PLUS_DIGIT_DATA_LENGTH.get(rawInformation.substring(0, 3));
                if (length == null) {
                    length = FOUR_DIGIT_DATA_LENGTH.get(rawInformation.substring(0, 4));
                }
            }
            if (length != null) {
                int end = aiSize + Math.abs(length);
                if (length > 0 && rawInformation.length() < end) {
                    throw DecodeException.notFound();
                }
                end = Math.min(rawInformation.length(), end);
                String result = '(' + rawInformation.substring(0, aiSize) + ')' + rawInformation.substring(aiSize, end);
                String parsedAi = parseFields(rawInformation.substring(end));
                return parsedAi == null ? result : result + parsedAi;
            }
        }
        throw DecodeException.notFound();
    }
}
