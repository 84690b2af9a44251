package com.app.mobile1;

/**
 * Argument checks that throw immediately. The null checks return their argument, so they can wrap
 * an expression.
 */
public final class Preconditions2 {
  public static void checkArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  public static <T> T requireNonNull(T object) {
    if (object == null) {
      throw new NullPointerException();
    }
    return object;
  }

  /**
   * Throws on the first null and does not report which argument it was.
   */
  public static void requireAllNonNull(Object... objects) {
    for (Object object : objects) {
      requireNonNull(object);
    }
  }

  public static <T> T requireNonNullWithMessage(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
