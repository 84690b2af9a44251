package com.app.mobile1;

import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

/**
 * Reads a scale given in percent; Lottie's ScaleXYParser does the reading.
 */
public class ScaleReader implements StreamValueReader<ScaleXY> {
    public static final ScaleReader INSTANCE = new ScaleReader();

    @Override
    public ScaleXY read(JsonReader reader, float scale) throws IOException {
        return ScaleXYParser.INSTANCE.parse(reader, scale);
    }
}
