package app.splash.update;

import com.lanlatra.money.wallpaper.splash.SplashActivity;

/**
 * Unlike FlexibleUpdateListener, this listener never navigates onward.
 */
public final class ImmediateUpdateListener<ResultT> implements d.f.b.e.a.h.b {
        public final SplashActivity activity;

    @Override
        public void onSuccess(Object result) {
            d.f.b.e.a.a.a appUpdateInfo = (d.f.b.e.a.a.a)result;
            // Only o() == 3 restarts the flow. Any other value returns without doing anything.
            if (appUpdateInfo.o() == 3) {
                d.f.b.e.a.a.b updateManager = d.f.b.d.a.l(activity);
                try {
                    updateManager.b(appUpdateInfo, 0, activity, 1001);
                } catch (Throwable thrown) {
                    // Rethrows the caught throwable unchanged without wrapping it.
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
        throw (T) thrown;
    }
}
