/*
 * Adapts a Kotlin two-argument function to the image viewer's ImageLoader interface, so a function
 * reference can load images.
 */
package app.wallpaper.ui;

import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import kotlin.jvm.functions.Function2;

public final class FunctionAdapter implements ImageLoader {
    public final Function2 function;

    public FunctionAdapter(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final void loadImage(ImageView imageView, Object obj) {
        // Forwards the view and item unchanged; whatever the function returns is discarded.
        this.function.invoke(imageView, obj);
    }
}
