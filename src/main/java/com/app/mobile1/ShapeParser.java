/*
 * Reads one Lottie shape JSON object and hands it to a parser chosen by its "ty" code, returning
 * that parser's PlayerFactory2 or null. Names are scanned only up to "ty", so the chosen parser
 * continues reading the same object from that point. Afterwards any remaining entries are skipped
 * and the object is closed, whether or not the type was known.
 */
package com.app.mobile1;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import androidx.annotation.Nullable;

import java.io.IOException;

public class ShapeParser {

    /**
     * The option order sets the selectName results: 0 for "ty" and 1 for "d".
     */
    public static JsonReader.Options typeOptions = JsonReader.Options.of("ty", "d");


    @Nullable
    public static PlayerFactory2 parse(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        // This stays 2 when "d" is missing or comes after "ty", because scanning stops at "ty".
        int d = 2;

        reader.beginObject();
        // Stop at "ty"; the remaining fields are read by the shape-specific parser.
        typeLoop:
        while (reader.hasNext()) {
            switch (reader.selectName(typeOptions)) {
                case 0:
                    type = reader.nextString();
                    // The labelled break leaves the reader just past the type value, where the
                    // sub-parser starts.
                    break typeLoop;
                case 1:
                    // Passed on to the ellipse parser.
                    d = reader.nextInt();
                    break;
                // Unrelated names that come before "ty" are skipped along with their values.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (type == null) {
            // With no "ty" there is no parser to choose, so null is returned.
            return null;
        }
        PlayerFactory2 content = null;
        switch (type) {
            case "gr":
                content = GroupParser.parse(reader, composition);
                break;
            case "st":
                content = StrokeParser.parse(reader, composition);
                break;
            case "gs":
                content = LayerParser.parse(reader, composition);
                break;
            case "fl":
                content = ShapeFillParser.parse(reader, composition);
                break;
            case "gf":
                content = GradientFillParser.parse(reader, composition);
                break;
            case "tr":
                content = TransformParser.parse(reader, composition);
                break;
            case "sh":
                content = ItemParser.parseItem(reader, composition);
                break;
            case "el":
                // Only the ellipse parser receives the value read from "d".
                content = EllipseParser.parse(reader, composition, d);
                break;
            case "rc":
                content = ShapeItemParser.parseShapeItem(reader, composition);
                break;
            case "tm":
                content = TrimParser.parse(reader, composition);
                break;
            case "sr":
                content = StarParser.parse(reader, composition);
                break;
            case "mm":
                // This parser gets no composition, so the warning is recorded here instead.
                content = MergePathParser.parse(reader);
                composition.addWarning("Animation contains merge paths. Merge paths are only " +
                        "supported on KitKat+ and must be manually enabled by calling " +
                        "enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                content = RepeaterParser.parse(reader, composition);
                break;
            default:
                // For an unknown type the content stays null; the loop below then drains the
                // object.
                AppLog2.logDebug("Unknown shape type " + type);
        }

        // Entries a sub-parser left unread are skipped here so that endObject succeeds.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();

        return content;
    }
}
