/*
 * Classifies the device's active network into one of six integer states and reports it through a
 * NetworkCallback, either on demand or on each connectivity broadcast. register wraps
 * networkChange in a receiver filtered to CONNECTIVITY_ACTION and keeps it in mReceiver for
 * unregister. networkChange reads ConnectivityManager's active NetworkInfo, maps its type and
 * connection flags to a state constant, fires the matching callbacks and returns the state.
 */
package com.almevan.team_common.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almevan.team_common.util.LogUtil;

public class NetworkUtil {

    private String TAG = NetworkUtil.class.getSimpleName();
    private BroadcastReceiver mReceiver;

    /**
     * Every call registers a new receiver bound to this callback; unregister removes the last one.
     * That receiver re-runs networkChange only on connectivity broadcasts.
     */
    public void register(Context context, NetworkCallback callback) {
        // 绑定广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is stored in mReceiver in the same expression that registers it, so
        // unregister can reach it before any broadcast arrives.
        context.registerReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.d(TAG, "[network onReceive] action is " + intent.getAction());
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    networkChange(context, callback);
                }
            }
        }, intentFilter);
    }

    /**
     * Removes the receiver of the last register call, from the context that registered it.
     */
    public void unregister(Context context) {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            // Clearing the field makes a repeated unregister a no-op instead of asking the Context
            // to remove an already removed receiver, which Android rejects with
            // IllegalArgumentException.
            mReceiver = null;
        }
    }

    /**
     * With a null callback it only classifies and logs, so it also works as a plain query of the
     * current state.
     */
    public int networkChange(Context context, NetworkCallback callback) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Stays NETWORK_TYPE_NONE when an active network exists but its type is none of mobile,
        // wifi or ethernet, since the default branch leaves it unchanged.
        int returnState = NETWORK_TYPE_NONE;
        if (activeNetwork != null) {
            LogUtil.d(TAG + " network type is " + activeNetwork.getType() + ", connect is "
                    + activeNetwork.isConnected());
            LogUtil.d(TAG + " available is " + activeNetwork.isAvailable());
            LogUtil.d(TAG + " state is " + activeNetwork.getState() + " ? " + NetworkInfo.State.CONNECTED);
            LogUtil.d(TAG + " isFailover is " + activeNetwork.isFailover());
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_MOBILE: {
                    // 移动网络
                    if (activeNetwork.isConnected() && activeNetwork.isAvailable()) {
                        returnState = NETWORK_TYPE_MOBILE_ONLINE;
                    } else {
                        returnState = NETWORK_TYPE_MOBILE_OFFLINE;
                    }
                    break;
                }

                case ConnectivityManager.TYPE_ETHERNET:
                // Wifi and ethernet share the ETHERNET states, so a connected and available wifi
                // link returns NETWORK_TYPE_ETHERNET_ONLINE (2) and triggers onNetworkWifi.
                case ConnectivityManager.TYPE_WIFI: {
                    // 以太网或wifi
                    if (activeNetwork.isConnected() && activeNetwork.isAvailable()) {
                        returnState = NETWORK_TYPE_ETHERNET_ONLINE;
                    } else {
                        returnState = NETWORK_TYPE_ETHERNET_OFFLINE;
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        } else {
            LogUtil.d(TAG + " activeNetwork is null.");
            // Separates "no active network at all" (1) from "unrecognized network type" (0); the
            // return values differ, but both lead to onNoNetwork.
            returnState = NETWORK_TYPE_NULL;
        }
        if (callback != null) {
            // Offline, unknown and absent networks map to onNoNetwork; an online state calls
            // onHaveNetwork and then one of onNetworkWifi or onNetworkMobile, so a connected
            // mobile network gives onHaveNetwork followed by onNetworkMobile.
            if (returnState == NETWORK_TYPE_NONE || returnState == NETWORK_TYPE_NULL
                    || returnState == NETWORK_TYPE_ETHERNET_OFFLINE || returnState == NETWORK_TYPE_MOBILE_OFFLINE) {
                callback.onNoNetwork();
            } else if (returnState == NETWORK_TYPE_ETHERNET_ONLINE || returnState == NETWORK_TYPE_MOBILE_ONLINE) {
                callback.onHaveNetwork();
                if (returnState == NETWORK_TYPE_ETHERNET_ONLINE) {
                    callback.onNetworkWifi();
                } else if (returnState == NETWORK_TYPE_MOBILE_ONLINE) {
                    callback.onNetworkMobile();
                }
            }
        }
        LogUtil.d(TAG + "[networkChange] netstate is " + returnState);
        return returnState;
    }

    public interface NetworkCallback {
        void onNoNetwork();

        void onHaveNetwork();

        void onNetworkWifi();

        void onNetworkMobile();
    }

    /**
     * Return values of networkChange; 0, 1, 3 and 5 mean no usable network, 2 and 4 a usable one.
     */
    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_NULL = 1;
    public static final int NETWORK_TYPE_ETHERNET_ONLINE = 2;
    public static final int NETWORK_TYPE_ETHERNET_OFFLINE = 3;
    public static final int NETWORK_TYPE_MOBILE_ONLINE = 4;
    public static final int NETWORK_TYPE_MOBILE_OFFLINE = 5;
}
