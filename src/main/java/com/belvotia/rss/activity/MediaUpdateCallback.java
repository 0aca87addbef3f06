/*
 * Callback for the followed-media upload; a successful response is ignored.
 */
package com.belvotia.rss.activity;

import com.belvotia.base.net.BaseHttpCallback2;

public final class MediaUpdateCallback extends BaseHttpCallback2 {
   @Override
   public final void onSuccess(Object result) {
   }

   MediaUpdateCallback() {
   }
}
