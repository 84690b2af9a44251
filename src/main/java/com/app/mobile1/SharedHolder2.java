/*
 * Holds one eagerly created instance of this ReaderException subclass, returned by getInstance.
 */
package com.app.mobile1;

public final class SharedHolder2 extends ReaderException {

    public static final SharedHolder2 instance = new SharedHolder2();

    public static SharedHolder2 getInstance() {
        return instance;
    }

}
