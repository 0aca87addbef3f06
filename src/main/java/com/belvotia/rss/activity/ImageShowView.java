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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

/**
 * One page of the image viewer. Normal images use the PhotoView; very tall ones use the
 * subsampling view.
 */
public final class ImageShowView
  extends FrameLayout
{
  private ImageItem imageItem;
  @BindView(R.id.iv_photo)
  public PhotoView mPhotoView;
  @BindView(R.id.iv_scale_view)
  public SubsamplingScaleImageView mScaleImageView;
  
  public ImageShowView(Context paramContext, ImageItem paramImageItem)
  {
    super(paramContext, null, 0);
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    Intrinsics.checkParameterIsNotNull(paramImageItem, "imageItem");
    LayoutInflater.from(paramContext).inflate(R.layout.image_show_layout, (ViewGroup)this);
    ButterKnife.bind((View)this);
    // A tap on the photo or a click on the scale view closes the activity with its return
    // transition.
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
    // A long press on either view opens the save option panel; returning true consumes the press,
    // so no click follows.
    target = mPhotoView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    ((PhotoView)target).setOnLongClickListener((View.OnLongClickListener)new View.OnLongClickListener()
    {
      @Override
      public final boolean onLongClick(View paramAnonymousView)
      {
        ImageShowView.showOptions(ImageShowView.this);
        return true;
      }
    });
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setOnLongClickListener((View.OnLongClickListener)new View.OnLongClickListener()
    {
      @Override
      public final boolean onLongClick(View paramAnonymousView)
      {
        ImageShowView.showOptions(ImageShowView.this);
        return true;
      }
    });
    // Zoom in the scale view is capped at 5.0 in that view's scale units.
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setMaxScale(5.0F);
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setMinimumScaleType(4);
    target = mScaleImageView;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    ((SubsamplingScaleImageView)target).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ImageShowView.closeWithTransition(ImageShowView.this);
      }
    });
    imageItem = paramImageItem;
    // very tall images go to the subsampling view instead of the photo view
    int longImage;
    // A zero width skips the ratio and avoids division by zero. For example, 1000x4000 gives 4.0
    // and takes the tall path, while 1000x3000 gives exactly 3.0 and does not.
    if ((paramImageItem.getWidth() > 0) && ((float)paramImageItem.getHeight() / paramImageItem.getWidth() > 3.0F)) {
      longImage = 1;
    } else {
      longImage = 0;
    }
    if (longImage != 0)
    {
      // Tall images first load the smaller url; the original is loaded afterwards and replaces it.
      loadImage(paramImageItem, false);
      return;
    }
    PhotoView localPhotoView = mPhotoView;
    if (localPhotoView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    localPhotoView.setVisibility(0);
    // Normal images load the smaller url into the photo view; the listener then swaps in the
    // original.
    Glide.with((View)this).load(paramImageItem.getUrl()).listener(new ImageLoadListener(this, paramImageItem)).into((ImageView)localPhotoView);
  }
  
  /**
   * Start scale for the subsampling view, usually screen width over bitmap width. A 540-pixel-wide
   * bitmap on a 1080-pixel screen gives 2.0, and a 2160-pixel one gives 0.5. An empty path, an
   * undecodable file or running out of memory gives 2.0.
   */
  public static final float calculateScale(String paramString)
  {
    if (TextUtils.isEmpty((CharSequence)paramString)) {
      return 2.0F;
    }
    Bitmap localBitmap = null;
    try
    {
      localBitmap = BitmapFactory.decodeFile(paramString);
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      localOutOfMemoryError.printStackTrace();
    }
    if (localBitmap == null) {
      return 2.0F;
    }
    int width = localBitmap.getWidth();
    int height = localBitmap.getHeight();
    LogUtils localLogUtils = LogUtils.INSTANCE;
    LogUtils.debug("dw " + width + " dh " + height);
    DensityUtils localDensityUtils = DensityUtils.INSTANCE;
    int screenWidth = DensityUtils.getScreenWidth();
    localDensityUtils = DensityUtils.INSTANCE;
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
    // The bitmap was decoded only to read its size, so it is recycled before returning.
    localBitmap.recycle();
    return scale;
  }
  
  public static final void saveImage(ImageShowView paramImageShowView)
  {
    // Nothing is saved until an image item has been set.
    if (paramImageShowView.imageItem == null) {
      return;
    }
    RequestBuilder<File> localRequest = Glide.with((View)paramImageShowView).downloadOnly();
    ImageItem localImageItem = paramImageShowView.imageItem;
    if (localImageItem == null) {
      Intrinsics.throwNpe();
    }
    // The original url is requested as a File and handed to SaveImageListener, which writes it to
    // the gallery. preload() calls the listener on the main thread (submit() would use a Glide thread).
    localRequest.load(localImageItem.getOriginalUrl()).listener(new SaveImageListener(paramImageShowView)).preload();
  }
  
  public static final void displayFull(ImageShowView paramImageShowView, ImageItem paramImageItem)
  {
    paramImageShowView.loadImage(paramImageItem, true);
  }
  
  public static final void loadPhoto(ImageShowView paramImageShowView, String paramString)
  {
    // The original loads 350 ms later. new Handler() binds to the calling thread's looper, so the
    // caller needs one.
    new Handler().postDelayed((Runnable)new LoadPhotoRunnable(paramImageShowView, paramString), 350L);
  }
  
  /**
   * Loads the image as a file into the subsampling view; full picks the original url over the
   * smaller one. A null item does nothing.
   */
  private final void loadImage(ImageItem paramImageItem, boolean paramBoolean)
  {
    if (paramImageItem == null) {
      return;
    }
    SubsamplingScaleImageView localSubsamplingScaleImageView = mScaleImageView;
    if (localSubsamplingScaleImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    localSubsamplingScaleImageView.setVisibility(0);
    Glide.with((View)this).downloadOnly().load(paramBoolean ? paramImageItem.getOriginalUrl() : paramImageItem.getUrl()).listener(new RequestListener<File>()
    {
      @Override
      public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource)
      {
        // A failure still releases the postponed transition, so the activity is not left waiting.
        FragmentActivity activity = ImageShowView.getActivityOf(ImageShowView.this);
        if (activity != null) {
          activity.supportStartPostponedEnterTransition();
        }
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
        ImageSource localImageSource = ImageSource.uri(Uri.fromFile(file));
        Intrinsics.checkExpressionValueIsNotNull(localImageSource, "ImageSource.uri(Uri.fromFile(file))");
        // The start scale comes from the downloaded file's width, and the view starts at the
        // top-left corner.
        float scale = ImageShowView.calculateScale(file.getAbsolutePath());
        PointF localPointF = new PointF(0.0F, 0.0F);
        getMScaleImageView().setImage(localImageSource, new ImageViewState(scale, localPointF, 0));
        // After the smaller image is shown, the original is loaded the same way. The full pass
        // skips this step, so it runs only once.
        if (!paramBoolean) {
          ImageShowView.displayFull(ImageShowView.this, paramImageItem);
        }
        return true;
      }
    }).preload();
  }
  
  public static final ImageItem access$getImageItem$p(ImageShowView paramImageShowView)
  {
    return paramImageShowView.imageItem;
  }
  
  public static final FragmentActivity getActivityOf(ImageShowView paramImageShowView)
  {
    return paramImageShowView.getActivity();
  }
  
  public static final void closeWithTransition(ImageShowView paramImageShowView)
  {
    FragmentActivity localFragmentActivity = paramImageShowView.getActivity();
    if (localFragmentActivity != null) {
      localFragmentActivity.finishAfterTransition();
    }
  }
  
  /**
   * Builds a one-item option panel whose only entry saves the original image to the gallery.
   */
  public static final void showOptions(ImageShowView paramImageShowView)
  {
    Context localContext = paramImageShowView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(localContext, "context");
    OptionPanelDialog localOptionPanelDialog = new OptionPanelDialog(localContext);
    List<OptionPanelView.Option> localOptions = (List)new ArrayList();
    Context localResourcesContext = paramImageShowView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(localResourcesContext, "context");
    String localLabel = localResourcesContext.getResources().getString(R.string.save_to_gallery);
    Intrinsics.checkExpressionValueIsNotNull(localLabel, "context.resources.getStr\u2026R.string.save_to_gallery)");
    Function0<Unit> localSaveAction = (Function0)new SaveClickAction(paramImageShowView);
    localOptions.add(new OptionPanelView.Option(R.drawable.icon_download, localLabel, null, 0, localSaveAction, 12));
    localOptionPanelDialog.setOptions(localOptions);
    localOptionPanelDialog.dialog.show();
  }
  
  /**
   * Null when the view's context is not a FragmentActivity; callers then skip the transition
   * calls.
   */
  private final FragmentActivity getActivity()
  {
    Context localContext = getContext();
    if ((localContext instanceof FragmentActivity)) {
      return (FragmentActivity)localContext;
    }
    return null;
  }
  
  public final PhotoView getMPhotoView()
  {
    PhotoView localPhotoView = mPhotoView;
    if (localPhotoView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPhotoView");
    }
    return localPhotoView;
  }
  
  public final SubsamplingScaleImageView getMScaleImageView()
  {
    SubsamplingScaleImageView localSubsamplingScaleImageView = mScaleImageView;
    if (localSubsamplingScaleImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mScaleImageView");
    }
    return localSubsamplingScaleImageView;
  }
  
  public final void setMPhotoView(PhotoView paramPhotoView)
  {
    Intrinsics.checkParameterIsNotNull(paramPhotoView, "<set-?>");
    mPhotoView = paramPhotoView;
  }
  
  public final void setMScaleImageView(SubsamplingScaleImageView paramSubsamplingScaleImageView)
  {
    Intrinsics.checkParameterIsNotNull(paramSubsamplingScaleImageView, "<set-?>");
    mScaleImageView = paramSubsamplingScaleImageView;
  }
}
