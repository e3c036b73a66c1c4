/*
 * Fragment that shows one URL from its arguments in a JavaScript-enabled WebView, with a tinted
 * progress bar and a swipe-to-refresh layout that reloads the page. PageFinishedClient reads the
 * public view fields, so they are assigned before the first load.
 */
package app.webview;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlatra.money.wallpaper.R;

public class WebViewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public WebView webView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = rootView.findViewById(R.id.webView);

        progressBar = rootView.findViewById(R.id.progressbar);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // The layout starts disabled, so swiping does nothing and onRefresh is not called until
        // the layout is enabled.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this);

        // Arguments must be set or this throws; a missing tint reads as 0, which selects the
        // default color on the next line.
        int tint = getArguments().getInt("com.torvevex.customtab.extra.progress_tint");
          tint = tint == 0 ? ContextCompat.getColor(getActivity(), R.color.colorProgressBarTint) : tint;
        // SRC_IN keeps the spinner's shape and paints it fully in the tint color.
        progressBar.getIndeterminateDrawable().setColorFilter(tint, PorterDuff.Mode.SRC_IN);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The client is set before loadUrl so that the first page's finish reaches it.
        webView.setWebViewClient(new PageFinishedClient(WebViewFragment.this));

        String url = getArguments().getString("android.support.customtabs.extra.url");
        webView.loadUrl(url);
        return rootView;
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }
}
