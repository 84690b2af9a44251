/*
 * Reads one shape-path item from a Lottie JSON object. Each known key fills one ShapePath
 * constructor argument, unknown keys are skipped, and a key that never appears keeps its default:
 * null name and path, ind 0 and hidden false.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import java.io.IOException;

public class ItemParser {

  public static JsonReader.Options ITEM_NAMES = JsonReader.Options.of(
      "nm", "ind", "ks", "hd");

  public static ShapePath parseItem(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    int ind = 0;
    PathKeyframeAnimation shapePath = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      // selectName returns the index of the matched name in ITEM_NAMES, so the cases follow the
      // order nm, ind, ks, hd.
      switch (reader.selectName(ITEM_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          ind = reader.nextInt();
          break;
        case 2:
          shapePath = ImageFactory.parseShapeData(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapePath(name, ind, shapePath, hidden);
  }
}
