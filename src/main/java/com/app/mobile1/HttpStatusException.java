package com.app.mobile1;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {

  private static final long serialVersionUID = 1L;

  /** The HTTP status code of the response. */
  private final int statusCode;

  /**
   * Creates a new exception.
   *
   * @param statusCode The status code of the response.
   */
  public HttpStatusException(int statusCode) {
    this("Http request failed", statusCode);
  }

  /**
   * Creates a new exception.
   *
   * @param message Describes the failure.
   * @param statusCode The status code of the response.
   */
  public HttpStatusException(String message, int statusCode) {
    this(message, statusCode, /* cause= */ null);
  }

  /**
   * Creates a new exception wrapping a cause.
   *
   * @param message Describes the failure.
   * @param statusCode The status code of the response.
   * @param cause The cause of the failure.
   */
  public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
