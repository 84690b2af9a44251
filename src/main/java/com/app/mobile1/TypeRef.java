package com.app.mobile1;

/**
 * Parses a response into T, which an anonymous subclass fixes: new TypeRef<Bean>() {}.
 */
public abstract class TypeRef<T> extends GsonResponseConverter<T> {
}
