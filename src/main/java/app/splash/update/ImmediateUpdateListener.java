/*
 * Resumes an in-app update that is already under way. Given the AppUpdateInfo from a Play Core
 * task, it restarts the flow only when the state is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. For
 * any other state it does nothing, including no navigation.
 */
package app.splash.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.lanlatra.money.wallpaper.splash.SplashActivity;

public final class ImmediateUpdateListener implements OnSuccessListener {
        public final SplashActivity activity;

    @Override
        public void onSuccess(Object result) {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
                try {
                    // Restarts with the FLEXIBLE type and the same request code 1001 that
                    // FlexibleUpdateListener uses, so both results reach the activity under one
                    // code.
                    updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1001);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

        }

    public ImmediateUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This is the same undeclared rethrow as in FlexibleUpdateListener: erasure lets the
        // original checked exception leave unchanged.
        throw (T) thrown;
    }
}
