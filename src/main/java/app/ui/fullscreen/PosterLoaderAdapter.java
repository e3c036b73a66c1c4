package app.ui.fullscreen;

import android.widget.ImageView;

import j.p.a.p;

public final class PosterLoaderAdapter implements d.i.a.d.a {
    public final p loader;

    public PosterLoaderAdapter(p loader) {
        this.loader = loader;
    }

    @Override
    public final void a(ImageView imageView, Object data) {
        this.loader.c(imageView, data);
    }
}
