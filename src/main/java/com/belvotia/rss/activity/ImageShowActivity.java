package com.belvotia.rss.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvotia.base.BaseActivity;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Full-screen viewer for one image, passed as JSON in the "image" extra and shown as the single
 * page of a ViewPager.
 */
public final class ImageShowActivity
  extends BaseActivity
{
  /**
   * Pages of the pager; the adapter reads both its count and its page views from this list.
   */
  private final List<View> items = (List)new ArrayList();
  @BindView(R.id.view_pager)
  public ViewPager mViewPager;
  private HashMap _$_findViewCache;
  
  public static final List access$getItems$p(ImageShowActivity paramImageShowActivity)
  {
    return paramImageShowActivity.items;
  }
  
  @Override
  public final View findCachedViewById(int paramInt)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View localView = (View)_$_findViewCache.get(Integer.valueOf(paramInt));
    Object cachedView = localView;
    if (localView == null)
    {
      cachedView = findViewById(paramInt);
      _$_findViewCache.put(Integer.valueOf(paramInt), cachedView);
    }
    return (View)cachedView;
  }
  
  @Override
  public final void finish()
  {
    super.finish();
    // Zero for both animations finishes without the default window animation.
    overridePendingTransition(0, 0);
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The enter transition waits until the image view releases it once its image load succeeds or
    // fails.
    supportPostponeEnterTransition();
    setContentView(R.layout.image_show_activity_layout);
    Object value = getIntent().getStringExtra("image");
    if (value == null) {
      return;
    }
    JsonUtils.Companion localCompanion = JsonUtils.Companion;
    value = (ImageItem)JsonUtils.Companion.fromJson((String)value, ImageItem.class);
    // JSON that cannot be parsed releases the postponed transition before leaving, so the screen
    // does not stay frozen.
    if (value == null)
    {
      supportStartPostponedEnterTransition();
      onBackPressed();
      return;
    }
    value = (View)new ImageShowView((Context)this, (ImageItem)value);
    items.add((View)value);
    ViewPager localViewPager = mViewPager;
    if (localViewPager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
    }
    localViewPager.setAdapter((PagerAdapter)new ImagePagerAdapter());
  }
  
  public final class ImagePagerAdapter
    extends PagerAdapter
  {
    @Override
    public final int getCount()
    {
      return ImageShowActivity.access$getItems$p(ImageShowActivity.this).size();
    }
    
    @Override
    public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
    {
      Intrinsics.checkParameterIsNotNull(paramViewGroup, "container");
      paramViewGroup.addView((View)ImageShowActivity.access$getItems$p(ImageShowActivity.this).get(paramInt));
      // Each page view is returned as its own key, so isViewFromObject compares the view with that
      // key.
      return ImageShowActivity.access$getItems$p(ImageShowActivity.this).get(paramInt);
    }
    
    @Override
    public final boolean isViewFromObject(View paramView, Object paramObject)
    {
      Intrinsics.checkParameterIsNotNull(paramView, "view");
      Intrinsics.checkParameterIsNotNull(paramObject, "object");
      return Intrinsics.areEqual(paramView, paramObject);
    }
  }
}
