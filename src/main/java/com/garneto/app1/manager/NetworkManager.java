/*
 * Keeps a list of network-change listeners and fans connectivity events out to them.
 * NetworkStatusImpl, a ConnectivityManager.NetworkCallback, reports onAvailable as connected and
 * onLost or onUnavailable as disconnected through the singleton's notifyNetworkChanged;
 * onCapabilitiesChanged only logs the transport type.
 */
package com.garneto.app1.manager;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.zalmebex.sncomponent.loglib.Logan;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {

    /**
     * A plain list: registering the same listener twice makes it called twice, and
     * unRegisterListener removes one occurrence.
     */
    private List<OnNetworkChangeListener> listeners = new ArrayList<>();

    private NetworkManager() {

    }

    private static NetworkManager instance;

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public void notifyNetworkChanged(boolean isConnected) {
        if (listeners != null) {
            // Listeners run in registration order on the caller's thread; none may register or
            // unregister inside onNetworkChanged, since the for-each iterator would then throw
            // ConcurrentModificationException.
            for (OnNetworkChangeListener listener : listeners) {
                listener.onNetworkChanged(isConnected);
            }
        }
    }

    public void registerListener(OnNetworkChangeListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(OnNetworkChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface OnNetworkChangeListener {
        void onNetworkChanged(boolean isConnected);
    }

    private static class NetworkStatusImpl extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Logan.d0("onAvailable");
            getInstance().notifyNetworkChanged(true);
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            //网络类型改变时回调
            super.onCapabilitiesChanged(network, networkCapabilities);
            Logan.d0("onCapabilitiesChanged");
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports is
            // logged as Wi-Fi; listeners hear nothing of type changes.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                //使用wifi
                Logan.d0("onCapabilitiesChanged: 网络类型为WIFI");
            } else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                Logan.d0("onCapabilitiesChanged: 蜂窝网络");
            } else {
                Logan.d0("onCapabilitiesChanged: 其他网络");
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            Logan.d0("onLost");
            getInstance().notifyNetworkChanged(false);
        }

        @Override
        public void onUnavailable() {
            //网络不可用
            super.onUnavailable();
            Logan.d0("onUnavailable");
            // onUnavailable also reports false, so a listener can get false without having seen
            // true.
            getInstance().notifyNetworkChanged(false);
        }
    }

}
