package app.ui.fullscreen;

import android.widget.ImageView;

import app.data.entity.Wallpaper;
import app.data.remote.ImageLoader;

import com.lanlatra.money.wallpaper.R;
import com.lanlatra.money.wallpaper.fullscreen.FullScreenViewActivity;

import j.k_2;
import j.p.a.p;
import j.p.b.h_2;

import java.util.Objects;

/**
 * Function reference to FullScreenViewActivity.loadPosterImage.
 */
public final class PosterImageBinder extends h_2 implements p {

    public PosterImageBinder(FullScreenViewActivity activity) {
        super(2, activity, FullScreenViewActivity.class, "loadPosterImage",
                "loadPosterImage(Landroid/widget/ImageView;Lcom/lanlatra/money/wallpaper/data/entities/Wallpaper;)V",
                0);
    }

    @Override
    public final Object c(Object p1, Object p2) {
        ImageView view = (ImageView)p1;
        Wallpaper wallpaper = (Wallpaper)p2;
        FullScreenViewActivity activity = (FullScreenViewActivity)this.f;
        view.setBackground(h.b.d.a.a.b(activity, R.drawable.ic_launcher_background));
        String url = wallpaper != null?wallpaper.getUrl():null;
        // A null wallpaper or URL throws here, after the placeholder background has already been
        // set.
        Objects.requireNonNull(url);

        // Make sure the image URL carries a jpg extension
        String imageUrl = url.endsWith("jpg")?url:url + ".jpg";
        // For example, ".../a.png" becomes ".../a.png.jpg", while a URL ending in "jpg" is left
        // unchanged.
        ImageLoader.Companion.loadImage(view, imageUrl);
        return k_2.a;
    }
}
