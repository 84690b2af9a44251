/*
 * Reads a point from a Lottie JSON stream by delegating to JsonValueParser.parsePoint with the
 * given scale; INSTANCE is one shared reader.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.PointF;

import java.io.IOException;

public class PointFConverter implements StreamValueReader<PointF> {
    public static final PointFConverter INSTANCE = new PointFConverter();

    @Override
    public PointF read(JsonReader reader, float scale) throws IOException {
        return JsonValueParser.parsePoint(reader, scale);
    }
}
