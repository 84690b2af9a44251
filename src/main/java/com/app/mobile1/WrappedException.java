/*
 * Exception that carries a message and cause, passed straight to VersionedException.
 */
package com.app.mobile1;

public class WrappedException extends VersionedException {

  public WrappedException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
