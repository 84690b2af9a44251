/*
 * Base for Flow operators that wrap an upstream Flow and reject a null source when constructed.
 */
package com.app.mobile1;

public abstract class SourceOperator<T, R> extends Flow<R> {
    public final Flow<T> source;

    public SourceOperator(Flow<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
