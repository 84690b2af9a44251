/*
 * Unchecked exception carrying only a message, which may be null.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public final class LoadException extends RuntimeException {


  public LoadException(@Nullable String message) {
    super(message);
  }

}
