package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import java.io.IOException;

public class ItemParser {

  /**
   * Index order here is what the switch cases match: nm=0, ind=1, ks=2, hd=3. Inserting a name
   * shifts every later case.
   */
  public static JsonReader.FieldNameOptions ITEM_NAMES = JsonReader.FieldNameOptions.a(
      "nm", "ind", "ks", "hd");

  public static ShapePath parseItem(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    int ind = 0;
    PathKeyframeAnimation shapePath = null;
    boolean hidden = false;

    while (reader.k()) {
      switch (reader.t(ITEM_NAMES)) {
        case 0:
          name = reader.p();
          break;
        case 1:
          ind = reader.n();
          break;
        case 2:
          shapePath = ImageFactory.k(reader, composition);
          break;
        case 3:
          hidden = reader.l();
          break;
        default:
          reader.v();
      }
    }

    // Fields that are absent keep their defaults: null name, ind 0, null path and hidden false.
    return new ShapePath(name, ind, shapePath, hidden);
  }
}
