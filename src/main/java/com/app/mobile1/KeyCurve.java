/*
 * Collects key points (frame, position, value, offset) in growable parallel arrays, and then
 * builds a CurveFit from them in setup. setup sorts the points by frame, keeps one point per frame
 * and scales frames by 0.01 into curve times. addPoint calls must come before setup, and curve
 * stays null until setup runs with at least one point. waveform gives one of seven wave shapes
 * selected by type, which is the largest shape passed to addPoint.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class KeyCurve {
    public String name;
    /**
     * An iterative quicksort with an explicit stack: times are sorted ascending, and each value
     * row moves with its time.
     */
    public static class CurveSorter {
        public static void sort(int[] times, float[][] values, int low, int high) {
            int[] stack = new int[times.length + 10];
            int top = 0;

            // high is pushed before low, so the first pop yields low and the second high.
            stack[top++] = high;
            stack[top++] = low;

            while (top > 0) {
                low = stack[--top];
                high = stack[--top];

                if (low < high) {
                    int p = partition(times, values, low, high);

                    // Both sub-ranges are pushed; ranges with low >= high are popped and dropped.
                    stack[top++] = p - 1;
                    stack[top++] = low;

                    stack[top++] = high;
                    stack[top++] = p + 1;
                }
            }
        }

        public static int partition(int[] times, float[][] values, int low, int high) {
            // Elements no greater than the last one move left of i, and the pivot lands at i.
            // Example: {3,1,2} becomes {1,3,2} and then {1,2,3}, returning 1.
            int pivot = times[high];
            int i = low;

            for (int j = low; j < high; j++) {
                if (times[j] <= pivot) {
                    swap(times, values, i, j);
                    i++;
                }
            }
            swap(times, values, i, high);
            return i;
        }

        public static void swap(int[] times, float[][] values, int i, int j) {
            int k1 = times[i];
            times[i] = times[j];
            times[j] = k1;

            // Rows are swapped by reference; no values are copied.
            float tmp[] = values[i];
            values[i] = values[j];
            values[j] = tmp;
        }
    }
    public CurveFit curve;
    public long duration;
    public int[] frames = new int[10];
    public float[][] points = new float[10][3];
    public int count;
    public int type = 0;
    public float[] cache = new float[3];
    public boolean active = false;
    public float lastValue = Float.NaN;
    public static float pi2 = 2*(float) Math.PI;

    /*
     * Return the value of the selected standard wave at a point in time t where t in the range 0 to 1
     *
     * @param t Time as a value in the range 0 to 1
     */
    public float waveform(float t) {
        switch (type) {
            default:
                // The default covers type 0 and any unlisted type.
                return (float) Math.sin(t * pi2);
            case 1:
                // Square wave of +1 and -1, and 0 where the sine is exactly 0.
                return Math.signum((float) Math.sin(t * pi2));
            case 2:
                return 1 - Math.abs(t);
            case 3:
                // Sawtooth: t = 0.25 gives (1.5 % 2) - 1 = 0.5.
                return (((t * 2 + 1) % 2) - 1);
            case 4:
                return 1 - (((t * 2 + 1) % 2));
            case 5:
                return (float) Math.cos(t * pi2);
            case 6:
                // t = 0 gives x = -1 and returns 0; t = 0.25 gives x = 0 and returns 1.
                float x = 1 - Math.abs(((4 * t) % 4) - 2);
                return 1 - x * x;
        }
    }

    /*
     * store one key point and raise the wave type if needed
     */
    public void addPoint(int frame, float position, float value, int shape, float offset) {
        // The arrays start with 10 entries and double when full.
        if (count == frames.length) {
            frames = Arrays.copyOf(frames, count * 2);
            points = Arrays.copyOf(points, count * 2);
            // copyOf pads the new rows with null, so each one is allocated here.
            for (int i = count; i < points.length; i++) {
                points[i] = new float[3];
            }
        }
        frames[count] = frame;
        float[] v = points[count];
        v[0] = position;
        v[1] = value;
        v[2] = offset;
        // Example: shapes 1 then 3 leave type 3; a later 2 does not lower it.
        type = Math.max(type, shape);
        count++;
    }
    public void setDuration(long duration)
    {
            this.duration = duration;
    }
    public void setName(String name)
    {
        this.name=name;
    }
    public void setup(int mode) {
        if (count == 0) {
            System.err.println("Error no points added to " + name);
            return;
        }
        CurveSorter.sort(frames, points, 0, count - 1);

        // count the changes between neighbouring times
        int distinct = 1;
        // Sorting puts equal frames next to each other, so counting changes counts unique frames:
        // {0,0,50} gives 2.
        for (int i = 1; i < count; i++) {
            if (frames[i] != frames[i - 1])
                distinct++;
        }
        if(distinct == 0) distinct++;
        double[] t = new double[distinct];
        double[][] values = new double[distinct][points[0].length];
        int index = 0;

        // The first row of each run of equal frames is kept; quicksort is not stable, so this is
        // not always the first one added.
        for (int i = 0; i < count; i++) {
            // skip duplicate times
            if (i > 0 && frames[i] == frames[i - 1])
                continue;

            // Example: frame 50 becomes time 0.5.
            t[index] = frames[i] * 0.01;
            values[index][0] = points[i][0];
            values[index][1] = points[i][1];
            values[index][2] = points[i][2];
            index++;
        }
        curve = CurveFit.get(mode, t, values);
    }

    @Override
    public String toString() {
        String str = name;
        // Values are shown with up to two decimals, so 1.234 prints as 1.23.
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            str += "[" + frames[i] + " , " + df.format(points[i][0]) + " , " + df.format(points[i][1])
                    + " , " + df.format(points[i][2]) + "] ";
        }
        return str;
    }
}
