/*
 * Adapts a two-argument Kotlin function to the image viewer's ImageLoader interface. Each image
 * view and its data item are passed on unchanged, and the function's return value is ignored.
 */
package app.ui.fullscreen;

import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import kotlin.jvm.functions.Function2;

public final class PosterLoaderAdapter implements ImageLoader {
    public final Function2 loader;

    public PosterLoaderAdapter(Function2 loader) {
        this.loader = loader;
    }

    @Override
    public final void loadImage(ImageView imageView, Object data) {
        this.loader.invoke(imageView, data);
    }
}
