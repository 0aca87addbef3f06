/*
 * Test screen that shows the URL from the "url" intent extra in a WebView. Its UrlOverrideClient
 * keeps followed links loading inside the same WebView.
 */
package com.belvotia.rss.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.rss.R;

public final class TestWebViewActivity extends AppCompatActivity {
   public static final TestWebViewActivity.Companion companion = new TestWebViewActivity.Companion((byte)0);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.test_webview_layout);
      String url = this.getIntent().getStringExtra("url");
      // Without a URL there is nothing to show, so the screen finishes before touching the
      // WebView.
      if (url == null) {
         this.finish();
      } else {
         WebView webView = this.findViewById(R.id.webview);
         webView.setWebViewClient(new UrlOverrideClient());
         webView.loadUrl(url);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
