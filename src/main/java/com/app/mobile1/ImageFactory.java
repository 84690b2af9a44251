/*
 * Reads one keyframed animated property from a Lottie JSON stream and wraps the resulting keyframe
 * list in a typed animation object. Each parse method only chooses a value reader and a scale
 * factor, then reaches KeyframeListReader.read through loadFrames or loadScaledFrames. Point,
 * shape-data and, by default, float values pass the display density from AnimationUtils2 as the
 * scale. Scale, number, color, document and gradient values pass 1.0.
 */
package com.app.mobile1;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

public class ImageFactory{

    @Nullable
    public static <T> List<Keyframe<T>> loadFrames(JsonReader reader, LottieComposition composition, StreamValueReader<T> valueReader)
            throws IOException {
        // A scale of 1.0 hands values to the reader without density scaling; the returned list may
        // be null.
        return KeyframeListReader.read(reader, composition, 1.0f, valueReader);
    }

    @Nullable
    public static <T> List<Keyframe<T>> loadScaledFrames(JsonReader reader, float scale, LottieComposition composition,
                                                             StreamValueReader<T> valueReader)
            throws IOException {
        return KeyframeListReader.read(reader, composition, scale, valueReader);
    }

    public static PointAnimation parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new PointAnimation(ImageFactory.loadScaledFrames(reader, AnimationUtils2.getDisplayDensity(), composition, PointFParser.INSTANCE));
    }

    public static ScaleAnimation parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        return new ScaleAnimation(ImageFactory.loadFrames(reader, composition, ScaleReader.INSTANCE));
    }

    public static CanvasOp parseNumber(JsonReader reader, LottieComposition composition) throws IOException {
        return new CanvasOp(ImageFactory.loadFrames(reader, composition, NumberReader.INSTANCE));
    }

    public static IntegerKeyframeAnimation parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new IntegerKeyframeAnimation(ImageFactory.loadFrames(reader, composition, ColorReader.INSTANCE));
    }

    public static PathKeyframeAnimation parseShapeData(JsonReader reader, LottieComposition composition) throws IOException {
        return new PathKeyframeAnimation(ImageFactory.loadScaledFrames(reader, AnimationUtils2.getDisplayDensity(), composition, ShapeDataParser.INSTANCE));
    }

    /**
     * scaleFrames picks the scale: true passes the display density, for example 3.0 on such a
     * screen, and false passes 1.
     */
    public static FloatAnimationFactory parseFloat(JsonReader reader, LottieComposition composition, boolean scaleFrames)
            throws IOException {
        return new FloatAnimationFactory(loadScaledFrames(reader,
                scaleFrames ? AnimationUtils2.getDisplayDensity() : 1f, composition, FloatReader.INSTANCE));
    }

    /**
     * Defaults to density scaling, the same as calling parseFloat with scaleFrames set to true.
     */
    public static FloatAnimationFactory parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return parseFloat(reader, composition, true);
    }

    public static TextFrameAnimation parseDocument(JsonReader reader, LottieComposition composition) throws IOException {
        return new TextFrameAnimation(loadFrames(reader, composition, DocumentReader.INSTANCE));
    }

    /**
     * Unlike the shared INSTANCE readers, each call builds a new GradientColorAdapter that carries
     * the caller's point count.
     */
    public static KeyframeAnimation2 parseGradientColor(JsonReader reader, LottieComposition composition, int points) throws IOException {
        return new KeyframeAnimation2(loadFrames(reader, composition, new GradientColorAdapter(points)));
    }
}
