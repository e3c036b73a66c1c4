// Stands in for the Stfalcon image viewer's builder data: images, loader, start and listeners.
package com.stfalcon.imageviewer.viewer.builder;

import android.widget.ImageView;

import java.util.List;

public class BuilderData<T> {
    public List<T> j_4;
    public d.i.a.d.a loader;
    public int b;
    public ImageView i;
    public d.i.a.c.b c;
    public d.i.a.c.a d;

    public BuilderData(List<T> images, d.i.a.d.a imageLoader) {
        j_4 = images;
        loader = imageLoader;
    }
}
