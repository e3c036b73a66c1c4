/*
 * Kotlin function object that binds a Wallpaper to an ImageView on behalf of
 * FullScreenViewActivity. It sets a placeholder background, makes sure the URL ends in jpg and
 * hands the load to ImageUtils.
 */
package app.ui.fullscreen;

import android.widget.ImageView;

import app.data.entity.Wallpaper;
import app.data.util.ImageUtils;

import com.lanlatra.money.wallpaper.R;
import com.lanlatra.money.wallpaper.fullscreen.FullScreenViewActivity;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

/**
 * Function reference to FullScreenViewActivity.loadPosterImage.
 */
public final class PosterImageBinder extends FunctionReferenceImpl implements Function2 {

    public PosterImageBinder(FullScreenViewActivity activity) {
        // Arity 2 with the activity as bound receiver; invoke reads the activity back from the
        // receiver field.
        super(2, activity, FullScreenViewActivity.class, "loadPosterImage",
                "loadPosterImage(Landroid/widget/ImageView;Lcom/lanlatra/money/wallpaper/data/entities/Wallpaper;)V",
                0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ImageView view = (ImageView)p1;
        Wallpaper wallpaper = (Wallpaper)p2;
        FullScreenViewActivity activity = (FullScreenViewActivity)this.receiver;
        view.setBackground(AppCompatResources.getDrawable(activity, R.drawable.ic_launcher_background));
        String url = wallpaper != null?wallpaper.getUrl():null;
        // A null wallpaper or a null URL throws NullPointerException here, before any load starts.
        Objects.requireNonNull(url);

        // Make sure the image URL carries a jpg extension
        String imageUrl = url.endsWith("jpg")?url:url + ".jpg";
        // For example, "img/1" becomes "img/1.jpg", while "img/1.jpg" and "img/1jpg" stay as they
        // are, since only the suffix jpg is checked.
        ImageUtils.loadImage(view, imageUrl);
        return Unit.INSTANCE;
    }
}
