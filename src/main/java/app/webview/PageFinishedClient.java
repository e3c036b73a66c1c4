/*
 * WebView client that acts when a page finishes loading. It stops the owner fragment's
 * pull-to-refresh spinner, hides its progress bar and passes the WebView to the hosting activity
 * if that activity implements PageLoadListener.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.callback.PageLoadListener;

public class PageFinishedClient extends WebViewClient {

    public final WebViewFragment owner;

    public PageFinishedClient(WebViewFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        owner.refreshLayout.setRefreshing(false);
        owner.progressBar.setVisibility(View.GONE);

        // A detached fragment has a null activity, which fails instanceof, so no callback is made.
        if (owner.getActivity() instanceof PageLoadListener) {
            PageLoadListener listener = (PageLoadListener) owner.getActivity();
            listener.onPageLoaded(view);
        }
    }
}
