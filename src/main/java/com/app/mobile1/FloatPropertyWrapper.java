/*
 * Abstract named float accessor for objects of type T. Its factory adapts a platform FloatProperty
 * by passing reads and writes straight to it and reusing the property's name.
 */
package com.app.mobile1;

import android.util.FloatProperty;

import androidx.annotation.RequiresApi;

public abstract class FloatPropertyWrapper<T> {
    public final String mPropertyName;

    public FloatPropertyWrapper(String propertyName) {
        mPropertyName = propertyName;
    }

    public abstract void setValue(T object, float value);

    public abstract float getValue(T object);

    /**
     * Only callable on API level 24 or later, as the annotation requires.
     */
    @RequiresApi(24)
    public static <T> FloatPropertyWrapper<T> createFloatPropertyCompat(final FloatProperty<T> property) {
        return new FloatPropertyWrapper<T>(property.getName()) {
            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }

            @Override
            public float getValue(T object) {
                return property.get(object);
            }
        };
    }
}
