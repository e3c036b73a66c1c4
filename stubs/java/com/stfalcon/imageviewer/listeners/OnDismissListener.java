// Stands in for the Stfalcon image viewer's dismiss listener.
package com.stfalcon.imageviewer.listeners;

public interface OnDismissListener {
    void onDismiss();
}
