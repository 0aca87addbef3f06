/*
 * Full-screen image viewer. onCreate postpones the enter transition, parses an ImageItem from the
 * image JSON extra, wraps it in an ImageShowView and shows that single page through a ViewPager.
 * The postponed transition is resumed from ImageShowView's load callbacks, or right here when
 * parsing fails.
 */
package com.belvotia.rss.activity;

import kotlin.jvm.internal.Intrinsics;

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

public final class ImageShowActivity
  extends BaseActivity
{
  /**
   * Pages shown by the adapter; getItems exposes this list to the inner adapter class.
   */
  private final List<View> items = new ArrayList<>();
  @BindView(R.id.view_pager)
  public ViewPager mViewPager;
  private HashMap viewCache;
  
  public static final List<View> getItems(ImageShowActivity activity)
  {
    return activity.items;
  }
  
  @Override
  public final View findCachedViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  public final void finish()
  {
    super.finish();
    // Passing zero for both animation resources turns off the default exit animation.
    overridePendingTransition(0, 0);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Postponed before the layout is set, so the enter transition waits until ImageShowView's load
    // callbacks resume it.
    supportPostponeEnterTransition();
    setContentView(R.layout.image_show_activity_layout);
    String json = getIntent().getStringExtra("image");
    if (json == null) {
      return;
    }
    ImageItem item = JsonUtils.Companion.fromJson(json, ImageItem.class);
    // When the JSON does not parse, the transition is resumed before backing out, because nothing
    // else would resume it for this page.
    if (item == null)
    {
      supportStartPostponedEnterTransition();
      onBackPressed();
      return;
    }
    View page = new ImageShowView(this, item);
    items.add(page);
    ViewPager viewPager = mViewPager;
    if (viewPager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
    }
    viewPager.setAdapter(new ImagePagerAdapter());
  }
  
  public final class ImagePagerAdapter
    extends PagerAdapter
  {
    @Override
    public final int getCount()
    {
      return ImageShowActivity.getItems(ImageShowActivity.this).size();
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
      Intrinsics.checkParameterIsNotNull(container, "container");
      // The page view itself serves as the key object, which is why isViewFromObject only compares
      // the two.
      container.addView(ImageShowActivity.getItems(ImageShowActivity.this).get(position));
      return ImageShowActivity.getItems(ImageShowActivity.this).get(position);
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(object, "object");
      return Intrinsics.areEqual(view, object);
    }
  }
}
