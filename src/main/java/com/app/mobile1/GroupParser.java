package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a shape group: its name, whether it is hidden, and its items ("it"), each read by
 * ShapeParser; items of unknown type are left out.
 */
public class GroupParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    public static ShapeGroupData parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<PlayerFactory2> items = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlayerFactory2 item = ShapeParser.parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeGroupData(name, items, hidden);
    }
}
