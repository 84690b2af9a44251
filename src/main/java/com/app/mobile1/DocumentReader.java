package com.app.mobile1;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.DocumentDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a text layer's document; Lottie's DocumentDataParser does the reading.
 */
public class DocumentReader implements StreamValueReader<DocumentData> {
    public static final DocumentReader INSTANCE = new DocumentReader();

    @Override
    public DocumentData read(JsonReader reader, float scale) throws IOException {
        return DocumentDataParser.INSTANCE.parse(reader, scale);
    }
}
