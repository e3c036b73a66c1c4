// Stands in for the Stfalcon image viewer: keeps the context and builds the dialog.
package com.stfalcon.imageviewer;

import android.content.Context;
import android.widget.ImageView;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

public class StfalconImageViewer<T> {
    public final Context a;
    public final ImageViewerDialog<T> c;

    public StfalconImageViewer(Context context, BuilderData<T> data) {
        a = context;
        c = new ImageViewerDialog<>(context, data);
    }

    /** The view that the viewer transitions to and from, or null for none. */
    public void updateTransitionImage(ImageView imageView) {
        c.b.updateTransitionImage(imageView);
    }
}
