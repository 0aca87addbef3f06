package com.belvotia.rss.activity;

import android.os.Bundle;
import android.view.View;

import com.belvotia.base.BaseActivity;
import com.belvotia.rss.R;
import com.belvotia.rss.fragment.MainFragment;

import java.util.HashMap;

public final class MainActivity
  extends BaseActivity
{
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
  
  /**
   * Exiting sends the whole task to the background instead of finishing, so this activity and its
   * fragments stay alive.
   */
  @Override
  public final void onExit()
  {
    moveTaskToBack(true);
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_main);
    // MainFragment becomes the root of this activity's fragment stack inside fragment_container.
    loadRootFragment(R.id.fragment_container, new MainFragment());
  }
}
