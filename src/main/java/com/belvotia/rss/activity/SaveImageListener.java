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

  SaveImageListener(ImageShowView paramImageShowView)
  {
    view = paramImageShowView;
  }

  @Override
  public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource)
  {
    ToastUtils localToastUtils = ToastUtils.INSTANCE;
    ToastUtils.show(R.string.save_img_failed);
    return true;
  }
  
  @Override
  public final boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource)
  {
    // A null file reports false and nothing is saved.
    if (file == null) {
      return false;
    }
    ImageItem localImageItem = ImageShowView.access$getImageItem$p(view);
    if (localImageItem == null) {
      Intrinsics.throwNpe();
    }
    Uri localUri = Uri.parse(localImageItem.getOriginalUrl());
    Intrinsics.checkExpressionValueIsNotNull(localUri, "Uri.parse(mImageInfo!!.originalUrl)");
    // The file is named after the last path segment of the original url, or after the current time
    // in milliseconds when the url has none.
    String fileName = localUri.getLastPathSegment();
    if (fileName == null) {
      fileName = String.valueOf(System.currentTimeMillis());
    }
    Intrinsics.checkExpressionValueIsNotNull(fileName, "Uri.parse(mImageInfo!!.o…ntTimeMillis().toString()");
    AppInfoUtils localAppInfoUtils = AppInfoUtils.INSTANCE;
    Context localContext = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(localContext, "context");
    AppInfoUtils.saveToGallery(localContext, file, fileName);
    return true;
  }
}
