/*
 * Sets up the app process: it turns on Stetho debugging, then starts watching the network state.
 * It stores the application and a coroutine context in NetworkX's static fields and launches a
 * NetworkObservingBlock on a coroutine. This has to run first, because RingToneActivity checks
 * NetworkX.application and reads NetworkX.isInternetConnected.
 */
package com.lanlatra.money.wallpaper.data;

import android.app.Application;

import com.facebook.stetho.Stetho;

import kotlinx.coroutines.BuildersKt;

import com.rommansabbir.networkx.NetworkObservingBlock;
import com.rommansabbir.networkx.NetworkX;
import com.rommansabbir.networkx.NetworkXObservingStrategy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MoneyHeistApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        // Starts observing the network state on a background coroutine.
        NetworkXObservingStrategy strategy = NetworkXObservingStrategy.DEFAULT;
        NetworkX observer = new NetworkX(null);
        NetworkX.application = this;
        // The context is the IO dispatcher plus a SupervisorJob, so a failed child coroutine does
        // not cancel the whole scope.
        CoroutineContext observerContext = Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null));
        NetworkX.coroutineContext = observerContext;
        if (observerContext != null) {
            Job.Key jobKey = Job.Key;
            // The context built above already holds a SupervisorJob, so it is reused as is;
            // another job is added only when none is present.
            CoroutineContext scopeContext = observerContext.get(jobKey) == null ? observerContext.plus(SupervisorKt.SupervisorJob(null)) : observerContext;
            NetworkObservingBlock block = new NetworkObservingBlock(null, observer, this, strategy);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            CoroutineContext launchContext = scopeContext.plus(emptyContext);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // A dispatcher is added only when the context has none; the IO dispatcher is already
            // present, so the block runs on IO.
            if (launchContext != defaultDispatcher && launchContext.get(ContinuationInterceptor.Key) == null) {
                launchContext = launchContext.plus(defaultDispatcher);
            }
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(launchContext), emptyContext, CoroutineStart.DEFAULT, block);
        }
    }
}
