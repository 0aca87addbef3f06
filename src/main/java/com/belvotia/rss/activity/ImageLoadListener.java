/*
 * Glide callback for the photo-view load. On success or failure it posts a runnable that resumes
 * the activity's postponed enter transition and then schedules the original-size image.
 */
package com.belvotia.rss.activity;

import android.os.Handler;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvotia.rss.model.ImageItem;

public final class ImageLoadListener
  implements RequestListener<Drawable>
{
  final ImageShowView view;
  final ImageItem item;

  ImageLoadListener(ImageShowView view, ImageItem item)
  {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource)
  {
    // new Handler() binds to the calling thread's looper, so the runnable runs after this callback
    // returns rather than inside it.
    new Handler().post(new PostFailedRunnable(this));
    // Returning false lets Glide continue its normal handling of the target.
    return false;
  }
  
  @Override
  public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
  {
    new Handler().post(new PostLoadRunnable(this));
    return false;
  }
}
