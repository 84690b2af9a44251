/*
 * An IOException subtype that adds no fields, message or constructors of its own.
 */
package com.app.mobile1;

import java.io.IOException;

public final class IoFailureException extends IOException {}
