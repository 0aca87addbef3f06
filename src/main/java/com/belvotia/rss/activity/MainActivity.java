/*
 * Launch screen that places a MainFragment in R.id.fragment_container. On exit it sends its task
 * to the background instead of finishing.
 */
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
  private HashMap viewCache;
  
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
  public final void onExit()
  {
    // With true, moveTaskToBack works even when this activity is not the task root, and the
    // activity stays alive.
    moveTaskToBack(true);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    loadRootFragment(R.id.fragment_container, new MainFragment());
  }
}
