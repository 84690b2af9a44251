package com.app.mobile1;

/**
 *
 * This implementation can detect and decode UPC-E codes.
 *
 *
 */
public final class UpcEReader extends UPCEANReader {

    /**
     * The pattern that marks the end of a UPC-E pattern.
     */
    public static final int[] GUARD_PATTERN = {1, 1, 1, 1, 1, 1};
    
    // For an UPC-E barcode, the final digit is represented by the parities used
    // to encode the middle six digits, according to the table below.
    //
    //                Parity of next 6 digits    
    //    Digit   0     1     2     3     4     5
    //       0    Even   Even   Even Odd  Odd    Odd
    //       1    Even   Even   Odd  Even Odd    Odd
    //       2    Even   Even   Odd  Odd  Even   Odd
    //       3    Even   Even   Odd  Odd  Odd    Even
    //       4    Even   Odd    Even Even Odd    Odd
    //       5    Even   Odd    Odd  Even Even   Odd
    //       6    Even   Odd    Odd  Odd  Even   Even
    //       7    Even   Odd    Even Odd  Even   Odd
    //       8    Even   Odd    Even Odd  Odd    Even
    //       9    Even   Odd    Odd  Even Odd    Even
    //
    // Each row of the table is stored as a bit mask with a set bit for every Even position.
    public static final int[][] PARITY_PATTERNS = {
        {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
        {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A},
    };

    /**
     * Reused by every decodeMiddle call instead of allocating per row, and zeroed at the start of
     * each call.
     */
    public final int[] decodeMiddleCounters;
    
    public UpcEReader() {
        decodeMiddleCounters = new int[4];
    }
    
    @Override
    public int[] decodeEnd(AiFormatSpec row, int rowNumber) throws DecodeException {
        return UPCEANReader.findGuardPattern(row,rowNumber,true, GUARD_PATTERN);
    }
    

    @Override
    public int decodeMiddle(AiFormatSpec row, int[] startGuardRange, StringBuilder result) throws DecodeException {
        int[] counters = decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuardRange[1];
        
        int lgPatternFound = 0;
        
        // UPC-E carries six data digits. The loop also stops early if the offset reaches the end
        // of the row.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            // A match index of 10 or more is recorded below as an even-parity position. In both
            // cases, % 10 yields the digit itself.
            result.append((char) ('0' + bestMatch % 10));
            // Moves past the widths of all four elements of the digit just read.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit sets bit 5 and the sixth digit sets bit 0, in table column
                // order. For example, Even Even Even Odd Odd Odd gives 0b111000 = 0x38, the digit
                // 0 entry of row 0.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        
        appendParityDigit(result, lgPatternFound);

        return rowOffset;
    }

    /**
     * Row index d is inserted as the leading digit and column index i is appended as the trailing
     * digit. So 0x38 gives '0' in front and '0' at the end. A mask that matches no entry throws
     * DecodeException.
     */
    public static void appendParityDigit(StringBuilder result, int lgPatternFound) throws DecodeException {
        for (int d = 0; d < 2; d++) {
            for (int i = 0; i < 10; i++) {
                if (lgPatternFound == PARITY_PATTERNS[d][i]) {
                    result.insert(0, (char) ('0' + d));
                    result.append((char) ('0' + i));
                    return;
                }
            }
        }
        throw DecodeException.getInstance();
    }
    
    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    /**
     * Expands a UPC-E value back into its full, equivalent UPC-A code value.
     *
     * @param upce UPC-E code as string of digits
     * @return equivalent UPC-A code as string of digits
     */
    public static String expandToUpcA(String upce) {
        // Needs at least 8 characters: a leading digit, six middle digits and a trailing digit.
        // Shorter input throws StringIndexOutOfBoundsException.
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The last middle digit decides where the zeros go. For example, "01234505" ends its
        // middle part in '0', giving "0" + "12" + "0" + "0000" + "345" + "5" = "012000003455".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            // Last middle digits 5 to 9: the first five middle digits, four zeros, then that last
            // digit.
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        return result.append(upce.charAt(7)).toString();
    }

    /**
     * Expansion happens first, so contents shorter than 8 characters throw before any check runs.
     */
    @Override
    public boolean checkContents(String contents) throws SharedHolder2 {
        // Checked in its expanded UPC-A form.
        return super.checkContents(expandToUpcA(contents));
    }

}
