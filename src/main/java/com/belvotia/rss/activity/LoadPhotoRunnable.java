package com.belvotia.rss.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

final class LoadPhotoRunnable
  implements Runnable
{
  final ImageShowView view;
  final String path;

  LoadPhotoRunnable(ImageShowView paramImageShowView, String paramString)
  {
    view = paramImageShowView;
    path = paramString;
  }
  
  @Override
  public final void run()
  {
    RequestBuilder<Drawable> request = Glide.with((View)view).load(path);
    // The drawable shown now becomes the placeholder, so the smaller image stays visible while the
    // original loads.
    Drawable placeholder = view.getMPhotoView().getDrawable();
    request.placeholder(placeholder).into((ImageView)view.getMPhotoView());
  }
}
