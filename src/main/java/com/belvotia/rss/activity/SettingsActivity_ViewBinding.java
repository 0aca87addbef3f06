/*
 * Connects SettingsActivity to its inflated layout. The constructor finds the switch, login button
 * and avatar, failing if a required view is missing. It then attaches debounced click listeners
 * that call loginByWeixin, onFeed and makeScore. The clicked views are kept so that unbind can
 * detach their listeners and null out the activity's fields.
 */
package com.belvotia.rss.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;
import com.belvotia.rss.view.SwitchView;

public final class SettingsActivity_ViewBinding implements Unbinder {
   private SettingsActivity target;
   private View loginView;
   private View scoreView;
   private View feedView;

   public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
      this.target = target;
      target.mSwitchReadMode = Utils.findRequiredViewAsType(source, R.id.switch_read_mode, "field 'mSwitchReadMode'", SwitchView.class);
      // The login button is both a bound field and a click target, so it is found once, cast to
      // TextView and kept as loginView.
      View view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'loginByWeixin'");
      target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", TextView.class);
      this.loginView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
      // logins.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.loginByWeixin();
         }
      });
      target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.set_feed, "method 'onFeed'");
      this.feedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onFeed();
         }
      });
      view = Utils.findRequiredView(source, R.id.set_score, "method 'makeScore'");
      this.scoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.makeScore();
         }
      });
   }

  @Override
  public void unbind() {
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSwitchReadMode = null;
    target.mLoginBtn = null;
    target.mAvatar = null;
    target = null;
    loginView.setOnClickListener(null);
    loginView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    feedView.setOnClickListener(null);
    feedView = null;
  }
}
