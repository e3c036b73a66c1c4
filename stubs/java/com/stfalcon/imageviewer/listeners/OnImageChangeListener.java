// Stands in for the Stfalcon image viewer's image change listener.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
