/*
 * Runs after the scaled photo has loaded. It resumes the postponed enter transition, then
 * schedules the original-size url to replace the photo.
 */
package com.belvotia.rss.activity;

import androidx.fragment.app.FragmentActivity;

final class PostLoadRunnable
  implements Runnable
{
  final ImageLoadListener listener;

  PostLoadRunnable(ImageLoadListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void run()
  {
    FragmentActivity activity = ImageShowView.getActivityOf(listener.view);
    if (activity != null) {
      activity.supportStartPostponedEnterTransition();
    }
    ImageShowView.loadPhoto(listener.view, listener.item.getOriginalUrl());
  }
}
