/*
 * Shared stateless listener for the read-mode switch. It receives the switch view and its new
 * checked state, and writes the preference that the settings screen reads back on resume.
 */
package com.belvotia.rss.activity;

import com.belvotia.base.utils.PreferenceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ReadModeListener extends Lambda implements Function2 {
   public static final ReadModeListener INSTANCE = new ReadModeListener();

   ReadModeListener() {
      super(2);
   }

   @Override
   public final Object invoke(Object switchView, Object checked) {
      boolean isChecked = (Boolean) checked;
      // the stored flag is the inverse of the switch state
      PreferenceUtils.putBoolean("key_read_mode_enable", !isChecked);
      return Unit.INSTANCE;
   }
}
