/*
 * Binds the activity's ViewPager from R.id.view_pager and sets it back to null on unbind.
 */
package com.belvotia.rss.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  public ImageShowActivity_ViewBinding(ImageShowActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mViewPager = null;
    target = null;
  }
}
