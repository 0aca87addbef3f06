package com.belvotia.rss.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.belvotia.rss.R;

public final class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  /**
   * Copies the view with id view_pager from the source view into the activity's mViewPager field.
   */
  public ImageShowActivity_ViewBinding(ImageShowActivity target, View source) {
    this.target = target;

    target.mViewPager = b_2.a(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }
}
