/*
 * Unchecked exception carrying either a message string or a wrapped cause, limited to
 * library-internal use.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LibraryException extends RuntimeException {
  public LibraryException(@NonNull String serverName) {
    super(serverName);
  }

  public LibraryException(@NonNull Throwable cause) {
    super(cause);
  }
}
