/*
 * An IOException subtype with no state, recognised by its type alone.
 */
package com.app.mobile1;

import java.io.IOException;

public final class StreamAbortException extends IOException {}
