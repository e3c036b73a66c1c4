/*
 * Ringtone list screen. initViews sets up the toolbar and checks that NetworkX observing was
 * started. When the network is reported as connected, it fetches the ringtone list through
 * Retrofit, shows it in a RecyclerView, and loads a banner ad. ProgressCallHandler turns the call
 * into a Task, whose success and failure listeners run on the main thread. logTapEvent needs
 * firebaseAnalytics, which initViews assigns, so it must only be called after initViews.
 */
package com.lanlatra.money.wallpaper.ringtones;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;
import com.lanlatra.money.wallpaper.R;
import com.rommansabbir.networkx.NetworkX;

import app.wallpaper.shared.core.base.BaseActivity;
import app.data.entity.RingtoneEntity;
import app.data.remote.ProgressCallHandler;
import app.data.remote.RetrofitClient;
import app.data.remote.RingtoneService;
import app.ringtone.response.ApiFailureListener;
import app.ringtone.response.ApiSuccessListener;
import app.ringtone.response.RingtoneListAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;


import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import retrofit2.Call;

public final class RingToneActivity extends BaseActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public HashMap viewCache;
    public final Object itemClickListener;

    public RingToneActivity() {
        new MediaPlayer();
        itemClickListener = new Object() {};
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ring_tone;
    }

    @Override
    public void initViews() {
        try {
            setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbar));
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
            }

            actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_back_24);
            }

            // MoneyHeistApp.onCreate sets NetworkX.application. If it is still null, the Exception
            // thrown here is caught below and rethrown unchanged, which ends initViews before
            // analytics is assigned.
            if (NetworkX.application == null) {
                throw new Exception("Did you called NetworkX.startObserving() from onCreate() in your application class?");
            } else {
                // Data is loaded only when the value is exactly TRUE. A false or null value skips
                // the list, the request and the ad.
                Boolean network = NetworkX.isInternetConnected.getValue();
                if (Intrinsics.areEqual(network, Boolean.TRUE)) {
                    // The adapter starts empty, and ApiSuccessListener below is given this same
                    // adapter instance.
                    RingtoneListAdapter adapter = new RingtoneListAdapter(new ArrayList<>());
                    RecyclerView rvRingTones = (RecyclerView) findCachedViewById(R.id.rvRingTones);
                    rvRingTones.setAdapter(adapter);

                    Call<RingtoneEntity> call = RetrofitClient.ringToneRetrofit.create(RingtoneService.class).getRingtones();
                    ProgressCallHandler callHandler = new ProgressCallHandler(this);
                    // handleCall wraps the Retrofit call in a Task. Both listeners are registered
                    // on the main-thread executor, so they run on the UI thread.
                    Task task = callHandler.handleCall(call);

                    final ApiSuccessListener successListener = new ApiSuccessListener(this, adapter);
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    task.addOnSuccessListener(executor, successListener);
                    ApiFailureListener failureListener = new ApiFailureListener(this);
                    task.addOnFailureListener(executor, failureListener);

                    AdView adView = (AdView) findCachedViewById(R.id.moneyHeistRingToneAd);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }

                // This is assigned whether or not the network check passed, as long as NetworkX
                // was set up.
                this.firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs one RingToneListActivity event with item_id, item_name and the given success string. If
     * initViews has not assigned firebaseAnalytics yet, it throws
     * UninitializedPropertyAccessException instead of logging.
     */
    public static final void logTapEvent(RingToneActivity activity, String success) {
        Log.d("AnalyticsEvent", "Log tap event");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder builder = new ParametersBuilder();
            builder.param("item_id", "RingTone");
            builder.param("item_name", "RingToneAdapter");
            builder.param("success", success);
            firebaseAnalytics.logEvent("RingToneListActivity", builder.getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // The home button finishes the activity. For every item, super is still called and true is
        // returned, so each item counts as handled.
        super.onOptionsItemSelected(item);
        return true;
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable propagates
        // unchanged. The RuntimeException return value is never actually produced.
        throw (T) thrown;
    }
}
