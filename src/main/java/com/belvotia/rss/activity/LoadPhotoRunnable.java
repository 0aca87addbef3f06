package com.belvotia.rss.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f.a_2;
import com.bumptech.glide.i;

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
    a_2 requestOptions = b_2.a((View)view).a(path);
    // The drawable shown now becomes the placeholder, so the smaller image stays visible while the
    // original loads.
    Drawable placeholder = view.getMPhotoView().getDrawable();
    // locked options are copied before they are changed
    for (; requestOptions.w; requestOptions = requestOptions.c()) {}
    requestOptions.h = placeholder;
    requestOptions.b |= 0x40;
    requestOptions.i_3 = 0;
    requestOptions.b &= ~0x80;
    ((i)requestOptions.g()).a((ImageView)view.getMPhotoView());
  }
}
