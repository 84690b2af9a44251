/*
 * Combines a Future result with an ImageTarget in a single type.
 */
package com.app.mobile1;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, ImageTarget<R> { }
