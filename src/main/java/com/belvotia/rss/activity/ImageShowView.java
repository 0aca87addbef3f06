/*
 * Page view that displays one ImageItem and offers to save it. Images taller than three times
 * their width are downloaded as files into a SubsamplingScaleImageView, first from url and then
 * from originalUrl. Other images go through Glide into a PhotoView, whose ImageLoadListener later
 * schedules the original through loadPhoto. Each load path resumes the host activity's postponed
 * enter transition once it finishes or fails. Taps close the activity with its transition, and
 * long presses open a save-to-gallery option that downloads originalUrl and writes it through
 * SaveImageListener.
 */
package com.belvotia.rss.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.belvotia.base.utils.DensityUtils;
import com.belvotia.base.utils.LogUtils;
import com.belvotia.base.view.OptionPanelDialog;
import com.belvotia.base.view.OptionPanelView;
import com.belvotia.rss.R;
import com.belvotia.rss.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageShowView
  extends FrameLayout
{
  /**
   * Set in the constructor and read by the static helpers that save the image.
   */
  private ImageItem imageItem;
  @BindView(R.id.iv_photo)
  public PhotoView mPhotoView;
  @BindView(R.id.iv_scale_view)
  public SubsamplingScaleImageView mScaleImageView;
  
  public ImageShowView(Context context, ImageItem imageItem)
  {
    super(context, null, 0);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(imageItem, "imageItem");
    // Inflating into this frame and binding must come before the listener setup below, which reads
    // the bound views.
    LayoutInflater.from(context).inflate(R.layout.image_show_layout, this);
    ButterKnife.bind(this);
    Object target = mPhotoView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    ((PhotoView)target).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
    {
      @Override
      public final void onPhotoTap(View view, float x, float y)
      {
        ImageShowView.closeWithTransition(ImageShowView.this);
      }
    });
    target = mPhotoView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    ((PhotoView)target).setOnLongClickListener(new View.OnLongClickListener()
    {
      @Override
      public final boolean onLongClick(View v)
      {
        ImageShowView.showOptions(ImageShowView.this);
        return true;
      }
    });
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setOnLongClickListener(new View.OnLongClickListener()
    {
      @Override
      public final boolean onLongClick(View v)
      {
        ImageShowView.showOptions(ImageShowView.this);
        return true;
      }
    });
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setMaxScale(5.0F);
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View v)
      {
        ImageShowView.closeWithTransition(ImageShowView.this);
      }
    });
    this.imageItem = imageItem;
    // very tall images go to the subsampling view instead of the photo view
    boolean longImage;
    // The width check avoids a division by zero. Example: 600 x 2400 gives a ratio of 4.0, which
    // is above 3, so the subsampling path is taken; 600 x 1500 gives 2.5 and stays on the photo
    // view.
    if ((imageItem.getWidth() > 0) && ((float)imageItem.getHeight() / imageItem.getWidth() > 3.0F)) {
      longImage = true;
    } else {
      longImage = false;
    }
    if (longImage)
    {
      // Passing false starts with the smaller url; the success callback then reloads the image
      // from the original.
      loadImage(imageItem, false);
      return;
    }
    PhotoView photoView = mPhotoView;
    if (photoView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    photoView.setVisibility(View.VISIBLE);
    // The scaled url is shown first; ImageLoadListener swaps in originalUrl once this load
    // succeeds or fails.
    Glide.with(this).load(imageItem.getUrl()).listener(new ImageLoadListener(this, imageItem)).into(photoView);
  }
  
  /**
   * Returns the initial zoom for a decoded file. It uses screen width divided by bitmap width in
   * the four size cases, and 1.0 when the bitmap fits within the screen and equals it in width or
   * height. It returns 2.0 when the path is empty or decoding yields no bitmap, including after an
   * OutOfMemoryError. Example: on a 1080 x 1920 screen, a 540 x 3000 bitmap gives 1080 / 540 =
   * 2.0, and a 2160 x 4000 bitmap gives 0.5.
   */
  public static final float calculateScale(String path)
  {
    if (TextUtils.isEmpty(path)) {
      return 2.0F;
    }
    Bitmap bitmap = null;
    try
    {
      bitmap = BitmapFactory.decodeFile(path);
    }
    catch (OutOfMemoryError e)
    {
      e.printStackTrace();
    }
    if (bitmap == null) {
      return 2.0F;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    LogUtils.debug("dw " + width + " dh " + height);
    int screenWidth = DensityUtils.getScreenWidth();
    int screenHeight = DensityUtils.getScreenHeight();
    float scale;
    if ((width > screenWidth) && (height > screenHeight))
    {
      scale = screenWidth * 1.0F / width;
    }
    else if ((width < screenWidth) && (height < screenHeight))
    {
      scale = screenWidth * 1.0F / width;
    }
    else if ((width <= screenWidth) && (height > screenHeight))
    {
      scale = screenWidth * 1.0F / width;
    }
    else if ((width > screenWidth) && (height <= screenHeight))
    {
      scale = screenWidth * 1.0F / width;
    }
    else
    {
      scale = 1.0F;
    }
    // The full bitmap is decoded only to read its size, so it is recycled right away.
    bitmap.recycle();
    return scale;
  }
  
  public static final void saveImage(ImageShowView view)
  {
    // Without an item there is no url to save, so the call returns without doing anything.
    if (view.imageItem == null) {
      return;
    }
    RequestBuilder<File> request = Glide.with(view).downloadOnly();
    ImageItem item = view.imageItem;
    if (item == null) {
      Intrinsics.throwNpe();
    }
    // The original url is requested as a File and handed to SaveImageListener, which writes it to
    // the gallery. preload() calls the listener on the main thread (submit() would use a Glide thread).
    request.load(item.getOriginalUrl()).listener(new SaveImageListener(view)).preload();
  }
  
  public static final void displayFull(ImageShowView view, ImageItem item)
  {
    view.loadImage(item, true);
  }
  
  public static final void loadPhoto(ImageShowView view, String url)
  {
    // Waits 350 ms before LoadPhotoRunnable loads url into the photo view.
    new Handler().postDelayed(new LoadPhotoRunnable(view, url), 350L);
  }
  
  /**
   * Loads the item into the subsampling view as a file. With full set to false, the success
   * callback makes a second call with full set to true for originalUrl, so each long image is
   * requested twice. With full set to true, no further call follows. A null item is ignored.
   */
  private final void loadImage(ImageItem item, boolean full)
  {
    if (item == null) {
      return;
    }
    SubsamplingScaleImageView scaleImageView = mScaleImageView;
    if (scaleImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    scaleImageView.setVisibility(View.VISIBLE);
    Glide.with(this).downloadOnly().load(full ? item.getOriginalUrl() : item.getUrl()).listener(new RequestListener<File>()
    {
      @Override
      public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource)
      {
        FragmentActivity activity = ImageShowView.getActivityOf(ImageShowView.this);
        if (activity != null) {
          // The transition is resumed on failure too; otherwise nothing would resume it for this
          // page.
          activity.supportStartPostponedEnterTransition();
        }
        // Returning true marks the event as handled, so Glide does not pass it on to the preload
        // target.
        return true;
      }
      
      @Override
      public final boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource)
      {
        FragmentActivity activity = ImageShowView.getActivityOf(ImageShowView.this);
        if (activity != null) {
          activity.supportStartPostponedEnterTransition();
        }
        if (file == null) {
          return false;
        }
        ImageSource imageSource = ImageSource.uri(Uri.fromFile(file));
        Intrinsics.checkExpressionValueIsNotNull(imageSource, "ImageSource.uri(Uri.fromFile(file))");
        // The new state takes its scale from calculateScale and centres on source point (0,0). It
        // replaces the first pass's zoom when the original arrives.
        float scale = ImageShowView.calculateScale(file.getAbsolutePath());
        PointF center = new PointF(0.0F, 0.0F);
        getMScaleImageView().setImage(imageSource, new ImageViewState(scale, center, SubsamplingScaleImageView.ORIENTATION_0));
        if (!full) {
          ImageShowView.displayFull(ImageShowView.this, item);
        }
        return true;
      }
    }).preload();
  }
  
  /**
   * Static accessors let the separate listener and runnable classes reach this view's private
   * state and methods.
   */
  public static final ImageItem getImageItem(ImageShowView view)
  {
    return view.imageItem;
  }
  
  public static final FragmentActivity getActivityOf(ImageShowView view)
  {
    return view.getActivity();
  }
  
  /**
   * Does nothing when the context is not a FragmentActivity.
   */
  public static final void closeWithTransition(ImageShowView view)
  {
    FragmentActivity activity = view.getActivity();
    if (activity != null) {
      activity.finishAfterTransition();
    }
  }
  
  /**
   * Builds a panel with one option, whose action is a SaveClickAction that calls saveImage for
   * this view.
   */
  public static final void showOptions(ImageShowView view)
  {
    Context context = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    OptionPanelDialog dialog = new OptionPanelDialog(context);
    List<OptionPanelView.Option> options = new ArrayList<>();
    Context resourcesContext = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(resourcesContext, "context");
    String label = resourcesContext.getResources().getString(R.string.save_to_gallery);
    Intrinsics.checkExpressionValueIsNotNull(label, "context.resources.getStr\u2026R.string.save_to_gallery)");
    Function0<Unit> saveAction = new SaveClickAction(view);
    options.add(new OptionPanelView.Option(R.drawable.icon_download, label, null, 0, saveAction, 12));
    dialog.setOptions(options);
    dialog.dialog.show();
  }
  
  /**
   * Returns null when the view's context is not a FragmentActivity; callers check for that.
   */
  private final FragmentActivity getActivity()
  {
    Context context = getContext();
    if ((context instanceof FragmentActivity)) {
      return (FragmentActivity)context;
    }
    return null;
  }
  
  /**
   * These getters throw instead of returning null when binding has not filled the fields.
   */
  public final PhotoView getMPhotoView()
  {
    PhotoView photoView = mPhotoView;
    if (photoView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    return photoView;
  }
  
  public final SubsamplingScaleImageView getMScaleImageView()
  {
    SubsamplingScaleImageView scaleImageView = mScaleImageView;
    if (scaleImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    return scaleImageView;
  }
  
  public final void setMPhotoView(PhotoView photoView)
  {
    Intrinsics.checkParameterIsNotNull(photoView, "<set-?>");
    mPhotoView = photoView;
  }
  
  public final void setMScaleImageView(SubsamplingScaleImageView scaleImageView)
  {
    Intrinsics.checkParameterIsNotNull(scaleImageView, "<set-?>");
    mScaleImageView = scaleImageView;
  }
}
