/*
 * Abstract ResponseParser that records a target Type, taken either from the subclass's first
 * generic argument or from an explicit Type.
 */
package com.app.mobile1;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public abstract class TypeToken2<T> implements ResponseParser<T> {

    public Type type;

    public TypeToken2() {
        // Resolved from this subclass's first generic type argument
        type = GenericTypeHelper.getTypeArgument(getClass(), 0);
    }

    public TypeToken2(Type type) {
        // checkNotNull rejects null before canonicalize converts the Type to Gson's internal form.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    }
}
