package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a trim path: start, end and offset, its name, its mode ("m": 1 trims all paths together,
 * 2 each path on its own) and visibility.
 */
public class TrimParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

    public static MergeMode parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        MergeMode.MergeModeType type = null;
        FloatAnimationFactory start = null;
        FloatAnimationFactory end = null;
        FloatAnimationFactory offset = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    start = ImageFactory.parseFloat(reader, composition, false);
                    break;
                case 1:
                    end = ImageFactory.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = ImageFactory.parseFloat(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    int mode = reader.nextInt();
                    if (mode == 1) {
                        type = MergeMode.MergeModeType.SIMULTANEOUSLY;
                    } else if (mode == 2) {
                        type = MergeMode.MergeModeType.INDIVIDUALLY;
                    } else {
                        throw new IllegalArgumentException("Unknown trim path type " + mode);
                    }
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new MergeMode(name, type, start, end, offset, hidden);
    }
}
