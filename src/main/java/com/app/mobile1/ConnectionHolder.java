/*
 * Shares one lazily created Session per key among overlapping requests and counts the active
 * users. serve() creates the session if needed and increments the count under the object lock,
 * then runs the request outside the lock. release() decrements the count and shuts the session
 * down at zero. Cache progress from the session reaches the listeners through a notifier that
 * reposts each callback onto the main thread.
 */
package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionHolder {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final List<FileListener> listeners = new CopyOnWriteArrayList<>();

    public final String key;
    public final ClientConfig config;
    public final FileListener notifier;

    public volatile Session session;

    public ConnectionHolder(String key, ClientConfig config) {
        this.key = Preconditions2.requireNonNull(key);
        this.config = Preconditions2.requireNonNull(config);
        // The notifier holds the same list object, so listeners added later still get callbacks.
        // CopyOnWriteArrayList lets the main thread iterate while other threads modify the list.
        this.notifier = new MainThreadNotifier(key, listeners);
    }

    // Forwards progress callbacks to all listeners on the main thread
    public static final class MainThreadNotifier extends Handler implements FileListener {

        public final String key;
        public final List<FileListener> listeners;

        public MainThreadNotifier(String key, List<FileListener> listeners) {
            // Bound to the main looper, so handleMessage, and every listener with it, runs on the
            // main thread whatever thread reported progress.
            super(Looper.getMainLooper());
            this.key = key;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File file, String url, int percent) {
            // The url argument is dropped. handleMessage reports the holder's key instead, taking
            // percent from arg1 and the file from obj.
            Message message = obtainMessage();
            message.arg1 = percent;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            for (FileListener listener : listeners) {
                listener.onCacheAvailable((File) msg.obj, key, msg.arg1);
            }
        }
    }

    /**
     * Shares the object lock with ensureSession and serve's increment. When the count reaches zero
     * or below, the session is shut down and cleared, so the next serve() builds a new one.
     */
    public final synchronized void release() {
        if (refCount.decrementAndGet() <= 0) {
            session.shutdown();
            session = null;
        }
    }

    public int getRefCount() {
        return refCount.get();
    }

    public final Session createSession() throws DataException {
        SessionParams params = new SessionParams(key, config.infoStorage, config.headerSource);
        ConnectionParams connParams = new ConnectionParams(config.cacheFileFor(key), config.diskUsage);

        Session newSession = new Session(params, connParams);
        newSession.registerCacheListener(notifier);
        return newSession;
    }

    public void serve(ClientRequest request, Socket socket) throws DataException, IOException {
        synchronized (this) {
            ensureSession();
            refCount.incrementAndGet();
        }
        // release() runs in finally, so the count is decremented even if processRequest throws.
        try {
            session.processRequest(request, socket);
        } finally {
            release();
        }
    }

    public final synchronized void ensureSession() throws DataException {
        session = session == null ? createSession() : session;
    }
}
