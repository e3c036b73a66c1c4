/*
 * Decides at splash time whether to offer an in-app update. Given the AppUpdateInfo from a Play
 * Core task, it starts a flexible update flow when an update is available and that type is
 * allowed. Otherwise it lets the splash activity move on through scheduleNavigation. Once the flow
 * starts, this listener does not schedule navigation.
 */
package app.splash.update;

import android.util.Log;

import app.util.text.TextHelper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.lanlatra.money.wallpaper.splash.SplashActivity;

public final class FlexibleUpdateListener implements OnSuccessListener {

    public final SplashActivity activity;

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        Log.w("Code:", TextHelper.newBuilder("==> ").append(appUpdateInfo.availableVersionCode()).toString());
        Log.w("Update:", "==> " + appUpdateInfo.updateAvailability());
        // Only o() == 2 together with a non-null b(...) starts the flow. Every other case falls
        // through to scheduleNavigation, so the splash never stalls here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
            try {
                // The flow's outcome comes back to the activity under request code 1001.
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1001);
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the throw keyword only tells the compiler that this
                // branch ends. The checked IntentSender exception propagates unchanged.
                throw sneakyThrow(thrown);
            }
        } else {
            activity.scheduleNavigation();
        }
    }

    public FlexibleUpdateListener(SplashActivity activity){
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable passes out undeclared.
        throw (T) thrown;
    }
}
