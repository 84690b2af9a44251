/*
 * Reads one shape keyframe from Lottie JSON into ShapeData. The object may be wrapped in an array.
 * It holds a closed flag and three point lists: vertices plus the tangents stored under "i" and
 * "o". Each pair of consecutive vertices becomes one cubic curve, with control points from
 * MiscUtils.interpolate of a vertex and its tangent. A closed shape adds one more curve back to
 * the first vertex.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements StreamValueReader<ShapeData> {

  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The option order fixes the switch cases: 0 is "c", 1 is "v", 2 is "i", 3 is "o".
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  @Override public ShapeData read(JsonReader reader, float scale) throws IOException {
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();
    boolean closed = false;
    List<PointF> pointsA = null;
    List<PointF> pointsB = null;
    List<PointF> pointsC = null;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsA = JsonValueParser.parsePoints(reader, scale);
          break;
        case 2:
          pointsB = JsonValueParser.parsePoints(reader, scale);
          break;
        case 3:
          pointsC = JsonValueParser.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required; a shape lacking any of them is rejected.
    if (pointsA == null || pointsB == null || pointsC == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // No vertices gives an open shape with no curves at the origin.
    if (pointsA.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }

    int length = pointsA.size();
    PointF vertex = pointsA.get(0);
    List<CubicCurveData> curves = new ArrayList<>(length);

    // Tangent lists are read at vertex indices, so they must be at least as long as pointsA. With
    // 3 vertices this adds curves 0→1 and 1→2, and a closed shape adds 2→0 for 3 curves.
    for (int i = 1; i < length; i++) {
      PointF vertex2 = pointsA.get(i);
      PointF previousVertex = pointsA.get(i - 1);

      PointF previousOutputTangent = pointsC.get(i - 1);
      PointF currentInputTangent = pointsB.get(i);

      PointF shapeCp1 = MiscUtils.interpolate(previousVertex, previousOutputTangent);
      PointF shapeCp2 = MiscUtils.interpolate(vertex2, currentInputTangent);

      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
    }

    if (closed) {
      PointF vertex2 = pointsA.get(0);
      PointF previousVertex = pointsA.get(length - 1);

      PointF previousOutputTangent = pointsC.get(length - 1);
      PointF currentInputTangent = pointsB.get(0);

      PointF shapeCp1 = MiscUtils.interpolate(previousVertex, previousOutputTangent);
      PointF shapeCp2 = MiscUtils.interpolate(vertex2, currentInputTangent);

      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
    }

    return new ShapeData(vertex, closed, curves);
  }

}
