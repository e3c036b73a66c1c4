package app.ui.ringtone;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformer implements ViewPager2.PageTransformer {

    public static final PageTransformer instance = new PageTransformer();

    // Shrinks pages vertically as they move away from the center
    @Override
    public final void transformPage(View page, float position) {
        // The centre page (0) gets scale 1.0, ±0.5 gets 0.925, ±1 gets 0.85, and ±2 shrinks to
        // 0.7.
        position = ((1.0F - Math.abs(position)) * (float)0.15) + (float)0.85;
        page.setScaleY(position);
    }


}
