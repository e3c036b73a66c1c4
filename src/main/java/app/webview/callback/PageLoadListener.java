/*
 * Callback an activity implements to learn that its WebView page finished loading.
 */
package app.webview.callback;

import android.webkit.WebView;

public interface PageLoadListener {

    void onPageLoaded(WebView page);
}
