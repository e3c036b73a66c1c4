package app.splash.update;

import android.util.Log;

import app.util.text.TextHelper;

import com.lanlatra.money.wallpaper.splash.SplashActivity;

/**
 * Starts the update flow only for one specific result, and navigates on otherwise.
 */
public final class FlexibleUpdateListener<ResultT> implements d.f.b.e.a.h.b {

    public final SplashActivity activity;

    @Override
    public void onSuccess(Object result) {
        d.f.b.e.a.a.a appUpdateInfo = (d.f.b.e.a.a.a)result;
        Log.w("Code:", TextHelper.newBuilder("==> ").append(appUpdateInfo.c()).toString());
        Log.w("Update:", "==> " + appUpdateInfo.o());
        // Only o() == 2 together with a non-null b(...) starts the flow. Every other case falls
        // through to navigateAfterDelay, so the splash never stalls here.
        if (appUpdateInfo.o() == 2 && appUpdateInfo.b(d.f.b.e.a.a.c.c(0)) != null) {
            d.f.b.e.a.a.b updateManager = d.f.b.d.a.l(activity);
            try {
                updateManager.b(appUpdateInfo, 0, activity, 1001);
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the throw keyword only satisfies the compiler's
                // reachability check.
                throw sneakyThrow(thrown);
            }
        } else {
            activity.navigateAfterDelay();
        }
    }

    public FlexibleUpdateListener(SplashActivity activity){
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is unchecked and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
