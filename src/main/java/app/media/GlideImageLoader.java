/*
 * Glide-backed ImageEngine for the picture selector, with a lazily created shared instance.
 * Thumbnails go through loadFolderImage, which decodes a bitmap and rounds its corners, or through
 * loadGridImage, which lets Glide set the drawable directly. Full previews go through the
 * five-argument loadImage. It decodes a bitmap and uses the bitmap's proportions to choose between
 * the plain ImageView and the zoomable long-image view. Every request is bound to the given
 * Context through Glide.with.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

/**
 * Image loading for the picker screens. The thumbnail methods loadFolderImage and loadGridImage share one option set:
 * placeholder, a 180 by 180 override, center crop and a 0.5 size multiplier. Keep the two in step.
 */
public class GlideImageLoader implements ImageEngine {


    /**
     * Null until the first getInstance call creates it.
     */
    public static GlideImageLoader instance;

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists. The
     * inner test, made under the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }


    /**
     * asGif forces GIF decoding, so the view receives an animated drawable rather than a single
     * still bitmap.
     */
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }


    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap is needed so the custom target below receives a Bitmap it can wrap in a
        // RoundedBitmapDrawable. The 180 by 180 override times the 0.5 size multiplier asks Glide
        // for about a 90 by 90 image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(com.meijvd.meijianjie.R.drawable.picture_image_placeholder)
                        .override(180, 180)
                        .centerCrop()
                        .sizeMultiplier(0.5f))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, not dp, so the same value of 8 is used on every
                        // screen density.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads with no options at all, unlike the thumbnail path in loadGridImage.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                  final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback imageListener) {
        // Decoding as a bitmap lets setResource read the width and height before it picks which
        // view shows the image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        // onHideLoading fires from both onLoadFailed and setResource, onShowLoading only from onLoadStarted.
                        if (imageListener != null) {
                            imageListener.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable errorDrawable) {
                        super.onLoadStarted(errorDrawable);
                        if (imageListener != null) {
                            imageListener.onShowLoading();
                        }
                    }

                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        if (imageListener != null) {
                            imageListener.onHideLoading();
                        }
                        // A null resource leaves both views' visibility unchanged; the loading
                        // indicator is still hidden above.
                        if (resource != null) {
                            // MediaUtils.isLongImg decides from the decoded width and height
                            // alone, and the two setVisibility calls leave exactly one of the two
                            // views shown.
                            final boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Unlike loadFolderImage, there is no custom target. Glide applies the result straight to
        // the view, so grid cells get square-cornered thumbnails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(com.meijvd.meijianjie.R.drawable.picture_image_placeholder)
                        .override(180, 180)
                        .centerCrop()
                        .sizeMultiplier(0.5f))
                .into(imageView);
    }

}
