/*
 * Loads the image at a URL into an ImageView using Picasso's shared instance, which fetches and
 * decodes it off the main thread.
 */
package app.data.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ImageUtils {

    public static void loadImage(ImageView view, String url) {
        Picasso.get().load(url).into(view);
    }
}
