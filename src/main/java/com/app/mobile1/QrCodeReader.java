/*
 * Decodes a QR code from a binary image into a Result, either by locating it with QrDetector or,
 * when the PURE_BARCODE hint key is present, by treating the image as nothing but the code and
 * sampling it directly. The payload's name, bytes and points go into the Result, with byte
 * segments, error-correction level and structured-append data added as metadata when present.
 * extractPureBarcode and computeModuleSize make up the direct path: the measured module size sets
 * both the grid dimension and where each bit is read.
 */
package com.app.mobile1;

import java.util.List;
import java.util.Map;

public class QrCodeReader implements Reader2 {
    /**
     * Shared empty array used as the result points on the pure path, where no finder positions are
     * known.
     */
    public static final Point2D[] NO_POINTS = new Point2D[0];
    /**
     * One decoder reused by every decode call on this reader.
     */
    public final QrDecoder decoder = new QrDecoder();

    @Override
    public final Result decode(BinaryImage image, Map<DecodeHintType, ?> hints) throws DecodeException, ChecksumException, SharedHolder2 {
        BinaryPayload decoderResult;
        Point2D[] points;
        // Only the presence of the PURE_BARCODE key matters; its value is never read, and a null
        // map takes the detector path.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            QrDetector detector = new QrDetector(image.getMatrix());
            DetectorOutput detectorResult = detector.detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        } else {
            decoderResult = decoder.decode(extractPureBarcode(image.getMatrix()), hints);
            points = NO_POINTS;
        }
        // A MirrorFlag payload tag adjusts the points for a mirrored read; on the pure path the
        // array is empty, so there is nothing to move.
        if (decoderResult.getPayloadTag() instanceof MirrorFlag) {
            ((MirrorFlag) decoderResult.getPayloadTag()).applyMirroredCorrection(points);
        }
        Result result = new Result(decoderResult.getName(), decoderResult.getBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getChunks();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataKey.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getType();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence and parity come from getLength() and getOffset(), and are attached only when
        // hasValidRange() is true.
        if (decoderResult.hasValidRange()) {
            result.putMetadata(ResultMetadataKey.STRUCTURED_APPEND_SEQUENCE, decoderResult.getLength());
            result.putMetadata(ResultMetadataKey.STRUCTURED_APPEND_PARITY, decoderResult.getOffset());
        }
        return result;
    }

    /**
     * No per-call state is kept, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

    /**
     * Takes the first and last on-bits as the code's top-left and bottom-right corners, measures
     * the module size, and reads one bit from near the centre of each module; any bounds that
     * cannot form a square grid throw DecodeException.
     */
    public static BaseModel extractPureBarcode(BaseModel image) throws DecodeException {
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw DecodeException.getInstance();
        }

        float moduleSize = computeModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        if (left >= right || top >= bottom) {
            throw DecodeException.getInstance();
        }
        // Non-square bounds are made square using the height; for example top 10, bottom 40, left
        // 10, right 45 sets right to 40, and the decode fails if that reaches the image width.
        if (bottom - top != right - left) {
            // Assume it's a square, so use height as the width
            right = left + (bottom - top);
            if (right >= image.getWidth()) {
                // Abort if that would not make sense -- off image
                throw DecodeException.getInstance();
            }
        }

        // Bounds are inclusive, hence the +1; for example left 0, right 41 and a module size of
        // 2.0 give 42 / 2.0 = 21 modules.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw DecodeException.getInstance();
        }
        if (matrixHeight != matrixWidth) {
            // Only possibly decode square regions
            throw DecodeException.getInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module.
        int nudge = (int) (moduleSize / 2.0f);
        // nudge is half a module, truncated, so with a module size of 2.0 both top and left move
        // in by 1 pixel.
        top += nudge;
        left += nudge;

        // But careful that this does not sample off the edge
        // This is positive by how much the inner x loop below would be too large
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - (right - 1);
        // Continuing the example, left 1, 21 modules and right 41 give 1 + 40 - 40 = 1, which is
        // within the nudge of 1, so left moves back to 0 and the last sample lands at x 40; a
        // shortfall larger than the nudge fails.
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                // Neither way fits; abort
                throw DecodeException.getInstance();
            }
            left -= nudgedTooFarRight;
        }
        // See logic above
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - (bottom - 1);
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                // Neither way fits; abort
                throw DecodeException.getInstance();
            }
            top -= nudgedTooFarDown;
        }

        // Now just read off the bits
        BaseModel bits = new BaseModel(matrixWidth, matrixHeight);
        // Each cell is sampled at the truncated offsets y * moduleSize and x * moduleSize from the
        // nudged corner, and only on-pixels set a bit.
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + (int) (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Walks down the diagonal from the top-left on-bit counting colour changes and stops at the
     * fifth. Starting in black, five changes span the 1:1:3:1:1 finder pattern of seven modules,
     * so the distance divided by 7 is the module size; for example a fifth change 21 pixels along
     * gives 3.0.
     */
    public static float computeModuleSize(int[] leftTopBlack, BaseModel image) throws DecodeException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Running off the right or bottom edge before the fifth change leaves no measurement, so
        // it throws.
        if (x == width || y == height) {
            throw DecodeException.getInstance();
        }
        return (x - leftTopBlack[0]) / 7.0f;
    }
}
