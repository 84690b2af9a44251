package com.app.mobile1;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class JsonBeanParser {
    /**
     * inRange is true only when reader.peek() returns BEGIN_OBJECT, and it is passed on as the
     * isObject flag.
     */
    public static PathKeyframe parseObject(JsonReader reader, LottieComposition composition) throws IOException {
        boolean inRange;
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            inRange = true;
        } else {
            inRange = false;
        }

        Keyframe keyframe = KeyframeReader.read(
                reader,
                composition,
                AnimationUtils2.getDisplayDensity(),
                PointFConverter.INSTANCE,
                inRange // isObject
        );

        return new PathKeyframe(composition, keyframe);
    }
}
