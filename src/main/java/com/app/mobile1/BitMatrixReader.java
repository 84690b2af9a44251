package com.app.mobile1;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Reads a QR code's modules: its format information (error correction level and data mask), its
 * version, and its codewords, unmasked, in reading order. Reads the code mirrored after
 * setMirror(true).
 */
public final class BitMatrixReader {

    public static final int FORMAT_INFO_MASK_QR = 0x5412;

    public final BaseModel bitMatrix;
    public Version parsedVersion;
    public FormatInfo parsedFormatInfo;
    public boolean mirror;

    public BitMatrixReader(BaseModel bitMatrix) throws SharedHolder2 {
        int dimension = bitMatrix.getHeight();
        // 21 modules for version 1, four more for each version after it.
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw SharedHolder2.getInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    /**
     * The error correction level and data mask of a code.
     */
    public static final class FormatInfo {
        public final ErrorCorrectionLevel errorCorrectionLevel;
        public final int dataMask;

        public FormatInfo(int formatInfo) {
            errorCorrectionLevel = ErrorCorrectionLevel.forBits((formatInfo >> 3) & 0x03);
            dataMask = formatInfo & 0x07;
        }

        public ErrorCorrectionLevel getErrorCorrectionLevel() {
            return errorCorrectionLevel;
        }
    }

    public FormatInfo readFormatInformation() throws SharedHolder2 {
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        // Around the top-left finder pattern, skipping the timing pattern's modules.
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = copyBit(i, 8, formatInfoBits1);
        }
        formatInfoBits1 = copyBit(7, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(8, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(8, 7, formatInfoBits1);
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = copyBit(8, j, formatInfoBits1);
        }
        // The copy split beside the top-right and bottom-left finder patterns.
        int dimension = bitMatrix.getHeight();
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = copyBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = copyBit(i, 8, formatInfoBits2);
        }
        int data = decodeFormatInformation(formatInfoBits1, formatInfoBits2);
        if (data < 0) {
            // Some codes leave the format information unmasked.
            data = decodeFormatInformation(formatInfoBits1 ^ FORMAT_INFO_MASK_QR, formatInfoBits2 ^ FORMAT_INFO_MASK_QR);
        }
        if (data < 0) {
            throw SharedHolder2.getInstance();
        }
        parsedFormatInfo = new FormatInfo(data);
        return parsedFormatInfo;
    }

    /**
     * The 5 data bits whose masked BCH(15,5) code is nearest either reading, at most 3 bits away;
     * -1 when none is.
     */
    public static int decodeFormatInformation(int bits1, int bits2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestData = -1;
        for (int data = 0; data < 32; data++) {
            int target = ((data << 10) | bchCode(data, 0x537)) ^ FORMAT_INFO_MASK_QR;
            int difference = Math.min(Integer.bitCount(bits1 ^ target), Integer.bitCount(bits2 ^ target));
            if (difference < bestDifference) {
                bestDifference = difference;
                bestData = data;
            }
        }
        return bestDifference <= 3 ? bestData : -1;
    }

    /**
     * The remainder of value, shifted past the polynomial's degree, divided by the polynomial.
     */
    public static int bchCode(int value, int poly) {
        int msbSetInPoly = 32 - Integer.numberOfLeadingZeros(poly);
        value <<= msbSetInPoly - 1;
        while (32 - Integer.numberOfLeadingZeros(value) >= msbSetInPoly) {
            value ^= poly << (32 - Integer.numberOfLeadingZeros(value) - msbSetInPoly);
        }
        return value;
    }

    public Version readVersion() throws SharedHolder2 {
        if (parsedVersion != null) {
            return parsedVersion;
        }
        int dimension = bitMatrix.getHeight();
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        // Versions 7 and up write their number twice: 3 by 6 modules at the top right...
        int versionBits = 0;
        int ijMin = dimension - 11;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        Version version = decodeVersionInformation(versionBits);
        if (version != null && version.getDimensionForVersion() == dimension) {
            parsedVersion = version;
            return version;
        }
        // ...and 6 by 3 at the bottom left.
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        version = decodeVersionInformation(versionBits);
        if (version != null && version.getDimensionForVersion() == dimension) {
            parsedVersion = version;
            return version;
        }
        throw SharedHolder2.getInstance();
    }

