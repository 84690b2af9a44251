package com.app.mobile1;

import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a scaled value rounded to an Integer; Lottie's IntegerParser does the reading.
 */
public class NumberReader implements StreamValueReader<Integer> {
    public static final NumberReader INSTANCE = new NumberReader();

    @Override
    public Integer read(JsonReader reader, float scale) throws IOException {
        return IntegerParser.INSTANCE.parse(reader, scale);
    }
}
