/*
 * Fills the view's PhotoView and SubsamplingScaleImageView fields from its inflated layout, and
 * clears both on unbind.
 */
package com.belvotia.rss.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import uk.co.senab.photoview.PhotoView;
import com.belvotia.rss.R;

public final class ImageShowView_ViewBinding implements Unbinder {
  private ImageShowView target;

  public ImageShowView_ViewBinding(ImageShowView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different type, so a mismatched layout
    // fails when ImageShowView binds in its constructor.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoView'", PhotoView.class);
    target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.iv_scale_view, "field 'mScaleImageView'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPhotoView = null;
    target.mScaleImageView = null;
    target = null;
  }
}
