package com.app.mobile1;

/**
 * Wraps an exception thrown by code outside Glide into an unchecked exception.
 */
public final class UnexpectedRuntimeException extends RuntimeException {

  /**
   * A fixed id keeps serialized instances readable across changes to this class.
   */
  private static final long serialVersionUID = -7530898992688511851L;

  public UnexpectedRuntimeException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
