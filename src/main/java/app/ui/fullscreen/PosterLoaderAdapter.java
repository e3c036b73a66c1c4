package app.ui.fullscreen;

import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

public final class PosterLoaderAdapter implements d.i.a.d.a {
    public final Function2 loader;

    public PosterLoaderAdapter(Function2 loader) {
        this.loader = loader;
    }

    @Override
    public final void a(ImageView imageView, Object data) {
        this.loader.invoke(imageView, data);
    }
}
