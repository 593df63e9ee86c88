/*
 * A Runnable that loads the stored URL into its WebView when run, so the load can be posted as a
 * task.
 */
package web.tracker;

import android.webkit.WebView;

public final class WebViewLoader implements Runnable {
    public final String url;
    public final WebView webView;

    public WebViewLoader(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        this.webView.loadUrl(this.url);
    }
}
