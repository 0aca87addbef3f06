/*
 * Permission-denied handler: it ignores the permission list it receives and starts the splash
 * screen's delayed launch of the main screen.
 */
package com.belvotia.rss.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeniedCallback extends Lambda implements Function1 {
   final SplashActivity activity;

   @Override
   public final Object invoke(Object permissions) {
      SplashActivity.proceedToMain(this.activity);
      return Unit.INSTANCE;
   }

   DeniedCallback(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }
}
