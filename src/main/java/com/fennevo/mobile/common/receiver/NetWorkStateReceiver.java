/*
 * Receives connectivity broadcasts, reads the active network's availability from
 * ConnectivityManager and pushes that one boolean to every registered listener that has not been
 * garbage-collected. Listeners are held through WeakReference entries in a shared set, so a
 * collected listener simply stops being called without anyone removing it. Each listener call has
 * its own try/catch, so an exception thrown by one listener is printed and the remaining listeners
 * are still notified.
 */
package com.fennevo.mobile.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 网络状态的广播接收器，监听网络是否可用并通知监听者
 */

public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * A HashSet of WeakReference uses reference identity, because WeakReference does not override
     * equals, so adding the same listener twice stores two separate entries.
     */
    public Set<WeakReference<NetworkStateListener>> listeners ;

    public NetWorkStateReceiver() {
        listeners = new HashSet<WeakReference<NetworkStateListener>>();
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(new WeakReference<NetworkStateListener>(listener));
    }

    /**
     * Matches entries by referent identity and removes only the last match found, so after a
     * double add one entry stays. Passing null matches an already-cleared reference and removes
     * one of those.
     */
    public void removeListener(NetworkStateListener listener) {
        try{
            WeakReference<NetworkStateListener> targetRemoveObj = null;
            if(listeners != null) {
                for (WeakReference<NetworkStateListener> item : listeners) {
                    if (item != null && item.get() == listener) {
                        targetRemoveObj = item;
                    }
                }
                if (targetRemoveObj != null) {
                    listeners.remove(targetRemoveObj);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The service is looked up through the application context, so the Context passed to
        // onReceive is used only to reach it.
        ConnectivityManager systemService = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // 遍历所有网络状态，仅用于调试
        Network[] networks = systemService.getAllNetworks();
        if (networks != null) {
            for (int i = 0; i < networks.length; i++) {
                // Each network has its own try, so a failing lookup for one network does not skip
                // the others or the listener notification below.
                try {
                    NetworkInfo netWorkInfo = systemService.getNetworkInfo(networks[i]);
                    if (netWorkInfo != null) {
                        String msg = netWorkInfo.getTypeName() + " connect is " + netWorkInfo.isConnected();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        try {
            NetworkInfo networkInfo = systemService.getActiveNetworkInfo();
            //获取网络连接状态
            boolean available = networkInfo != null && networkInfo.isAvailable();
            if (listeners != null) {
                // 遍历监听回调
                for (WeakReference<NetworkStateListener> item : listeners) {
                    if (item != null) {
                        // The inner try keeps one throwing listener from stopping the loop. The
                        // outer try only catches failures outside the per-listener calls.
                        try {
                            NetworkStateListener listener = item.get();
                            if(listener != null) {
                                listener.onNetworkStateChanged(available);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface NetworkStateListener {

        /**
         * connected carries networkInfo.isAvailable() of the active network, not isConnected().
         */
        void onNetworkStateChanged(boolean connected);
    }
}
