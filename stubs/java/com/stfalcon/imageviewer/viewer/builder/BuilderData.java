// Stands in for the Stfalcon image viewer's builder data: images, loader, start and listeners.
package com.stfalcon.imageviewer.viewer.builder;

import android.widget.ImageView;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class BuilderData<T> {
    public List<T> j_4;
    public ImageLoader loader;
    public int b;
    public ImageView i;
    public OnImageChangeListener c;
    public OnDismissListener d;

    public BuilderData(List<T> images, ImageLoader imageLoader) {
        j_4 = images;
        loader = imageLoader;
    }
}
