package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/**
 * Implementations read one value; the caller supplies scale on every call.
 */
public interface StreamValueReader<V> {
    /**
     * Reads one value from the reader.
     */
    V read(JsonReader reader, float scale) throws IOException;
}
