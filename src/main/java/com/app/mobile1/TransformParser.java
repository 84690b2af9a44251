package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads the transform item of a shape group with Lottie's own transform parser.
 */
public class TransformParser {

    public static Transform parse(JsonReader reader, LottieComposition composition) throws IOException {
        return new Transform(AnimatableTransformParser.parse(reader, composition));
    }

    /**
     * A group's transform among its items. It draws nothing itself: ShapeGroup.findTransform
     * takes it out of the items and moves the group with it.
     */
    public static class Transform extends AnimatableTransform implements PlayerFactory2 {

        public Transform(AnimatableTransform transform) {
            super(transform.getAnchorPoint(), transform.getPosition(), transform.getScale(),
                    transform.getRotation(), transform.getOpacity(), transform.getStartOpacity(),
                    transform.getEndOpacity(), transform.getSkew(), transform.getSkewAngle());
        }

        @Override
        public TreeNode create(LottieDrawable drawable, BaseLayer layer) {
            return null;
        }
    }
}
