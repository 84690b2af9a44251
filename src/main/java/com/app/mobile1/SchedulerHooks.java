/*
 * Static hook points for schedulers. initScheduler produces a scheduler from a callable and lets
 * schedulerInitHook take over when one is set; onScheduler passes a scheduler through
 * schedulerHook when one is set. Both paths reject null inputs and null results with
 * NullPointerException. Any throwable from the callable or from a hook is routed through
 * ExceptionHelper.wrapOrThrow.
 */
package com.app.mobile1;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
  /**
   * Receives the creating callable itself rather than its result, so the hook decides whether the
   * callable is invoked.
   */
  public static volatile ThrowingFunction<Callable<Scheduler>, Scheduler> schedulerInitHook;

  public static volatile ThrowingFunction<Scheduler, Scheduler> schedulerHook;

  /**
   * Any Throwable from the hook is rethrown as whatever ExceptionHelper.wrapOrThrow returns.
   */
  public static <T, R> R applyHook(ThrowingFunction<T, R> f, T t) {
    try {
      return f.apply(t);
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  public static Scheduler applyInitHook(ThrowingFunction<Callable<Scheduler>, Scheduler> f,
      Callable<Scheduler> t) {
    Scheduler r = applyHook(f, t);
    if (r == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return r;
  }

  /**
   * The NullPointerException thrown inside the try is also caught and passed through
   * ExceptionHelper.wrapOrThrow.
   */
  public static Scheduler callRequireNonNull(Callable<Scheduler> s) {
    try {
      Scheduler scheduler = s.call();
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return scheduler;
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  public static Scheduler initScheduler(Callable<Scheduler> s) {
    if (s == null) {
      throw new NullPointerException("scheduler == null");
    }
    // The volatile hook is read once into a local, so the null check and the call use the same
    // function even if another thread swaps the field in between.
    ThrowingFunction<Callable<Scheduler>, Scheduler> f = schedulerInitHook;
    if (f == null) {
      return callRequireNonNull(s);
    }
    return applyInitHook(f, s);
  }

  public static Scheduler onScheduler(Scheduler scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    ThrowingFunction<Scheduler, Scheduler> f = schedulerHook;
    if (f == null) {
      return scheduler;
    }
    return applyHook(f, scheduler);
  }
}
