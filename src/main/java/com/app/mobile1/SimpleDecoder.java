package com.app.mobile1;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.OutputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import java.util.ArrayDeque;

/**
 * Base decoder that decodes queued input buffers into output buffers on its own thread.
 *
 * <p>{@link #dequeueInput()} and {@link #queueInput(DecoderInputBuffer)} hand input buffers to the
 * decoder, and decoded output is taken with {@link #dequeueOutput()}. The decoding is performed on
 * its own thread, on which {@link #decode(DecoderInputBuffer, OutputBuffer, boolean)} is called.
 *
 * @param <I> The type of the input buffer.
 * @param <O> The type of the output buffer.
 * @param <E> The type of the decode exception.
 */
public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends OutputBuffer, E extends Exception>
    implements Codec<I, O, E> {

  /**
   * Guards every field below that the caller threads and the decode thread share. Read or change
   * them only while holding it.
   */
  public final Object lock;
  public final Thread decodeThread;

  /**
   * Both arrays are used as stacks. The matching count is the number of free buffers, held at
   * indices 0 to count-1.
   */
  public final I[] availableInputBuffers;
  public final O[] availableOutputBuffers;
  public int availableInputBufferCount;
  public int availableOutputBufferCount;

  public final ArrayDeque<I> queuedInputBuffers;
  public final ArrayDeque<O> queuedOutputBuffers;

  /**
   * The single input buffer the caller holds between dequeueInput() and queueInput(). It is null
   * when none is held.
   */
  @Nullable public I currentInputBuffer;
  @Nullable public E exception;

  public boolean flushed;
  public boolean released;
  public int skippedOutputBufferCount;

  /**
   * Fills the given arrays with newly created buffers and starts the decode thread.
   */
  public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
    this.lock = new Object();
    queuedInputBuffers = new ArrayDeque<>();
    queuedOutputBuffers = new ArrayDeque<>();
    availableInputBuffers = inputBuffers;
    availableInputBufferCount = inputBuffers.length;
    for (int i = 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i] = createInputBuffer();
    }
    availableOutputBuffers = outputBuffers;
    availableOutputBufferCount = outputBuffers.length;
    for (int i = 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i] = createOutputBuffer();
    }
    decodeThread =
        new Thread() {
          @Override
          public void run() {
            SimpleDecoder.runDecoder(SimpleDecoder.this);
          }
        };
    decodeThread.start();
  }

  public static void runDecoder(SimpleDecoder decoder) {
    decoder.run();
  }

  /** Sets the initial size of buffers dequeued from {@link #dequeueInput()}. */
  public final void setInitialInputBufferSize(int size) {
    // Only valid while every input buffer is free, that is, before any has been dequeued.
    Assertions.checkState(availableInputBufferCount == availableInputBuffers.length);
    for (I inputBuffer : availableInputBuffers) {
      inputBuffer.ensureSpaceForWrite(size);
    }
  }

  @Override
  @Nullable
  public final I dequeueInput() throws E {
    synchronized (lock) {
      maybeThrowException();
      // Only one input buffer may be out at a time. It must be queued before the next dequeue.
      Assertions.checkState(currentInputBuffer == null);
      I inputBuffer;
      // Returns null when all input buffers are queued or being decoded. They come back after
      // decoding.
      if (availableInputBufferCount == 0) {
        inputBuffer = null;
      } else {
        inputBuffer = availableInputBuffers[--availableInputBufferCount];
      }
      currentInputBuffer = inputBuffer;
      return inputBuffer;
    }
  }

  @Override
  public final void queueInput(I inputBuffer) throws E {
    synchronized (lock) {
      maybeThrowException();
      // Only the buffer handed out by the last dequeueInput() may be queued.
      Assertions.checkArgument(inputBuffer == currentInputBuffer);
      queuedInputBuffers.addLast(inputBuffer);
      maybeNotifyDecodeLoop();
      currentInputBuffer = null;
    }
  }

  @Override
  @Nullable
  public final O dequeueOutput() throws E {
    synchronized (lock) {
      maybeThrowException();
      if (queuedOutputBuffers.isEmpty()) {
        return null;
      }
      return queuedOutputBuffers.removeFirst();
    }
  }

  public void releaseOutputBuffer(O outputBuffer) {
    synchronized (lock) {
      recycleOutputBuffer(outputBuffer);
      maybeNotifyDecodeLoop();
    }
  }

  @Override
  public void release() {
    synchronized (lock) {
      released = true;
      // Wakes the decode thread if it is waiting, so it sees released and leaves its loop. The
      // join below then waits for it to end.
      lock.notify();
    }
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      // Keeps the interrupt status for the caller, since the interrupt is not rethrown.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Creates a new input buffer.
   */
  public abstract I createInputBuffer();

  /**
   * Creates a new output buffer.
   */
  public abstract O createOutputBuffer();

  /**
   * Creates an unexpected decode exception.
   */
  public abstract E createUnexpectedDecodeException(Throwable error);

  /**
   * Decodes the {@code inputBuffer} and stores any decoded output in {@code outputBuffer}.
   *
   * @param inputBuffer The buffer to decode.
   * @param outputBuffer The output buffer to store decoded data. The flag checked by {@link
   *     OutputBuffer#isDecodeOnly()} will always be set on {@code outputBuffer} if
   *     {@code inputBuffer} has it set, regardless of the return value.
   * @param reset Whether the decoder must be reset before decoding.
   * @return A decode exception if an error occurred, or {@code null} if decoding was successful.
   */
  @Nullable
  public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

  @Override
  public final void flush() {
    synchronized (lock) {
      // Tells the decode thread to reset the decoder on its next decode. It also drops any output
      // that was in flight during the flush.
      flushed = true;
      skippedOutputBufferCount = 0;
      if (currentInputBuffer != null) {
        releaseInputBuffer(currentInputBuffer);
        currentInputBuffer = null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        releaseInputBuffer(queuedInputBuffers.removeFirst());
      }
      while (!queuedOutputBuffers.isEmpty()) {
        queuedOutputBuffers.removeFirst().release();
      }
    }
  }

  public final boolean canDecode() {
    // Decoding needs both a queued input and a free output buffer. Call only while holding the
    // lock.
    return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
  }

  public final void maybeNotifyDecodeLoop() {
    if (canDecode()) {
      lock.notify();
    }
  }

  public final void maybeThrowException() throws E {
    if (exception != null) {
      throw exception;
    }
  }

  public final boolean decodeOnce() throws InterruptedException {
    I inputBuffer;
    O outputBuffer;
    boolean resetDecoder;

    synchronized (lock) {
      // A loop rather than a single wait, so a wakeup that finds nothing to do waits again.
      while (!released && !canDecode()) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      inputBuffer = queuedInputBuffers.removeFirst();
      outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
      // The flush flag is consumed here, so only the first decode after a flush asks for a reset.
      resetDecoder = flushed;
      flushed = false;
    }

    // Decoding runs outside the lock, so callers can keep queueing and dequeueing meanwhile.
    if (inputBuffer.isEndOfStream()) {
      // End-of-stream input is never passed to decode(). Only a flag is set on the output.
      outputBuffer.addFlag(4);
    } else {
      if (inputBuffer.isDecodeOnly()) {
        // Set before decode() so the output carries it whatever decode() returns, as its contract
        // states.
        outputBuffer.addFlag(Integer.MIN_VALUE);
      }
      try {
        exception = decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException | OutOfMemoryError e) {
        // Unexpected failures are turned into a decode exception.
        exception = createUnexpectedDecodeException(e);
      }
      if (exception != null) {
        // Memory barrier, so that the exception is visible to the other threads.
        synchronized (lock) {
          // Returning false ends the decode thread. Every later public call rethrows the stored
          // exception.
          return false;
        }
      }
    }

    synchronized (lock) {
      if (flushed) {
        // A flush happened during decoding, so this output belongs to the old stream.
        outputBuffer.release();
      } else if (outputBuffer.isDecodeOnly()) {
        skippedOutputBufferCount++;
        outputBuffer.release();
      } else {
        // Output that is delivered carries the count of dropped decode-only outputs before it. For
        // example, two dropped and then one delivered gives 2.
        outputBuffer.skippedOutputBufferCount = skippedOutputBufferCount;
        skippedOutputBufferCount = 0;
        queuedOutputBuffers.addLast(outputBuffer);
      }
      releaseInputBuffer(inputBuffer);
    }
    return true;
  }

  public final void releaseInputBuffer(I inputBuffer) {
    inputBuffer.clear();
    // The array holds every buffer, so the count stays within its length as long as each buffer is
    // returned once.
    availableInputBuffers[availableInputBufferCount++] = inputBuffer;
  }

  public final void recycleOutputBuffer(O outputBuffer) {
    outputBuffer.clear();
    availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
  }

  public final void run() {
    try {
      // Repeats until decodeOnce() reports release or a decode error.
      do {
      } while (decodeOnce());
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }
}
