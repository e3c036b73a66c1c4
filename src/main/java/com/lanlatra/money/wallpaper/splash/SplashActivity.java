/*
 * Splash screen that runs an endless animation and, after a fixed delay, opens MainActivity and
 * finishes itself. On every resume it asks the Play in-app update service for update info and
 * passes the result to ImmediateUpdateListener on the main thread. When the update flow returns
 * under request code 1001, a cancelled flow resumes the delayed navigation and a failed one
 * queries again with FlexibleUpdateListener. The backPressed flag stops navigateToMain from
 * posting once the user leaves, and viewCache stores results of findViewById.
 */
package com.lanlatra.money.wallpaper.splash;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.Task;
import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;

import app.splash.update.ImmediateUpdateListener;
import app.splash.update.FlexibleUpdateListener;
import app.splash.update.SplashAnimatorListener;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class SplashActivity extends AppCompatActivity {
    public static final int INIT_MARKER;
    public boolean backPressed;
    public HashMap viewCache;
    public ValueAnimator animator;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code of the in-app update flow
        if (requestCode == 1001) {
            // 0 is RESULT_CANCELED: the user declined, so navigation is scheduled again. -1 is
            // RESULT_OK and does nothing here.
            if (resultCode == 0) {
                scheduleNavigation();
            } else if (resultCode != -1) {
                Log.w("onActivityResult:", "Update flow failed! Result code ==> " + resultCode);
                // A fresh manager fetches current update info, and the flexible listener decides
                // what to offer after the failed flow.
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
                Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                FlexibleUpdateListener listener = new FlexibleUpdateListener(this);
                appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // navigateToMain reads this flag when it posts; a navigation already posted finds the
        // splash finishing and opens nothing.
        this.backPressed = true;
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 3600.0f});
        // Repeat mode 2 is REVERSE and count -1 is INFINITE, so the value runs 0 to 3600 over 10
        // seconds, then back, without end.
        ofFloat.setRepeatMode(2);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.setDuration(10000);
        ofFloat.addUpdateListener(new SplashAnimatorListener(this));
        ofFloat.start();
        // The animator is kept so onDestroy can cancel it.
        this.animator = ofFloat;
        navigateToMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the endless animator, so its listener gets no more frames after the
        // activity is destroyed.
        this.animator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from an update flow, so update info is
        // checked each time the splash comes to the front.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        ImmediateUpdateListener listener = new ImmediateUpdateListener(this);
        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final void navigateToMain() {
        // Once back has been pressed, nothing is posted and the splash does not reopen
        // MainActivity.
        if (!this.backPressed) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // A splash that already navigated or closed opens nothing more
                    if (SplashActivity.this.isFinishing()) return;
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }
            }, 3000);
        }
    }

    public final void scheduleNavigation() {
        // The delay is 3000 minus the current epoch time in milliseconds. For any clock reading
        // above 3000 it is zero or less, so the else branch calls navigateToMain directly, which
        // then waits its own 3000 ms.
        long delay = 0L - System.currentTimeMillis() + 3000;
        if (delay > 0L) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SplashActivity activity = SplashActivity.this;
                    activity.navigateToMain();
                }
            }, delay);
        } else {
            navigateToMain();
        }
    }

    public View findCachedViewById(int id) {
        // The map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // Ids are boxed as Integer keys. A lookup that finds no view stores null, so later calls
        // search the layout again.
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
