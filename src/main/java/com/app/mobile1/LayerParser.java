/*
 * Reads one Lottie JSON object into a ShapeLayer. parse walks the object's keys, delegates
 * animated values to ImageFactory and gradient colours to parseGradientColor, and builds the layer
 * from the collected locals, skipping keys it does not know. Any field missing from the JSON stays
 * null, miterLimit stays 0 and hidden stays false. Dash entries also set the composition's
 * dash-pattern flag, so parsing both advances the reader and changes the composition.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LayerParser {

    /**
     * The order matters: selectName returns the key's position in this list, so "nm" is case 0 and
     * "d" is case 11, and inserting a key renumbers every later case.
     */
    public static JsonReader.Options LAYER_KEYS = JsonReader.Options.of(
            "nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options PROPERTY_KEYS =
            JsonReader.Options.of("p", "k");
    public static final JsonReader.Options VALUE_KEYS =
            JsonReader.Options.of("n", "v");

    public static ShapeLayer parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<FloatAnimationFactory> shapes = new ArrayList<>();

        String name = null;
        GradientType gradientType = null;
        KeyframeAnimation2 color = null;
        CanvasOp opacity = null;
        PointAnimation start = null;
        PointAnimation end = null;
        FloatAnimationFactory width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        FloatAnimationFactory offset = null;
        float miterLimit = 0f;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(LAYER_KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = parseGradientColor(reader, composition);
                    break;
                case 2:
                    opacity = ImageFactory.parseNumber(reader, composition);
                    break;
                case 3:
                    // A "t" of 1 means linear; any other integer gives radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    start = ImageFactory.parsePoint(reader, composition);
                    break;
                case 5:
                    end = ImageFactory.parsePoint(reader, composition);
                    break;
                case 6:
                    width = ImageFactory.parseFloat(reader, composition);
                    break;
                case 7:
                    // Cap and join codes in the JSON start at 1, so 1 maps to the first enum
                    // constant. A value of 0, or one past the end, throws
                    // ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    // Each element of "d" is an object with a name "n" and an animated value "v".
                    // An "o" entry becomes the dash offset, "d" and "g" entries are appended to
                    // shapes in order, and other names are dropped.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        FloatAnimationFactory animation = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(VALUE_KEYS)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    animation = ImageFactory.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        switch (n) {
                            case "o":
                                offset = animation;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                shapes.add(animation);
                                break;
                        }
                    }
                    reader.endArray();
                    // A single dash length is repeated so the list holds two entries; for example,
                    // one entry of 4 becomes 4 and 4.
                    if (shapes.size() == 1) {
                        shapes.add(shapes.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new ShapeLayer(name, gradientType, color, opacity, start, end, width, capType, joinType, miterLimit, shapes, offset, hidden);
    }

    /** A gradient's colours: the number of colour stops "p", then the stops "k". */
    public static KeyframeAnimation2 parseGradientColor(JsonReader reader, LottieComposition composition)
            throws IOException {
        KeyframeAnimation2 color = null;
        reader.beginObject();
        int type = -1;
        // "p" must come before "k", because the "k" branch passes the current type, which is still
        // -1 if "k" is read first.
        while (reader.hasNext()) {
            int p = reader.selectName(PROPERTY_KEYS);
            switch (p) {
                case 0:
                    type = reader.nextInt();
                    break;
                case 1:
                    color = ImageFactory.parseGradientColor(reader, composition, type);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return color;
    }

}
