package com.app.mobile1;

import java.util.List;

/**
 * Parses a response's data as a list of T. Subclass it anonymously, new ListTypeRef<Bean>() {},
 * so that the element type survives erasure.
 */
public abstract class ListTypeRef<T> extends GsonResponseConverter<List<T>> {

    public ListTypeRef() {
        // The superclass resolved T from the anonymous subclass; the parsed type is List<T>.
        type = ParameterizedTypeImpl.of(List.class, type);
    }
}
