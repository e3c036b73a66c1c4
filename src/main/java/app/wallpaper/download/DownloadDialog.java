/*
 * Plain holder for the settings of a download dialog: cancelability, message resource, custom view
 * or layout, background flag and the AlertDialog once built. The constructor fixes the two button
 * listeners, and every other field keeps its Java default until a caller sets it.
 */
package app.wallpaper.download;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DownloadDialog {
    public AlertDialog alertDialog;
    public boolean cancelable;
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;
    public int messageRes;
    public View view;
    public int layoutId;
    public boolean transparentBackground;
    public final Context context;

    public DownloadDialog(Context context) {
        this.context = context;
        // Both listeners get this dialog as their target; id 1 is the negative button and id 0 the
        // positive one.
        this.negativeListener = new DialogClickListener(1, this);
        this.positiveListener = new DialogClickListener(0, this);
    }
}
