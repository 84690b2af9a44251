/*
 * Parses a Lottie JSON object into a SlotHolder of animations. readSegmentPair looks for the key
 * "a" and hands its object to readSegmentGroup. That method maps fc and sc to color animations and
 * sw and t to float animations through ImageFactory, then builds the SlotHolder from whatever it
 * found.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import java.io.IOException;

public class SegmentReader {
    public static JsonReader.Options ListFieldName = JsonReader.Options.of("a");
    /**
     * The case numbers in readSegmentGroup are indexes into this list, so reordering these names
     * changes which parser each key reaches.
     */
    public static JsonReader.Options PairFieldNames = JsonReader.Options.of("fc", "sc", "sw", "t");

    public static SlotHolder readSegmentPair(JsonReader reader, LottieComposition lottieComposition) throws IOException {
        SlotHolder slotHolder = null;
        reader.beginObject();
        while(reader.hasNext()) {
            // Any key other than "a" is skipped together with its value. If "a" occurs twice, the
            // later object wins.
            if(reader.selectName(ListFieldName) != 0) {
                reader.skipName();
                reader.skipValue();
            } else {
                slotHolder = readSegmentGroup(reader, lottieComposition);
            }
        }
        reader.endObject();
        // Without an "a" key, the caller still gets a SlotHolder, with every animation null.
        return slotHolder != null ? slotHolder : new SlotHolder(null, null, null, null);
    }

    public static SlotHolder readSegmentGroup(JsonReader reader, LottieComposition lottieComposition) throws IOException {
        IntegerKeyframeAnimation fillColorAnimation = null;
        IntegerKeyframeAnimation strokeColorAnimation = null;
        FloatAnimationFactory strokeWidthAnimation = null;
        FloatAnimationFactory transparencyAnimation = null;
        reader.beginObject();
        while(reader.hasNext()) {
            switch(reader.selectName(PairFieldNames)) {
                case 0: {
                    fillColorAnimation = ImageFactory.parseColor(reader, lottieComposition);
                    break;
                }
                case 1: {
                    strokeColorAnimation = ImageFactory.parseColor(reader, lottieComposition);
                    break;
                }
                case 2: {
                    strokeWidthAnimation = ImageFactory.parseFloat(reader, lottieComposition);
                    break;
                }
                case 3: {
                    transparencyAnimation = ImageFactory.parseFloat(reader, lottieComposition);
                    break;
                }
                default: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new SlotHolder(fillColorAnimation, strokeColorAnimation, strokeWidthAnimation, transparencyAnimation);
    }
}
