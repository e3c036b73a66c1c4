/*
 * Dialog button listener tagged with an id and the dialog object it was built for. onClick
 * branches on that id, and for ids 0 and 1 it returns without doing further work.
 */
package app.wallpaper.download;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object downloadDialog;

    public DialogClickListener(int id, Object downloadDialog) {
        this.id = id;
        this.downloadDialog = downloadDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.id;
        if (id != 0) {
            // Only ids 0 and 1 are valid
            if (id != 1) {
                throw null;
            }
            return;
        }
    }
}
