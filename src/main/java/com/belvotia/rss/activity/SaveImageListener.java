package com.belvotia.rss.activity;

import a.e.b.f;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.f.g;
import com.bumptech.glide.load.b.q;
import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.ToastUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.model.ImageItem;

import java.io.File;

public final class SaveImageListener
  implements g
{
  final ImageShowView view;

  SaveImageListener(ImageShowView paramImageShowView)
  {
    view = paramImageShowView;
  }

  @Override
  public final boolean a(q exception)
  {
    ToastUtils localToastUtils = ToastUtils.INSTANCE;
    ToastUtils.showToast(R.string.save_img_failed);
    return true;
  }
  
  @Override
  public final boolean b(Object paramObject)
  {
    File file = (File)paramObject;
    // A null file reports false and nothing is saved.
    if (file == null) {
      return false;
    }
    ImageItem localImageItem = ImageShowView.access$getImageItem$p(view);
    if (localImageItem == null) {
      f.a();
    }
    Uri localUri = Uri.parse(localImageItem.getOriginalUrl());
    f.a(localUri, "Uri.parse(mImageInfo!!.originalUrl)");
    // The file is named after the last path segment of the original url, or after the current time
    // in milliseconds when the url has none.
    String fileName = localUri.getLastPathSegment();
    if (fileName == null) {
      fileName = String.valueOf(System.currentTimeMillis());
    }
    f.a(fileName, "Uri.parse(mImageInfo!!.o…ntTimeMillis().toString()");
    AppInfoUtils localAppInfoUtils = AppInfoUtils.INSTANCE;
    Context localContext = view.getContext();
    f.a(localContext, "context");
    AppInfoUtils.saveToGallery(localContext, file, fileName);
    return true;
  }
}
