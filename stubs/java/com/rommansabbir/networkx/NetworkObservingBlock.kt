// Stands in for NetworkX's observing block: sets the first connectivity value at once, then
// follows the default network through a ConnectivityManager callback.
package com.rommansabbir.networkx

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope

class NetworkObservingBlock(x: Any?, observer: NetworkX, val app: Application, strategy: NetworkXObservingStrategy) : suspend (CoroutineScope) -> Unit {
    init {
        NetworkX.isInternetConnected.value = NetworkX.isConnectedNow(app)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        app.getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = NetworkX.isInternetConnected.postValue(true)

            override fun onLost(network: Network) = NetworkX.isInternetConnected.postValue(false)
        })
    }
}
