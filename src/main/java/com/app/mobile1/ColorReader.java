package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;

import java.io.IOException;

/**
 * Reads a color from four numbers (r, g, b, a), optionally wrapped in an array.
 * Values that are all within 0..1 are scaled to 0..255.
 */
public class ColorReader implements StreamValueReader<Integer> {
    public static final ColorReader INSTANCE = new ColorReader();

    @Override
    public Integer read(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) reader.beginArray();
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = reader.nextDouble();
        if (isArray) reader.endArray();
        // Channels that are all at most 1 are read as 0..1 and scaled, then truncated. For example
        // (0.5, 0, 1, 1) gives argb(255, 127, 0, 255).
        if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
