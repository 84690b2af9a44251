/*
 * Reads one JSON number through JsonValueParser and multiplies it by the given scale; the class
 * holds no state, so one shared INSTANCE serves every caller.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class FloatReader implements StreamValueReader<Float> {
    public static final FloatReader INSTANCE = new FloatReader();

    @Override
    public Float read(JsonReader reader, float scale) throws IOException {
        return JsonValueParser.readFloat(reader) * scale;
    }
}
