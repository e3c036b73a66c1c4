// Stands in for the Stfalcon image viewer's image loader.
package d.i.a.d;

import android.widget.ImageView;

public interface a {
    void a(ImageView imageView, Object item);
}
