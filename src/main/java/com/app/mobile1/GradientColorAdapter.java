/*
 * Parses a Lottie gradient color from a flat list of numbers. The first count×4 values are
 * (position, red, green, blue) stops with each channel in 0..1, and any values after them are
 * (position, opacity) pairs. read collects the numbers and builds opaque colors, then
 * applyOpacityStops rewrites each color's alpha from the opacity pairs, using getOpacityAtPosition
 * to interpolate.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;

import androidx.annotation.IntRange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorAdapter implements StreamValueReader<GradientColor> {
    /**
     * Number of color stops; -1 makes read derive it from the value count, and read overwrites the
     * field with that result.
     */
    public int count;

    public GradientColorAdapter(int count) {
        this.count = count;
    }

    // Values after the color stops are (position, opacity) pairs applied as alpha to each color.
    public final void applyOpacityStops(GradientColor stops, List<Float> values) {
        // Opacity pairs start right after the count×4 color values; with no extra values every
        // color keeps alpha 255.
        int index = this.count * 4;
        if (values.size() <= index) {
            return;
        }
        // Example: count 2 with 12 values gives index 8 and 2 pairs, read from values 8..11.
        int opacityCount = (values.size() - index) / 2;
        double[] opacityPositions = new double[opacityCount];
        double[] opacities = new double[opacityCount];
        int colorIndex = 0;

        int pairIndex;
        for(pairIndex = 0; index < values.size(); ++index) {
            // Parity uses the absolute index, which matches pair order because count×4 is always
            // even: even slots are positions, odd slots are opacities.
            if (index % 2 == 0) {
                opacityPositions[pairIndex] = (double)values.get(index);
            } else {
                opacities[pairIndex] = (double)values.get(index);
                ++pairIndex;
            }
        }

        while(colorIndex < stops.getSize()) {
            int color = stops.getColors()[colorIndex];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // Each color's alpha is sampled at that color's own stop position.
            int alpha = this.getOpacityAtPosition(stops.getPositions()[colorIndex], opacityPositions, opacities);
            stops.getColors()[colorIndex] = Color.argb(alpha, red, green, blue);
            ++colorIndex;
        }

    }

    @IntRange(
            from = 0L,
            to = 255L
    )
    public final int getOpacityAtPosition(double position, double[] positions, double[] opacities) {
        double opacity;
        int i = 1;
        while(true){
            if (i < positions.length) {
                int previous = i - 1;
                double startPosition = positions[previous];
                double endPosition = positions[i];
                // Uses the first segment whose end reaches the position; a position before the
                // first stop clamps progress to 0 and gets the first opacity.
                if (endPosition >= position) {
                    // Example: positions [0, 1], opacities [0.2, 1.0], position 0.5 gives progress
                    // 0.5, opacity 0.6 and a return of 153.
                    double progress = Math.max(0.0D, Math.min(1.0D, (position - startPosition) / (endPosition - startPosition)));
                    opacity = MiscUtils.lerp(opacities[previous], opacities[i], progress);
                    break;
                }
                i += 1;
            } else {
                // Past the last stop, or with only one stop, the last opacity is used unchanged.
                opacity = opacities[opacities.length - 1];
                break;
            }
        }

        return (int)(opacity * 255.0D);
    }

    @Override
    public GradientColor read(JsonReader reader, float scale) throws IOException {
        List<Float> values = new ArrayList<>();
        // Accepts either an array or bare numbers read from the current container.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        while(reader.hasNext()) {
            values.add((float)reader.nextDouble());
        }

        if (isArray) {
            reader.endArray();
        }

        if (this.count == -1) {
            this.count = values.size() / 4;
        }

        float[] positions = new float[this.count];
        int[] colors = new int[this.count];
        // Red and green are kept across iterations until the blue value of the same stop completes
        // the color.
        int red = 0;
        int green = 0;

        for(int i = 0; i < this.count * 4; ++i) {
            int colorIndex = i / 4;
            double value = (double)values.get(i);
            int blue;
            switch(i % 4) {
                case 0:
                    positions[colorIndex] = (float)value;
                    break;
                case 1:
                    red = (int)(value * 255.0D);
                    break;
                case 2:
                    green = (int)(value * 255.0D);
                    break;
                case 3:
                    blue = (int)(value * 255.0D);
                    // Example: values [0, 1, 0.5, 0] give position 0 and argb(255, 255, 127, 0).
                    colors[colorIndex] = Color.argb(255, red, green, blue);
            }
        }

        GradientColor stops = new GradientColor(positions, colors);
        this.applyOpacityStops(stops, values);
        return stops;
    }
}
