/*
 * Collects running statistics per key while enabled and notifies listeners of each value recorded
 * under "__container". updateValue ignores input until setEnabled(true) is called. It creates a
 * MeanCalculator for a key on that key's first value and adds every later value to it.
 */
package com.app.mobile1;

import androidx.collection.ArraySet;
import com.airbnb.lottie.utils.MeanCalculator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueTracker {

    public interface ValueListener {
        void onValueChanged(float value);
    }

    public boolean enabled = false;

    /**
     * An ArraySet holds the same listener only once.
     */
    public final Set<ValueListener> listeners = new ArraySet<>();

    public final Map<String, MeanCalculator> values = new HashMap<>();

    /**
     * Orders pairs by their second value, largest first, so (a, 2) and (b, 5) sort as b then a;
     * equal values compare as 0.
     */
    public final Comparator<Pair2<String, Float>> scoreComparator = new Comparator<Pair2<String, Float>>() {
        @Override
        public int compare(Pair2<String, Float> o1,
                           Pair2<String, Float> o2) {
            float v1 = o1.second;
            float v2 = o2.second;
            if (v2 > v1) {
                return 1;
            } else if (v1 > v2) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    public void updateValue(String key, float value) {
        if (!enabled) {
            return;
        }

        MeanCalculator valueStats = values.get(key);
        if (valueStats == null) {
            valueStats = new MeanCalculator();
            values.put(key, valueStats);
        }
        valueStats.add(value);

        if (key.equals("__container")) {
            for (ValueListener listener : listeners) {
                listener.onValueChanged(value);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
