package com.app.mobile1;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * A reader of the scanner's family that hands the image on to one of ZXing's readers, for the
 * formats that have no reader of their own here, and gives back its result in this family's types.
 */
public abstract class ZxingReaderAdapter implements Reader2 {

    public final Reader reader;

    public ZxingReaderAdapter(Reader reader) {
        this.reader = reader;
    }

    @Override
    public Result decode(BinaryImage image, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, SharedHolder2 {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new Binarizer.SourceAdapter(image.binarizer.getSource())));
        return read(() -> reader.decode(bitmap, toZxingHints(hints)));
    }

    /** One read by a ZXing reader. */
    public interface ZxingRead {
        com.google.zxing.Result run()
                throws NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException;
    }

    /**
     * Runs the read and gives back its result, or ZXing's failure as this family's, in this
     * family's types.
     */
    public static Result read(ZxingRead read) throws DecodeException, ChecksumException, SharedHolder2 {
        com.google.zxing.Result result;
        try {
            result = read.run();
        } catch (NotFoundException e) {
            throw DecodeException.notFound();
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.getChecksumInstance();
        } catch (com.google.zxing.FormatException e) {
            throw SharedHolder2.getInstance();
        }
        return new Result(result.getText(), result.getRawBytes(), toPoints(result.getResultPoints()),
                BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
    }

    @Override
    public void reset() {
        reader.reset();
    }

    /**
     * The hints that ZXing's readers share with this family, under ZXing's keys; the formats are
     * left out, as each of these readers reads one.
     */
    public static Map<com.google.zxing.DecodeHintType, Object> toZxingHints(Map<DecodeHintType, ?> hints) {
        if (hints == null) {
            return null;
        }
        Map<com.google.zxing.DecodeHintType, Object> result = new EnumMap<>(com.google.zxing.DecodeHintType.class);
        for (Map.Entry<DecodeHintType, ?> hint : hints.entrySet()) {
            if (hint.getKey() != DecodeHintType.POSSIBLE_FORMATS) {
                result.put(com.google.zxing.DecodeHintType.valueOf(hint.getKey().name()), hint.getValue());
            }
        }
        return result;
    }

    public static Point2D[] toPoints(ResultPoint[] points) {
        if (points == null) {
            return null;
        }
        Point2D[] result = new Point2D[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = points[i] == null ? null : new Point2D(points[i].getX(), points[i].getY());
        }
        return result;
    }

    public static BitMatrix toBitMatrix(BaseModel model) {
        BitMatrix matrix = new BitMatrix(model.getWidth(), model.getHeight());
        for (int y = 0; y < model.getHeight(); y++) {
            for (int x = 0; x < model.getWidth(); x++) {
                if (model.get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    public static BaseModel toBaseModel(BitMatrix matrix) {
        BaseModel model = new BaseModel(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    model.set(x, y);
                }
            }
        }
        return model;
    }
}
