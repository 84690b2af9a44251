package com.app.mobile1;

/**
 * Decodes and encodes data in a synchronous processing model. The basic usage is as follows:
 * <ul>
 *   <li>Dequeue an input buffer using {@link #dequeueInput} and fill it with data.
 *   <li>Queue that buffer using {@link #queueInput}.
 *   <li>Dequeue an output buffer using {@link #dequeueOutput} and use it.
 * </ul>
 *
 * @param <I> The type of input data.
 * @param <O> The type of output data.
 * @param <E> The type of exception thrown when a codec operation fails.
 */
public interface Codec<I, O, E extends Exception> {

  /**
   * Dequeues the next input buffer to fill.
   *
   * @return The input buffer.
   * @throws E If a codec error occurred.
   */
  I dequeueInput() throws E;

  /**
   * Enqueues an input buffer previously dequeued via {@link #dequeueInput()}.
   *
   * @param inputBuffer The buffer.
   * @throws E If a codec error occurred.
   */
  void queueInput(I inputBuffer) throws E;

  /**
   * Dequeues the next output buffer.
   *
   * @return The output buffer.
   * @throws E If a codec error occurred.
   */
  O dequeueOutput() throws E;

  /** Flushes all input and output buffers. */
  void flush();

  /**
   * Releases any resources associated with the codec.
   */
  void release();
}
