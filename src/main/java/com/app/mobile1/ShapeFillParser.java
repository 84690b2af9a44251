/*
 * Reads one shape-fill JSON object key by key into a ShapeFill. Keys are matched against NAMES by
 * index, and unknown keys are skipped. Colour and opacity values are delegated to ImageFactory,
 * while the integer fill rule is turned into a Path.FillType.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import android.graphics.Path;

import java.io.IOException;

public class ShapeFillParser {
  /**
   * Each name's position is the case number in parse's switch, so reordering this list changes
   * which field each value is stored in.
   */
  public static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    IntegerKeyframeAnimation color = null;
    CanvasOp opacity = null;
    boolean fillEnabled = false;
    // Defaults to 1 so that a missing "r" key gives WINDING.
    int fillTypeInt = 1;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = ImageFactory.parseColor(reader, composition);
          break;
        case 2:
          opacity = ImageFactory.parseNumber(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillTypeInt = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // Both the unmatched name and its value are consumed so the reader stays on the next
          // key.
          reader.skipName();
          reader.skipValue();
      }
    }

    // Only 1 maps to WINDING; any other value, such as 2, gives EVEN_ODD.
    Path.FillType fillType = fillTypeInt == 1
        ? Path.FillType.WINDING
        : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
  }
}
