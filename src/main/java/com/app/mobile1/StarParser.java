package com.app.mobile1;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a star or polygon ("sy" 1 star, 2 polygon): number of points, position, rotation, outer
 * and inner radius and roundness, visibility, and a direction ("d") of 3 for reversed.
 */
public class StarParser {
    public static final JsonReader.Options NAMES =
            JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");
    public static final JsonReader.Options POSITION_NAMES = JsonReader.Options.of("k", "x", "y");

    public static Polystar parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue outerRoundedness = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        boolean hidden = false;
        boolean reversed = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = parsePosition(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new Polystar(name, type, points, position, rotation, innerRadius, outerRadius,
                innerRoundedness, outerRoundedness, hidden, reversed);
    }

    /**
     * The position's keyframes under "k", or its x and y read separately when it is split.
     */
    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, LottieComposition composition)
            throws IOException {
        AnimatablePathValue path = null;
        AnimatableFloatValue x = null;
        AnimatableFloatValue y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POSITION_NAMES)) {
                case 0:
                    path = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 1:
                    x = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 2:
                    y = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return path != null ? path : new AnimatableSplitDimensionPathValue(x, y);
    }

    /**
     * Lottie's star model, drawn by PolystarContent.
     */
    public static class Polystar extends PolystarShape implements PlayerFactory2 {

        public Polystar(String name, Type type, AnimatableFloatValue points, AnimatableValue<PointF, PointF> position,
                        AnimatableFloatValue rotation, AnimatableFloatValue innerRadius, AnimatableFloatValue outerRadius,
                        AnimatableFloatValue innerRoundedness, AnimatableFloatValue outerRoundedness, boolean hidden,
                        boolean reversed) {
            super(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
                    outerRoundedness, hidden, reversed);
        }

        @Override
        public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
            return new PolystarContent(drawable, layer, this);
        }
    }
}
