/*
 * Rotates the splash screen's cached image view on each animation frame to the animator's current
 * value. The animator must produce Float values, because the cast in onAnimationUpdate throws
 * ClassCastException for any other type.
 */
package app.splash.update;

import android.animation.ValueAnimator;

import com.lanlatra.money.wallpaper.R;
import com.lanlatra.money.wallpaper.splash.SplashActivity;

/**
 * Turns the splash image by the animator's current value, in degrees.
 */
public final class SplashAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.findCachedViewById(R.id.imgSplash).setRotation((Float) animation.getAnimatedValue());
    }
}
