// Stands in for the Stfalcon image viewer's image loader.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader {
    /**
     * Takes an Object, where the library's ImageLoader<T> types the item as T.
     */
    void loadImage(ImageView imageView, Object item);
}
