package com.belvotia.rss.activity;

import android.os.Handler;

import com.bumptech.glide.f.g;
import com.bumptech.glide.load.b.q;
import com.belvotia.rss.model.ImageItem;

/**
 * Both outcomes post to a handler instead of acting inside the callback. Both then release the
 * transition and load the original into the photo view.
 */
public final class ImageLoadListener
  implements g
{
  final ImageShowView view;
  final ImageItem item;

  ImageLoadListener(ImageShowView paramImageShowView, ImageItem paramImageItem)
  {
    view = paramImageShowView;
    item = paramImageItem;
  }
  
  @Override
  public final boolean a(q exception)
  {
    new Handler().post((Runnable)new PostFailedRunnable(this));
    return false;
  }
  
  @Override
  public final boolean b(Object paramObject)
  {
    new Handler().post((Runnable)new PostLoadRunnable(this));
    return false;
  }
}
