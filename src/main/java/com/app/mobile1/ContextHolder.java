package com.app.mobile1;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the current {@link Context} and notifies listeners when it becomes available. */
public final class ContextHolder {

  /**
   * The field is volatile, so a context set on one thread is seen by readers on another.
   */
  @Nullable public volatile Context context;

  /**
   * A copy-on-write set lets listeners add or remove themselves during setContext's loop; adding
   * the same listener twice keeps one entry.
   */
  @NonNull public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

  /**
   * Returns the current context.
   *
   * @return the current {@link Context}, or null if none is set.
   */
  @Nullable
  public Context getContext() {
    return context;
  }

  /** Clears the reference to the context. */
  public void clearContext() {
    // Clearing does not notify or remove listeners.
    context = null;
  }

  /**
   * Adds an {@link OnContextAvailableListener}; it is called at once if a context is already set.
   *
   * @param listener the {@link OnContextAvailableListener} to be added.
   */
  public void addOnContextAvailableListener(
      @NonNull OnContextAvailableListener listener) {
    // A listener is called at once if a context exists and is still registered, so it also
    // receives later setContext calls.
    if (context != null) {
      listener.onContextAvailable(context);
    }
    listeners.add(listener);
  }

  /**
   * Removes an {@link OnContextAvailableListener} that has been previously added.
   *
   * @param listener the {@link OnContextAvailableListener} to be removed.
   */
  public void removeOnContextAvailableListener(
      @NonNull OnContextAvailableListener listener) {
    listeners.remove(listener);
  }

  /**
   * Sets the context and notifies all listeners.
   *
   * @param context the available {@link Context}.
   */
  public void setContext(@NonNull Context context) {
    // The field is set before notifying, so listeners calling getContext see the new context.
    this.context = context;
    for (OnContextAvailableListener listener : listeners) {
      listener.onContextAvailable(context);
    }
  }
}
