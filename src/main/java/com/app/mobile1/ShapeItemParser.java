/*
 * Reads one shape-item JSON object from a Lottie JsonReader. Known keys are matched by their index
 * in PROPERTY_NAMES, and unknown keys are skipped. Keys that are absent leave the value null, or
 * false for "hd".
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;

import java.io.IOException;

public class ShapeItemParser {
    /**
     * The static `of` is called through a null-typed reference, which Java allows. The order of
     * names fixes the indices the switch uses, so both must change together.
     */
    public static JsonReader.Options PROPERTY_NAMES =
            ((JsonReader.Options)null).of("nm", "p", "s", "r", "hd");

    public static ShapeItem parseShapeItem(JsonReader reader, LottieComposition composition)
            throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        PointAnimation rotation = null;
        FloatAnimationFactory size = null;
        boolean hidden = false;

        // Reads only the object's members; the caller must open and close the object around this
        // call.
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatablePointParser.parse(reader, composition);
                    break;
                case 2:
                    // "s" is read as a point animation and "r" below as a float animation, into
                    // the variables shown.
                    rotation = ImageFactory.parsePoint(reader, composition);
                    break;
                case 3:
                    size = ImageFactory.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new ShapeItem(name, position, rotation, size, hidden);
    }
}
