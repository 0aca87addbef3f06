/*
 * Splash screen that lets the user reach the main screen only after privacy consent. If consent
 * was stored earlier, onCreate schedules the main screen after 1.5 s. Otherwise it shows a
 * non-cancelable privacy dialog with agreement and privacy links, whose OK action stores consent
 * and requests location, phone-state and storage permissions. The granted and denied callbacks
 * both call proceedToMain, which schedules the same delayed launch. finish clears the shared
 * handler's queue, so a launch still pending is dropped if the screen finishes first.
 */
package com.belvotia.rss.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.belvotia.base.BaseActivity;
import com.belvotia.base.utils.DeniedAction;
import com.belvotia.base.utils.PermissionHelper;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.base.utils.PrivacyDialog;
import com.belvotia.rss.R;
import com.belvotia.rss.utils.AgreementMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashActivity extends BaseActivity {
   public static final SplashActivity.Companion companion = new SplashActivity.Companion((byte)0);
   private HashMap viewCache;
   /**
    * Created with the activity on the main thread; it holds the delayed launch runnable until the
    * runnable runs or finish clears it.
    */
   private final Handler handler = new Handler();

   // granting and denying both continue to the main screen
   public static final void requestPermissions(SplashActivity activity) {
      PermissionHelper permissionHelper = new PermissionHelper(activity,
              new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
              "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
              .onGranted(new GrantedCallback(activity));
      Function1 deniedFunction = new DeniedCallback(activity);
      // Denied handling goes through DeniedAction, which wraps both the helper and the callback;
      // start is called only after both callbacks are attached.
      permissionHelper.permissionRequest.onDenied(new DeniedAction<>(permissionHelper, deniedFunction));
      permissionHelper.start();
   }

   public static final void proceedToMain(SplashActivity activity) {
      activity.launchMainDelayed();
   }

   private final void launchMainDelayed() {
      // Posts the launch 1500 ms out; when it runs, it opens MainActivity, finishes this screen
      // and turns off the transition animation.
      this.handler.postDelayed(new Runnable() {
         @Override
         public final void run() {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            SplashActivity.this.startActivity(intent);
            SplashActivity.this.finish();
            SplashActivity.this.overridePendingTransition(0, 0);
         }
      }, 1500L);
   }

   @Override
   public final View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      } else {
         view = cached;
      }

      return view;
   }

   @Override
   public final void finish() {
      super.finish();
      // Clearing the queue after super.finish means that leaving during the 1500 ms delay ends
      // without opening MainActivity.
      this.handler.removeCallbacksAndMessages(null);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.splash_activity_layout);
      // The consent flag defaults to false, so a first run always shows the dialog.
      if (PreferenceUtils.getBoolean("key_user_allow_privacy", false)) {
         this.launchMainDelayed();
      } else {
         String guideMessage = this.getString(R.string.user_privacy_guide_message);
         String agreementText = this.getString(R.string.user_agreement_brace);
         // The message carries two links, the agreement text and the privacy text, each tied to
         // its own page.
         AgreementMessage message = new AgreementMessage(guideMessage, agreementText, "https://app.example/agreement.html");
         String privacyText = this.getString(R.string.user_privacy_brace);
         message.addLink(privacyText, "https://app.example/privacy.html");
         PrivacyDialog dialog = new PrivacyDialog(this);
         dialog.title = dialog.getContext().getString(R.string.user_info_protect_guide);
         dialog.prepare();
         dialog.message = message;
         final class AgreeAction extends Lambda implements Function0 {
            AgreeAction() {
               super(0);
            }

            @Override
            public final Object invoke() {
               // Consent is stored before the permission request, so later launches skip the
               // dialog even if the request never completes.
               PreferenceUtils.putBoolean("key_user_allow_privacy", true);
               SplashActivity.requestPermissions(SplashActivity.this);
               return Unit.INSTANCE;
            }
         }

         Function0<Unit> agreeAction = new AgreeAction();
         String okTitle = dialog.getContext().getString(R.string.ok_title);
         dialog.prepare();
         dialog.positiveText = okTitle;
         dialog.positiveAction = agreeAction;
         // Outside touches and cancel are disabled, and the key listener below consumes every key.
         // OK is therefore the only way forward, and back simply finishes the screen.
         dialog.setCanceledOnTouchOutside(false);
         dialog.setCancelable(false);
         dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
               // Back closes the app instead of the dialog. Returning true consumes every key.
               if (keyCode == KeyEvent.KEYCODE_BACK) {
                  SplashActivity.this.finish();
               }

               return true;
            }
         });
         dialog.show();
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
