/*
 * Encodes text as an Aztec barcode and scales it to at least the requested size. encode turns
 * optional hints into a charset, an error-correction percent and a layer count for encodeAztec.
 * encodeAztec builds the symbol with ZXing's Encoder, wraps its matrix in a GridCell and has
 * renderMatrix scale and centre it.
 */
package com.app.mobile1;

import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.Encoder;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements BarcodeDecoder {
    public static final Charset defaultCharset = Charset.forName("ISO-8859-1");

    @Override
    public BaseModel encode(String contents,
                               BarcodeFormat format,
                               int width,
                               int height,
                            Map<EncodeHintType, ?> hints) {
        // A CHARACTER_SET hint must be a String charset name and the other two hints must be
        // Numbers, or the casts throw ClassCastException.
        String charsetName = hints == null ? null : (String) hints.get(EncodeHintType.CHARACTER_SET);
        Number errorCorrection = hints == null ? null : (Number) hints.get(EncodeHintType.ERROR_CORRECTION);
        Number layers = hints == null ? null : (Number) hints.get(EncodeHintType.AZTEC_LAYERS);
        // Missing hints fall back to ISO-8859-1, 33 percent error correction and 0 layers.
        return encodeAztec(contents, format, width, height,
                charsetName == null ? defaultCharset : Charset.forName(charsetName),
                errorCorrection == null ? 33 : errorCorrection.intValue(),
                layers == null ? 0 : layers.intValue());
    }

    public static BaseModel encodeAztec(String contents,
                                         BarcodeFormat format,
                                         int width,
                                         int height,
                                         Charset charset,
                                         int eccPercent,
                                         int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        GridCell grid = new GridCell();
        grid.setModel(ZxingReaderAdapter.toBaseModel(
                Encoder.encode(contents.getBytes(charset), eccPercent, layers).getMatrix()));
        return renderMatrix(grid, width, height);
    }

    public static BaseModel renderMatrix(GridCell grid, int width, int height) {
        BaseModel matrix = grid.getModel();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int sourceWidth = matrix.getWidth();
        int sourceHeight = matrix.getHeight();
        int outputWidth = Math.max(width, sourceWidth);
        int outputHeight = Math.max(height, sourceHeight);

        // This is the largest whole scale that fits both axes, and the leftover space is split as
        // padding. A 23 by 23 symbol in a 100 by 80 request gives scale min(4, 3) = 3, a 69-pixel
        // square, left padding 15 and top padding 5. A request smaller than the symbol is raised
        // to the symbol's size, giving scale 1 and no padding.
        int scale = Math.min(outputWidth / sourceWidth, outputHeight / sourceHeight);
        int leftPadding = (outputWidth - sourceWidth * scale) / 2;
        int topPadding = (outputHeight - sourceHeight * scale) / 2;

        BaseModel output = new BaseModel(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < sourceHeight; inputY++, outputY += scale) {
            for (int inputX = 0, outputX = leftPadding; inputX < sourceWidth; inputX++, outputX += scale) {
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, scale, scale);
                }
            }
        }
        return output;
    }

}
