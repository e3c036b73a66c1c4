/*
 * Kotlin-style function reference of arity 2 bound to a MainActivity, used as the poster loader
 * for an ImageView and a Wallpaper. invoke casts both arguments, applies the PhotoGallery style to
 * the activity theme, builds the image URL and hands it to ImageUtils.loadImage. On API levels
 * above 23 it also sets the ic_bg drawable as the view's background before loading.
 */
package app.wallpaper.ui;

import android.content.res.Resources;
import android.os.Build;
import android.widget.ImageView;

import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;

import app.data.entity.Wallpaper;
import app.data.util.ImageUtils;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import app.util.text.TextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PosterImageBinder extends FunctionReferenceImpl implements Function2 {
    public PosterImageBinder(MainActivity mainActivity) {
        // The arity 2 and the name and signature strings describe the referenced MainActivity
        // method; the activity becomes this.receiver, which invoke reads.
        super(2, mainActivity, MainActivity.class, "loadPosterImage",
                "loadPosterImage(Landroid/widget/ImageView;Lcom/lanlatra/money/wallpaper/data/entities/Wallpaper;)V",
                0);
    }

    @Override
    public final Unit invoke(Object view, Object item) {
        ImageView imageView = (ImageView) view;
        Wallpaper wallpaper = (Wallpaper) item;
        MainActivity mainActivity = (MainActivity) this.receiver;
        Resources.Theme theme = mainActivity.getTheme();
        if (theme != null) {
            // The true argument forces the style's attributes to override any already set on the
            // theme.
            theme.applyStyle(R.style.PhotoGallery, true);
        }
        String url;
        if (Build.VERSION.SDK_INT <= 23) {
            if (wallpaper != null) {
                url = wallpaper.getUrl();
            } else {
                url = null;
            }
            // The check is case-sensitive, so a URL ending in "JPG" also gets the suffix, while
            // "images/abc.jpg" is left unchanged.
            if (!StringsKt.endsWith(url, "jpg", false)) {
                url = TextHelper.appendTwo(new StringBuilder(), url, ".jpg");
            }
            ImageUtils.loadImage(imageView, url);
        } else {
            // The background is set before loading so that it shows behind the image while loading
            // runs.
            imageView.setBackground(AppCompatResources.getDrawable(mainActivity, R.drawable.ic_bg));
            if (wallpaper != null) {
                url = wallpaper.getUrl();
            } else {
                url = null;
            }
            if (!StringsKt.endsWith(url, "jpg", false)) {
                url = TextHelper.appendTwo(new StringBuilder(), url, ".jpg");
            }
            ImageUtils.loadImage(imageView, url);
        }
        return Unit.INSTANCE;
    }
}