    /**
     * The version 7 to 40 whose BCH(18,6) code is nearest the bits, at most 3 bits away.
     */
    public static Version decodeVersionInformation(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int number = 7; number <= 40; number++) {
            int difference = Integer.bitCount(versionBits ^ ((number << 12) | bchCode(number, 0x1F25)));
            if (difference < bestDifference) {
                bestDifference = difference;
                bestVersion = number;
            }
        }
        return bestDifference <= 3 ? Version.getVersionForNumber(bestVersion) : null;
    }

    public int copyBit(int i, int j, int versionBits) {
        boolean bit = mirror ? bitMatrix.get(j, i) : bitMatrix.get(i, j);
        return bit ? (versionBits << 1) | 0x1 : versionBits << 1;
    }

    /**
     * The codewords, read in two-module columns from the bottom right, up and down in turn, past
     * the function patterns.
     */
    public byte[] readCodewords() throws SharedHolder2 {
        FormatInfo formatInfo = readFormatInformation();
        Version version = readVersion();
        int dimension = bitMatrix.getHeight();
        unmask(formatInfo.dataMask);
        BaseModel functionPattern = buildFunctionPattern(version);
        boolean readingUp = true;
        byte[] result = new byte[version.getTotalCodewords()];
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        for (int j = dimension - 1; j > 0; j -= 2) {
            if (j == 6) {
                // Skip the vertical timing pattern.
                j--;
            }
            for (int count = 0; count < dimension; count++) {
                int i = readingUp ? dimension - 1 - count : count;
                for (int col = 0; col < 2; col++) {
                    if (!functionPattern.get(j - col, i)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bitMatrix.get(j - col, i)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            result[resultOffset++] = (byte) currentByte;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= true;
        }
        if (resultOffset != version.getTotalCodewords()) {
            throw SharedHolder2.getInstance();
        }
        return result;
    }

    /**
     * The modules that carry no data: finder patterns with separators and format information,
     * alignment patterns, timing patterns and version information.
     */
    public static BaseModel buildFunctionPattern(Version version) {
        int dimension = version.getDimensionForVersion();
        BaseModel bits = new BaseModel(dimension, dimension);
        bits.setRegion(0, 0, 9, 9);
        bits.setRegion(dimension - 8, 0, 8, 9);
        bits.setRegion(0, dimension - 8, 9, 8);
        int[] centers = version.getAlignmentPatternCenters();
        int max = centers.length;
        for (int x = 0; x < max; x++) {
            int i = centers[x] - 2;
            for (int y = 0; y < max; y++) {
                // No alignment pattern where a finder pattern stands.
                if ((x != 0 || (y != 0 && y != max - 1)) && (x != max - 1 || y != 0)) {
                    bits.setRegion(centers[y] - 2, i, 5, 5);
                }
            }
        }
        bits.setRegion(6, 9, 1, dimension - 17);
        bits.setRegion(9, 6, dimension - 17, 1);
        if (version.getVersionNumber() > 6) {
            bits.setRegion(dimension - 11, 0, 3, 6);
            bits.setRegion(0, dimension - 11, 6, 3);
        }
        return bits;
    }

    /**
     * Flips the modules that the data mask flipped, at row i and column j.
     */
    public void unmask(int dataMask) {
        int dimension = bitMatrix.getHeight();
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(dataMask, i, j)) {
                    bitMatrix.flip(j, i);
                }
            }
        }
    }

    public static boolean isMasked(int dataMask, int i, int j) {
        switch (dataMask) {
            case 0:
                return ((i + j) & 0x01) == 0;
            case 1:
                return (i & 0x01) == 0;
            case 2:
                return j % 3 == 0;
            case 3:
                return (i + j) % 3 == 0;
            case 4:
                return (((i / 2) + (j / 3)) & 0x01) == 0;
            case 5:
                return (i * j) % 6 == 0;
            case 6:
                return ((i * j) % 6) < 3;
            default:
                return ((i + j + ((i * j) % 3)) & 0x01) == 0;
        }
    }

    /**
     * Undoes the data mask that readCodewords applied, before another reading.
     */
    public void remask() {
        if (parsedFormatInfo != null) {
            unmask(parsedFormatInfo.dataMask);
        }
    }

    public void setMirror(boolean mirror) {
        parsedVersion = null;
        parsedFormatInfo = null;
        this.mirror = mirror;
    }

    /**
     * Mirrors the modules across the main diagonal.
     */
    public void mirror() {
        for (int x = 0; x < bitMatrix.getWidth(); x++) {
            for (int y = x + 1; y < bitMatrix.getHeight(); y++) {
                if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
                    bitMatrix.flip(y, x);
                    bitMatrix.flip(x, y);
                }
            }
        }
    }
}
