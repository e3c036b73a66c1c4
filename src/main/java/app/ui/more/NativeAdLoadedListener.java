/*
 * Puts each loaded unified native ad into the MoreActivity's myNativeAd template view, which is
 * found through the activity's view cache.
 */
package app.ui.more;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lanlatra.money.wallpaper.R;
import com.lanlatra.money.wallpaper.more.MoreActivity;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MoreActivity activity;

    public NativeAdLoadedListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The lookup must return a TemplateView, or the cast throws.
        TemplateView templateView = (TemplateView)this.activity.findCachedViewById(R.id.myNativeAd);
        templateView.setNativeAd(ad);
    }


}
