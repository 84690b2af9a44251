package com.app.mobile1;

import java.io.IOException;

public class JsonBeanParser {
    /**
     * inRange is true only when reader.r() returns BEGIN_OBJECT, and it is passed on as the
     * isObject flag.
     */
    public static wi4 parseObject(ke2 reader, ux2 composition) throws IOException {
        boolean inRange;
        if (reader.r() == ke2.b.BEGIN_OBJECT) {
            inRange = true;
        } else {
            inRange = false;
        }

        BaseKeyframe keyframe = KeyframeReader.read(
                reader,
                composition,
                AnimationUtils2.getDisplayDensity(),
                PointFConverter.INSTANCE,
                inRange // isObject
        );

        return new wi4(composition, keyframe);
    }
}
