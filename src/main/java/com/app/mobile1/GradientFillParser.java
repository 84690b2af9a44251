package com.app.mobile1;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

/**
 * Reads a gradient fill: name, gradient colors ("g": the number of color stops "p", then the
 * stops "k"), opacity, type (1 linear, else radial), start and end points, fill rule (1 winding,
 * else even-odd) and visibility. Without an opacity it is fully opaque.
 */
public class GradientFillParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");

    public static GradientFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        KeyframeAnimation2 color = null;
        CanvasOp opacity = null;
        GradientType gradientType = null;
        PointAnimation startPoint = null;
        PointAnimation endPoint = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = LayerParser.parseGradientColor(reader, composition);
                    break;
                case 2:
                    opacity = ImageFactory.parseNumber(reader, composition);
                    break;
                case 3:
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = ImageFactory.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = ImageFactory.parsePoint(reader, composition);
                    break;
                case 6:
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (opacity == null) {
            opacity = new CanvasOp(Collections.singletonList(new Keyframe<>(100)));
        }
        return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, null, null, hidden);
    }
}
