/*
 * WebView client that loads every clicked link in the same WebView; returning true tells WebView
 * the link was handled.
 */
package com.belvotia.rss.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {
   UrlOverrideClient() {
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (view != null) {
         view.loadUrl(url);
      }

      return true;
   }
}
