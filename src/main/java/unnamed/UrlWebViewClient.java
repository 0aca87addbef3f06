package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Kind 0 passes valid URLs to a Block and always consumes the navigation. Any other kind sends
 * URLs through RangeChecks.dispatchUrl.
 */
public final class UrlWebViewClient extends WebViewClient {
    public final int kind;
    public final Callback target;

    public UrlWebViewClient(Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri;
        int i = this.kind;
        Callback callback = this.target;
        switch (i) {
            case 0:
                Uri url2 = webResourceRequest.getUrl();
                if (url2 != null) {
                    uri = url2.toString();
                } else {
                    uri = null;
                }
                if (UrlUtils.isValid(uri)) {
                    ((Block) callback).invoke(uri);
                }
                // Returns true even when the URL fails the check, so in this mode the WebView
                // never loads a link by itself.
                return true;
            default:
                webView.getClass();
                Uri url = webResourceRequest.getUrl();
                // A null URL is never overridden, and the WebView loads it.
                return url != null && RangeChecks.dispatchUrl(url, (BinaryOperation) callback);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        switch (this.kind) {
            // Only kind 1 also reports each visited URL. Every kind still calls the superclass.
            case 1:
                webView.getClass();
                if (str != null) {
                    BinaryOperation binaryOperation = (BinaryOperation) this.target;
                    Uri parse = Uri.parse(str);
                    parse.getClass();
                    RangeChecks.dispatchUrl(parse, binaryOperation);
                }
                super.doUpdateVisitedHistory(webView, str, z);
                break;
            default:
                super.doUpdateVisitedHistory(webView, str, z);
                break;
        }
    }
}
