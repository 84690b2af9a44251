/*
 * Keeps a weighted window of recent float samples whose weights sum to at most capacity, and
 * answers weighted quantile queries over it. addSample trims weight from the oldest samples first,
 * while quantile reads the samples in value order. sortMode records which order the shared list is
 * in, so a re-sort happens only when the kind of call changes. Up to five dropped Sample objects
 * are kept for reuse.
 */
package com.app.mobile1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SlidingQuantile {
    public static final Comparator<Sample> byOrder = (lhs, rhs) -> compareByOrder(lhs, rhs);
    public static final Comparator<Sample> byValue = (lhs, rhs) -> compareByValue(lhs, rhs);
    public final int capacity;
    public final ArrayList<Sample> samples;
    public int totalWeight;
    public int sampleCount;
    public int poolSize;
    public final Sample[] pool;
    /**
     * -1 for unknown, 1 for insertion order, 0 for value order.
     */
    public int sortMode;

    public SlidingQuantile(int capacity) {
        this.capacity = capacity;
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortMode = -1;
    }

    public void addSample(int weight, float value) {
        // Insertion order puts the oldest sample at index 0, where trimming starts.
        this.sortByOrder();
        Sample sample = this.poolSize > 0 ? this.pool[--this.poolSize] : new Sample();
        sample.order = this.sampleCount++;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Whole old samples are dropped while each fits inside the excess, and the first larger
        // one is shortened. Example: with capacity 10 and weights 4 and 5, adding 3 gives 12 with
        // an excess of 2, so the weight-4 sample becomes 2.
        while (this.totalWeight > this.capacity) {
            int excess = this.totalWeight - this.capacity;
            sample = this.samples.get(0);
            if (sample.weight <= excess) {
                this.totalWeight -= sample.weight;
                this.samples.remove(0);
                if (this.poolSize >= 5) continue;
                this.pool[this.poolSize++] = sample;
                continue;
            }
            sample.weight -= excess;
            this.totalWeight -= excess;
        }
    }

    /**
     * The pool and poolSize survive a reset, and order numbering restarts at 0.
     */
    public void reset() {
        this.samples.clear();
        this.sortMode = -1;
        this.sampleCount = 0;
        this.totalWeight = 0;
    }

    public float quantile(float p) {
        this.sortByValue();
        // Returns the first value whose running weight reaches p times the total. Example: values
        // 1, 3, 7 with weights 2, 5, 3 and p 0.5 give a limit of 5; the running weights are 2 then
        // 7, so the result is 3.
        float limit = p * (float) this.totalWeight;
        int cumulative = 0;
        for (int i = 0; i < this.samples.size(); ++i) {
            Sample sample = this.samples.get(i);
            if ((float) (cumulative += sample.weight) >= limit) {
                return sample.value;
            }
        }
        // Reached when the limit exceeds the summed weights, as with p above 1, or when the list
        // is empty, which gives NaN.
        return this.samples.isEmpty() ? Float.NaN : this.samples.get(this.samples.size() - 1).value;
    }

    public final void sortByOrder() {
        if (this.sortMode != 1) {
            Collections.sort(this.samples, byOrder);
            this.sortMode = 1;
        }
    }

    public final void sortByValue() {
        if (this.sortMode != 0) {
            Collections.sort(this.samples, byValue);
            this.sortMode = 0;
        }
    }

    public static int compareByOrder(Sample lhs, Sample rhs) {
        return lhs.order - rhs.order;
    }

    public static int compareByValue(Sample lhs, Sample rhs) {
        return Float.compare(lhs.value, rhs.value);
    }

    public static class Sample {
        public int order;
        public int weight;
        public float value;

        public Sample() {
        }
    }

}
