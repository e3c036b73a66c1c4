// Stands in for NetworkX's state holder: the application, the connectivity LiveData and the
// coroutine context of the observer.
package com.rommansabbir.networkx;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.CoroutineContext;

public final class NetworkX {
    public static Application application;
    public static final MutableLiveData<Boolean> isInternetConnected = new MutableLiveData<>();
    public static CoroutineContext coroutineContext;

    public NetworkX(Object config) {
    }

    /** Whether the active network is connected now. */
    public static boolean isConnectedNow(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
