/*
 * Runs after a failed photo load. It resumes the postponed enter transition and still schedules
 * the original-size url into the photo view.
 */
package com.belvotia.rss.activity;

import androidx.fragment.app.FragmentActivity;

final class PostFailedRunnable
  implements Runnable
{
  final ImageLoadListener listener;

  PostFailedRunnable(ImageLoadListener listener)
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
