/*
 * Reads one merge-paths object from a Lottie JSON stream into a MergePathsModel holding its name,
 * mode and hidden flag.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class MergePathParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    public static MergePathsModel parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            // selectName returns the index in NAMES: 0 for nm, 1 for mm, 2 for hd; other keys are
            // skipped with their values. Missing keys leave name and mode null and hidden false.
            // The reader must already be inside the object, since this neither begins nor ends it.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    int modeInt = reader.nextInt();
                    mode = MergePaths.MergePathsMode.forId(modeInt);
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new MergePathsModel(name, mode, hidden);
    }
}
