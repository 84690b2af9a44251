package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a repeater: name, number of copies, offset, the transform between copies and visibility.
 */
public class RepeaterParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static LoaderFactory parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        FloatAnimationFactory copies = null;
        FloatAnimationFactory offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    copies = ImageFactory.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = ImageFactory.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new LoaderFactory(name, copies, offset, transform, hidden);
    }
}
