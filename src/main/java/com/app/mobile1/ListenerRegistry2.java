package com.app.mobile1;

import android.os.Handler;

import com.google.android.exoplayer2.util.Assertions;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2<T> {
    /**
     * An invocation to be forwarded to a listener on its handler.
     */
    public interface ListenerInvocation<T> {
        /**
         * Invokes the listener method.
         */
        void invoke(T listener);
    }
    /**
     * Pairs a listener with the handler it is called on; release stops delivery of already-posted
     * calls.
     */
    public static final class ListenerHolder<T> {
        public final T listener;
        public final Handler handler;
        public boolean released;
        public ListenerHolder(Handler handler, T listener) {
            this.handler = handler;
            this.listener = listener;
        }
        public void release() {
            released = true;
        }
        public void post(final ListenerInvocation<T> invocation) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliverTo(invocation);
                }
            });
        }
        private void deliverTo(ListenerInvocation<T> invocation) {
            // Checked on the handler thread, so a call posted before removal is dropped once
            // released.
            if (released) {
                // Listener has been released.
                return;
            }
            invocation.invoke(listener);
        }
    }
    /**
     * Copy-on-write lets dispatch and removal iterate while the list changes.
     */
    public final CopyOnWriteArrayList<ListenerHolder<T>> listeners;
    public ListenerRegistry2() {
        listeners = new CopyOnWriteArrayList<>();
    }
   
    /**
     * Adds a listener to be invoked via the given handler.
     *
     * @param handler The handler on which to invoke calls to the listener.
     * @param listener  The listener.
     */
    public void addListener(Handler handler, T listener) {
        // Null handlers and null listeners are rejected.
        Assertions.checkArgument(handler != null && listener != null);
        // Ensure we don't have multiple instances of the same listener registered.
        removeListener(listener);
        listeners.add(new ListenerHolder<T>(handler, listener));
    }
   
    /**
     * Removes a listener.
     *
     * @param listener The listener to remove.
     */
    public void removeListener(T listener) {
        for (ListenerHolder<T> listenerHolder : listeners) {
            // Matched by identity, not equals.
            if (listenerHolder.listener == listener) {
                // Released before removal so calls already posted to its handler are skipped.
                listenerHolder.release();
                listeners.remove(listenerHolder);
            }
        }
    }
   
    /**
     * Sends an event to all registered listeners.
     * <p>
     * {@link ListenerInvocation#invoke} will be invoked on each listener's handler.
     *
     * @param invocation The invocation to deliver.
     */
    public void dispatch(ListenerInvocation<T> invocation) {
        // Each call is posted, not run inline; listeners added later miss this event.
        for (ListenerHolder<T> holder : listeners) {
            holder.post(invocation);
        }
    }
}
