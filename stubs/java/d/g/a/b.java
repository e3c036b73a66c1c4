// Stands in for NetworkX's state holder: the application, the connectivity LiveData and the
// coroutine context of the observer.
package d.g.a;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.CoroutineContext;

public final class b {
    public static Application a_4;
    public static final MutableLiveData<Boolean> b = new MutableLiveData<>();
    public static CoroutineContext c;

    public b(Object config) {
    }

    /** Whether the active network is connected now. */
    public static boolean a(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
