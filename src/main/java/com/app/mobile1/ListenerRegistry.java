/*
 * Keeps a list of ResultCallback10 listeners, ignoring duplicates and rejecting null. Notification
 * copies the list under the lock, then calls each listener outside it with this registry as the
 * source. Listeners may therefore add or remove themselves during a notification.
 */
package com.app.mobile1;

import java.util.ArrayList;

public class ListenerRegistry {
    public final ArrayList<ResultCallback10> listeners = new ArrayList<>();
    public synchronized void addListener(ResultCallback10 listener){
        if(listener==null)throw new NullPointerException();
        if(!listeners.contains(listener))listeners.add(listener);
    }
    public synchronized void removeListener(ResultCallback10 listener){
        listeners.remove(listener);
    }
    public void notifyListeners(){ notifyListeners(null);}
    public void notifyListeners(Object obj){
        ResultCallback10[] listeners;
        synchronized(this){
            listeners = this.listeners.toArray(new ResultCallback10[0]);
        }
        // Listeners are called from last added to first.
        for (int i=listeners.length-1; i>=0; --i){
            ResultCallback10 callback10 = listeners[i];
            callback10.onResult(this,obj);
        }
    }
}
