/*
 * A WebViewClient that routes URLs to a callback, with kind choosing how. Kind 0 intercepts
 * navigation and passes valid URLs to a Block. Other kinds hand the request URL to
 * RangeChecks.dispatchUrl, and kind 1 also reports history updates there.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlWebViewClient extends WebViewClient {
    public final int kind;
    public final Callback target;

    public UrlWebViewClient(Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri;
        int i = this.kind;
        Callback callback = this.target;
        switch (i) {
            case 0:
                Uri requestUrl = webResourceRequest.getUrl();
                if (requestUrl != null) {
                    uri = requestUrl.toString();
                } else {
                    uri = null;
                }
                if (UrlUtils.isValid(uri)) {
                    ((Block) callback).invoke(uri);
                }
                // Returning true tells WebView not to load the URL itself, even when the URL was
                // invalid and no callback ran.
                return true;
            default:
                webView.getClass();
                Uri url = webResourceRequest.getUrl();
                // A null URL returns false and lets WebView load normally; otherwise the dispatch
                // result decides.
                return url != null && RangeChecks.dispatchUrl(url, (BinaryOperation) callback);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        switch (this.kind) {
            case 1:
                webView.getClass();
                if (url != null) {
                    BinaryOperation binaryOperation = (BinaryOperation) this.target;
                    Uri uri = Uri.parse(url);
                    uri.getClass();
                    RangeChecks.dispatchUrl(uri, binaryOperation);
                }
                // super is called after dispatching, whichever branch runs.
                super.doUpdateVisitedHistory(webView, url, isReload);
                break;
            default:
                super.doUpdateVisitedHistory(webView, url, isReload);
                break;
        }
    }
}
