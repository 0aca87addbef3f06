/*
 * Receives the downloaded original file and copies it into the gallery through AppInfoUtils,
 * naming it after the last path segment of the item's originalUrl. A failed download only shows a
 * toast.
 */
package com.belvotia.rss.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.ToastUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.model.ImageItem;

import java.io.File;

public final class SaveImageListener
  implements RequestListener<File>
{
  final ImageShowView view;

  SaveImageListener(ImageShowView view)
  {
    this.view = view;
  }

  @Override
  public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource)
  {
    ToastUtils.show(R.string.save_img_failed);
    // Returning true marks the failure as handled, so Glide does not forward it to the target.
    return true;
  }
  
  @Override
  public final boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource)
  {
    // A null file returns false without saving or reporting anything.
    if (file == null) {
      return false;
    }
    ImageItem item = ImageShowView.getImageItem(view);
    if (item == null) {
      Intrinsics.throwNpe();
    }
    Uri uri = Uri.parse(item.getOriginalUrl());
    Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(mImageInfo!!.originalUrl)");
    // Example: a url whose path ends in /img/cat.jpg gives cat.jpg. A url with no path segments
    // gives null, so the current time in milliseconds becomes the name.
    String fileName = uri.getLastPathSegment();
    if (fileName == null) {
      fileName = String.valueOf(System.currentTimeMillis());
    }
    Intrinsics.checkExpressionValueIsNotNull(fileName, "Uri.parse(mImageInfo!!.o…ntTimeMillis().toString()");
    Context context = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    AppInfoUtils.saveToGallery(context, file, fileName);
    return true;
  }
}
