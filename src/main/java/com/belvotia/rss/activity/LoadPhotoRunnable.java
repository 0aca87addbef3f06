/*
 * Loads a url into the view's PhotoView, using the drawable currently shown as the placeholder so
 * the earlier image stays visible until the new one arrives.
 */
package com.belvotia.rss.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

final class LoadPhotoRunnable
  implements Runnable
{
  final ImageShowView view;
  final String path;

  LoadPhotoRunnable(ImageShowView view, String path)
  {
    this.view = view;
    this.path = path;
  }
  
  @Override
  public final void run()
  {
    RequestBuilder<Drawable> request = Glide.with(view).load(path);
    Drawable placeholder = view.getMPhotoView().getDrawable();
    request.placeholder(placeholder).into(view.getMPhotoView());
  }
}
