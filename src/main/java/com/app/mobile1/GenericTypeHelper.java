package com.app.mobile1;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments that an anonymous subclass gives its generic superclass.
 */
public final class GenericTypeHelper {

    private GenericTypeHelper() {
    }

    /** The index-th type argument of the class's direct superclass, canonicalized. */
    public static Type getTypeArgument(Class<?> subclass, int index) {
        Type superclass = subclass.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[index]);
    }
}
