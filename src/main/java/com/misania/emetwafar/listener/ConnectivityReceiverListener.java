/*
 * Callback interface that receives whether the network is connected after a change.
 */
package com.misania.emetwafar.listener;

public interface ConnectivityReceiverListener
{
    void onNetworkConnectionChanged(boolean isConnected);
}
