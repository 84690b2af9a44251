package com.app.mobile1;

import java.io.IOException;

public class MergePathParser {
    /**
     * Index order matches the switch cases: 0 is name, 1 is mode, 2 is hidden.
     */
    public static final Counters.FieldNameOptions NAMES = Counters.FieldNameOptions.of("nm", "mm", "hd");

    /**
     * Unknown keys are skipped. Missing keys leave name and mode null and hidden false.
     */
    public static MergePathsModel parse(Counters reader) throws IOException {
        String name = null;
        MergePathsModel.Mode mode = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    int modeInt = reader.nextInt();
                    mode = MergePathsModel.Mode.forId(modeInt);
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
