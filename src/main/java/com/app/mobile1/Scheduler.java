package com.app.mobile1;

import java.util.concurrent.TimeUnit;

/**
 * Abstraction over an RxJava scheduler that calculates a "now" count and allows
 * scheduling delayed and periodic tasks.
 */
public abstract class Scheduler {
  /** Allows opt in to use System.nanoTime(). System.currentTimeMillis otherwise. */
  public static boolean useNanoTime = Boolean.getBoolean("rx2.scheduler.use-nanotime");

  /** Tolerated clock drift; the system property gives it in minutes. */
  public static final long CLOCK_DRIFT_NANOS;
  static {
    // The property is read as minutes and defaults to 15, so the default tolerance is 15 * 60 *
    // 10^9 = 900,000,000,000 ns.
    long drift = Long.getLong("rx2.scheduler.drift-tolerance", 15);
    CLOCK_DRIFT_NANOS = TimeUnit.MINUTES.toNanos(drift);
  }

  /**
   * Returns the 'current time' as tracked by this Scheduler in the specified time unit.
   *
   * @param unit the time unit
   * @return the 'current time'
   */
  public static long now(TimeUnit unit) {
    // Wall-clock milliseconds are the default and can jump when the system clock is changed; that
    // is why periodic tasks check for drift.
    if (!useNanoTime) {
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
    return unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
  }

  /**
   * Retrieves or creates a new {@link Worker} that executes scheduled actions.
   * <p>When work is completed, the {@link Worker} should be disposed.
   * @return a Worker representing a queue of actions to be executed
   */
  public abstract Worker createWorker();

  /**
   * Schedules the given {@link Runnable} directly on this Scheduler.
   * See the documentation of {@link #scheduleDirect(Runnable, long, TimeUnit)}
   * method for details.
   * @param run the task to schedule
   * @return the Disposable instance that let's one cancel this particular task.
   */
  public Disposable scheduleDirect(Runnable run) {
    return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
  }

  /**
   * Schedules the given {@link Runnable} directly on this Scheduler.
   * <p>The default implementation delegates to a new Worker instance
   * and schedules the given task on it, disposing the Worker once the task has run.
   * @param run the task to schedule
   * @param delay the delay the execution of the task
   * @param unit the time unit of the delay
   * @return the Disposable instance that let's one cancel this particular task.
   */
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    // Each direct task gets its own worker, and that worker is disposed once the task has run or
    // is cancelled.
    Worker worker = createWorker();

    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

    DisposeTask task = new DisposeTask(decoratedRun, worker);

    worker.schedule(task, delay, unit);

    return task;
  }

  /**
   * Schedules a periodic execution of the given task with the given initial delay and period.
   * <p>The default implementation delegates to {@link Worker#schedulePeriodically}.
   * @param run the Runnable instance to execute periodically
   * @param initialDelay the initial delay amount
   * @param period the period at which the function should be called
   * @param unit the unit of measure of the delay amounts
   * @return the Disposable instance that let's one cancel this particular task.
   */
  public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
    final Worker worker = createWorker();

    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

    CancellableRunnable cancellableRunnable = new CancellableRunnable(decoratedRun, worker);

    Disposable d = worker.schedulePeriodically(cancellableRunnable, initialDelay, period, unit);
    // A rejected schedule is passed back as-is, so the caller can tell it apart from a running
    // task.
    if (d == EmptyDisposable2.INSTANCE) {
      return d;
    }

