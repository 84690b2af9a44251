/*
 * Reads a JSON point as a PointF scaled by the given factor, accepting an array, an object or bare
 * numbers.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements StreamValueReader<PointF> {

  @Override public PointF read(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return JsonValueParser.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return JsonValueParser.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Takes two consecutive numbers as x and y, then skips the rest of the container, so values
      // 1, 2, 3 with scale 2 give (2, 4).
      PointF point =
          new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }
    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
  }

  /**
   * Shared stateless instance.
   */
  public static final PointFParser INSTANCE = new PointFParser();
}
