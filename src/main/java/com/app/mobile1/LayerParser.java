package com.app.mobile1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LayerParser {

    /**
     * Key order must match the case numbers in parse. For example, "nm" is case 0 and "d" is case
     * 11, so reordering or inserting keys breaks the mapping.
     */
    public static ke2.a LAYER_KEYS = ke2.a.a(
            "nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    public static final ke2.a PROPERTY_KEYS =
            ke2.a.a("p", "k");
    public static final ke2.a VALUE_KEYS =
            ke2.a.a("n", "v");

    public static lo1 parse(ke2 reader, ux2 composition) throws IOException {
        List<FloatAnimationFactory> shapes = new ArrayList<>();

        String name = null;
        oo1 gradientType = null;
        KeyframeAnimation2 color = null;
        CanvasOp opacity = null;
        PointAnimation start = null;
        PointAnimation end = null;
        FloatAnimationFactory width = null;
        StrokeShape.CapStyle capType = null;
        StrokeShape.JoinStyle joinType = null;
        FloatAnimationFactory offset = null;
        float miterLimit = 0f;
        boolean hidden = false;

        while (reader.k()) {
            switch (reader.t(LAYER_KEYS)) {
                case 0:
                    name = reader.p();
                    break;
                case 1:
                    reader.h();
                    int type = -1;
                    while (reader.k()) {
                        // The color parser receives the type read from "p". If "k" appears before
                        // "p", it receives -1.
                        int p = reader.t(PROPERTY_KEYS);
                        switch (p) {
                            case 0:
                                type = reader.n();
                                break;
                            case 1:
                                color = ImageFactory.g(reader, composition, type);
                                break;
                            default:
                                reader.u();
                                reader.v();
                        }
                    }
                    reader.j();
                    break;
                case 2:
                    opacity = ImageFactory.h(reader, composition);
                    break;
                case 3:
                    // A value of 1 means linear; every other value is treated as radial.
                    gradientType = reader.n() == 1 ? oo1.LINEAR : oo1.RADIAL;
                    break;
                case 4:
                    start = ImageFactory.i(reader, composition);
                    break;
                case 5:
                    end = ImageFactory.i(reader, composition);
                    break;
                case 6:
                    width = ImageFactory.e(reader, composition);
                    break;
                case 7:
                    // The stored values are 1-based, so 1 selects the first constant. A value of
                    // 0, or one past the last constant, throws ArrayIndexOutOfBoundsException. The
                    // join style below follows the same rule.
                    capType = StrokeShape.CapStyle.values()[reader.n() - 1];
                    break;
                case 8:
                    joinType = StrokeShape.JoinStyle.values()[reader.n() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.m();
                    break;
                case 10:
                    hidden = reader.l();
                    break;
                case 11:
                    reader.g();
                    while (reader.k()) {
                        String n = null;
                        FloatAnimationFactory animation = null;
                        reader.h();
                        while (reader.k()) {
                            // Each entry in this array is an object with a name "n" and a value
                            // "v".
                            switch (reader.t(VALUE_KEYS)) {
                                case 0:
                                    n = reader.p();
                                    break;
                                case 1:
                                    animation = ImageFactory.e(reader, composition);
                                    break;
                                default:
                                    reader.u();
                                    reader.v();
                            }
                        }
                        reader.j();
                        // Every entry must have a name, because a switch on a null String throws
                        // NullPointerException. "o" sets the offset, "d" and "g" add a shape, and
                        // any other name is ignored.
                        switch (n) {
                            case "o":
                                offset = animation;
                                break;
                            case "d":
                            case "g":
                                composition.t(true);
                                shapes.add(animation);
                                break;
                        }
                    }
                    reader.i();
                    // A single entry is duplicated, so [d] becomes [d, d] and the list never holds
                    // exactly one item.
                    if (shapes.size() == 1) {
                        shapes.add(shapes.get(0));
                    }
                    break;
                default:
                    reader.u();
                    reader.v();
            }
        }

        return new lo1(name, gradientType, color, opacity, start, end, width, capType, joinType, miterLimit, shapes, offset, hidden);
    }

}