    return cancellableRunnable;
  }

  /**
   * Runs scheduled actions, either at once, after a delay or periodically.
   * Disposing the {@code Worker} cancels its work.
   */
  public abstract static class Worker implements Disposable {

    /**
     * Schedules the specified {@link Runnable} for execution at the current time
     * (or as soon as possible). This method is equivalent to scheduling
     * the runnable through the {@link #schedule(Runnable, long, TimeUnit)} method with a concrete 0
     * delay.
     * @param run Runnable to execute
     * @return the Disposable instance that let's one cancel this particular task.
     */
    public Disposable schedule(Runnable run) {
      return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules the specified {@link Runnable} for execution at the specified time delay.
     * @param run Runnable to execute
     * @param delay  the time from now to delay execution
     * @param unit   time unit for the delay value
     * @return the Disposable instance that let's one cancel this particular task.
     */
    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

    /**
     * Schedules a periodic execution of the given task with the given initial delay and period.
     * @param run the Runnable instance to execute periodically
     * @param initialDelay the initial delay amount
     * @param period the period at which the function should be called
     * @param unit the unit of measure of the delay amounts
     * @return the Disposable instance that let's one cancel this particular task.
     */
    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
      // "first" holds the handle of the initial delayed run; "sd" starts out wrapping it, so
      // disposing "sd" before the first run cancels that run.
      final AtomicDisposable first = new AtomicDisposable();
      final AtomicDisposable sd = new AtomicDisposable(first);

      Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

      long periodInNanoseconds = unit.toNanos(period);
      // Now is read once so the first start and the drift baseline use the same instant.
      long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
      long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

      PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds,
          sd, periodInNanoseconds);

      // The initial delay is passed in its original unit; only the repeats are scheduled in
      // nanoseconds.
      Disposable d = schedule(periodicTask, initialDelay, unit);
      if (d == EmptyDisposable2.INSTANCE) {
        return d;
      }
      first.replaceDisposable(d);

      return sd;
    }

    /**
     * Returns the 'current time' as tracked by this worker in the specified time unit.
     *
     * @param unit the time unit
     * @return the 'current time'
     */
    public long now(TimeUnit unit) {
      return Scheduler.now(unit);
    }

    public final class PeriodicTask implements Runnable {
      public final Runnable decoratedRun;
      public final AtomicDisposable sequentialTask;
      public final long periodInNanoseconds;
      public long count;
      public long lastNowNanoseconds;
      public long startInNanoseconds;

      public PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun, long firstNowNanoseconds,
                  AtomicDisposable sequentialTask, long periodInNanoseconds) {
        this.decoratedRun = decoratedRun;
        this.sequentialTask = sequentialTask;
        this.periodInNanoseconds = periodInNanoseconds;
        this.lastNowNanoseconds = firstNowNanoseconds;
        this.startInNanoseconds = firstStartInNanoseconds;
      }

      @Override
      public void run() {
        // If the task throws, the code below is skipped and no further run is scheduled.
        decoratedRun.run();

        if (!sequentialTask.isDisposed()) {
          long nextTick;

          long nowNanoseconds = now(TimeUnit.NANOSECONDS);

          // If the clock moved in a direction quite a bit, rebase the repetition period
          if (nowNanoseconds + CLOCK_DRIFT_NANOS < lastNowNanoseconds
              || nowNanoseconds >= lastNowNanoseconds + periodInNanoseconds + CLOCK_DRIFT_NANOS) {

            // The clock went backwards by more than the tolerance, or moved forward by more than a
            // period plus the tolerance. The next run is then one period from now, e.g. now=1,000,
            // period=100 gives nextTick=1,100.
            nextTick = nowNanoseconds + periodInNanoseconds;
            /*
             * Shift the start point back by the drift as if the whole thing
             * started count periods ago.
             */
            startInNanoseconds = nextTick - (periodInNanoseconds * (++count));
          } else {
            // Ticks are counted from a fixed start, so late runs don't add up: start=0 and
            // period=100 give ticks 100, 200, 300 whenever each run actually began.
            nextTick = startInNanoseconds + (++count * periodInNanoseconds);
          }
          lastNowNanoseconds = nowNanoseconds;

          // This can be zero or negative when a run finished late; the next run is then due at
          // once.
          long delay = nextTick - nowNanoseconds;
          // Swapping in the new handle lets disposing "sd" cancel whichever run is pending.
          sequentialTask.replaceDisposable(schedule(this, delay, TimeUnit.NANOSECONDS));
        }
      }
    }
  }

  public static final class CancellableRunnable implements Disposable, Runnable {
    public final Runnable decoratedRun;
    public final Worker worker;

    public volatile boolean disposed;

    public CancellableRunnable(Runnable decoratedRun, Worker worker) {
      this.decoratedRun = decoratedRun;
      this.worker = worker;
    }

    @Override
    public void run() {
      // A disposed task is skipped even if the worker still runs it.
      if (!disposed) {
        try {
          decoratedRun.run();
        } catch (Throwable ex) {
          // Fatal errors are rethrown as they are. Any other error disposes the worker, which
          // stops further periodic runs, before it is rethrown.
          Exceptions.throwIfFatal(ex);
          worker.dispose();
          throw ExceptionHelper.wrapOrThrow(ex);
        }
      }
    }

    @Override
    public void dispose() {
      disposed = true;
      worker.dispose();
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class DisposeTask implements Disposable, Runnable {
    public final Runnable decoratedRun;
    public final Worker worker;

    public Thread runner;

    public DisposeTask(Runnable decoratedRun, Worker worker) {
      this.decoratedRun = decoratedRun;
      this.worker = worker;
    }

    @Override
    public void run() {
      // The running thread is recorded so a dispose from inside the task can be told apart from
      // one made elsewhere.
      runner = Thread.currentThread();
      try {
        decoratedRun.run();
      } finally {
        // The task runs once, so its worker is released when it ends, even if it threw.
        dispose();
        runner = null;
      }
    }

    @Override
    public void dispose() {
      // When called from the task's own thread and the worker is an ExecutorSchedulerWorker,
      // shutdown() is used instead of dispose().
      if (runner == Thread.currentThread() && worker instanceof ExecutorSchedulerWorker) {
        ((ExecutorSchedulerWorker) worker).shutdown();
      } else {
        worker.dispose();
      }
    }

    @Override
    public boolean isDisposed() {
      // Disposed state is the worker's; disposing the worker directly also marks this task
      // disposed.
      return worker.isDisposed();
    }
  }
}
