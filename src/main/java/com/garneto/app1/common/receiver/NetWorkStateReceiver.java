/*
 * A broadcast receiver that, on each broadcast it receives, looks up the active network and tells
 * every registered listener whether that network is available. Listeners are held through weak
 * references, so a listener that has been garbage-collected is simply skipped. Entries leave the
 * set only through removeListener. Each listener call has its own try block, so a listener that
 * throws does not stop the rest from being told.
 */
package com.garneto.app1.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * Receives true when there is active network info that reports itself available, and false
     * otherwise.
     */
    public interface NetworkLisener{
        void onNetworkChanger(boolean isNetworkOn);
    }

    /**
     * The weak references do not keep listeners alive. Each add creates a new reference object, so
     * adding the same listener twice makes two entries.
     */
    private Set<WeakReference<NetworkLisener>> listeners = new HashSet<>();

    public void addListener(NetworkLisener lisener) {
        listeners.add(new WeakReference<>(lisener));
    }

    /**
     * Looks for a reference whose target is the same object (==). If several match, only the last
     * one found is removed. References that have already been cleared stay in the set.
     */
    public void removeListener(NetworkLisener lisener) {
        try {
            if (listeners != null) {
                WeakReference<NetworkLisener> listenerWeakReference = null;
                for (WeakReference<NetworkLisener> listener : listeners) {
                    if (listener != null && listener.get() == lisener) {
                        listenerWeakReference = listener;
                    }
                }
                if (listenerWeakReference != null) {
                    listeners.remove(listenerWeakReference);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks != null) {
            for(int i = 0; i < networks.length; ++i) {
                try {
                    NetworkInfo info = connectivityManager.getNetworkInfo(networks[i]);
                    if (info != null) {
                        String name = info.getTypeName() + " connect is " + info.isConnected();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // No active network info, meaning no connection, counts as off.
            boolean netWorkOn = info != null && info.isAvailable();
            if (listeners != null) {
                // If a listener adds or removes listeners from inside its callback, the iterator
                // throws. The outer catch then ends notification for the listeners that remain.
                Iterator<WeakReference<NetworkLisener>> iterator = listeners.iterator();

                while(iterator.hasNext()) {
                    WeakReference<NetworkLisener> listener = iterator.next();
                    if (listener != null) {
                        try {
                            // get() returns null once the listener has been collected. Such
                            // entries are skipped but stay in the set.
                            NetworkLisener lisener = listener.get();
                            if (lisener != null) {
                                lisener.onNetworkChanger(netWorkOn);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
