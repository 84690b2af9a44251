package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a stroke of one color: name, color, width, opacity, line cap and join (1-based), miter
 * limit, visibility and dashes ("d": entries named "d" or "g" are dash lengths, "o" the offset).
 * Without an opacity it is fully opaque.
 */
public class StrokeParser {
    public static final JsonReader.Options NAMES =
            JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("n", "v");

    public static Stroke parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        IntegerKeyframeAnimation color = null;
        FloatAnimationFactory width = null;
        CanvasOp opacity = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        float miterLimit = 0f;
        boolean hidden = false;
        FloatAnimationFactory offset = null;
        List<FloatAnimationFactory> dashPattern = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = ImageFactory.parseColor(reader, composition);
                    break;
                case 2:
                    width = ImageFactory.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = ImageFactory.parseNumber(reader, composition);
                    break;
                case 4:
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        FloatAnimationFactory value = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    value = ImageFactory.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        if ("o".equals(n)) {
                            offset = value;
                        } else if ("d".equals(n) || "g".equals(n)) {
                            composition.setHasDashPattern(true);
                            dashPattern.add(value);
                        }
                    }
                    reader.endArray();
                    // One dash length stands for both the dash and the gap.
                    if (dashPattern.size() == 1) {
                        dashPattern.add(dashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (opacity == null) {
            opacity = new CanvasOp(Collections.singletonList(new Keyframe<>(100)));
        }
        return new Stroke(name, color, width, opacity, capType, joinType, miterLimit, dashPattern, offset, hidden);
    }

    /**
     * A stroke of one color, drawn by ColorStrokeContent.
     */
    public static class Stroke implements PlayerFactory2 {
        public final String name;
        public final IntegerKeyframeAnimation color;
        public final FloatAnimationFactory width;
        public final CanvasOp opacity;
        public final ShapeStroke.LineCapType capType;
        public final ShapeStroke.LineJoinType joinType;
        public final float miterLimit;
        public final List<FloatAnimationFactory> dashPattern;
        public final FloatAnimationFactory dashOffset;
        public final boolean hidden;

        public Stroke(String name, IntegerKeyframeAnimation color, FloatAnimationFactory width, CanvasOp opacity,
                      ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
                      List<FloatAnimationFactory> dashPattern, FloatAnimationFactory dashOffset, boolean hidden) {
            this.name = name;
            this.color = color;
            this.width = width;
            this.opacity = opacity;
            this.capType = capType;
            this.joinType = joinType;
            this.miterLimit = miterLimit;
            this.dashPattern = dashPattern;
            this.dashOffset = dashOffset;
            this.hidden = hidden;
        }

        @Override
        public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
            return new ColorStrokeContent(drawable, layer, this);
        }
    }
}
