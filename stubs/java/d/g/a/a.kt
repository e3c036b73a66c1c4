// Stands in for NetworkX's observing block: sets the first connectivity value at once, then
// follows the default network through a ConnectivityManager callback.
package d.g.a

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope

class a(x: Any?, observer: b, val app: Application, strategy: c.b) : suspend (CoroutineScope) -> Unit {
    init {
        b.b.value = b.a(app)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        app.getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = b.b.postValue(true)

            override fun onLost(network: Network) = b.b.postValue(false)
        })
    }
}
