/*
 * Hosts a single fragment chosen at launch. onCreate reads a class name from the intent's
 * fragment_class extra, has FragmentFactory build the fragment, passes it every intent extra as
 * arguments and loads it into R.id.container. The activity finishes itself whenever no usable
 * fragment results.
 */
package com.belvotia.rss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvotia.base.BaseActivity;
import com.belvotia.base.BaseFragment;
import com.belvotia.base.utils.FragmentFactory;
import com.belvotia.rss.R;

import java.util.HashMap;

public final class ContainerActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion((byte)0);
  private HashMap viewCache;
  
  /**
   * Memoizes findViewById per id. A lookup that returned null is stored too, but get then yields
   * null, so that id is looked up again on the next call.
   */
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
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_container_layout);
    // On a restored instance the fragment manager brings back the fragment itself, so a new one is
    // loaded only on first creation.
    if (savedInstanceState != null) {
      return;
    }
    Intent intent = getIntent();
    String fragmentClass;
    if (intent != null) {
      fragmentClass = intent.getStringExtra("fragment_class");
    } else {
      fragmentClass = null;
    }
    if (TextUtils.isEmpty(fragmentClass))
    {
      finish();
      return;
    }
    if (fragmentClass == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
    }
    Fragment fragment = FragmentFactory.createFragment(fragmentClass);
    // Only a BaseFragment result is loaded; a null result or any other fragment type ends the
    // activity.
    if ((fragment instanceof BaseFragment))
    {
      BaseFragment baseFragment = (BaseFragment)fragment;
      intent = getIntent();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
      baseFragment.setArguments(intent.getExtras());
      loadRootFragment(R.id.container, baseFragment);
      return;
    }
    finish();
  }
  
  public static final class Companion
  {
    private Companion() {}

    public Companion(byte marker)
    {
      this();
    }
  }
}
