package com.belvotia.rss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvotia.base.BaseActivity;
import com.belvotia.base.BaseFragment;
import com.belvotia.base.utils.FragmentFactory;
import com.belvotia.rss.R;

import java.util.HashMap;

public final class ContainerActivity
  extends BaseActivity
{
  public static final Companion Companion = new Companion((byte)0);
  private HashMap _$_findViewCache;
  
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
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.fragment_container_layout);
    // On recreation the system restores the fragment added earlier, so adding the root fragment
    // again would show it twice.
    if (paramBundle != null) {
      return;
    }
    Object value = getIntent();
    if (value != null) {
      value = ((Intent)value).getStringExtra("fragment_class");
    } else {
      value = null;
    }
    // A missing intent or an empty or null "fragment_class" extra closes the activity without
    // showing anything.
    if (TextUtils.isEmpty((CharSequence)value))
    {
      finish();
      return;
    }
    FragmentFactory localFragmentFactory = FragmentFactory.INSTANCE;
    if (value == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
    }
    value = FragmentFactory.createFragment((String)value);
    // Only a BaseFragment result is shown, with the intent's extras as its arguments; any other
    // result finishes the activity.
    if ((value instanceof BaseFragment))
    {
      BaseFragment baseFragment = (BaseFragment)value;
      Intent localIntent = getIntent();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localIntent, "intent");
      baseFragment.setArguments(localIntent.getExtras());
      loadRootFragment(R.id.container, baseFragment);
      return;
    }
    finish();
  }
  
  public static final class Companion
  {
    private Companion() {}

    public Companion(byte paramByte)
    {
      this();
    }
  }
}
