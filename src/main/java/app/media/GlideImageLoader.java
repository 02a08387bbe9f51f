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

import e.c.a.c_2;
import e.c.a.s.h_2;
import e.c.a.s.l.b;
import e.c.a.s.l.f_2;
import e.i.a.a.y0.e_2;

/**
 * Image loading for the picker screens. The thumbnail methods b and e share one option set:
 * placeholder, a 180 by 180 override, center crop and a 0.5 size multiplier. Keep the two in step.
 */
public class GlideImageLoader implements e.i.a.a.u0.a {


    public static GlideImageLoader instance;

    /**
     * Lazily created once. The second null check inside the lock stops two threads that both saw
     * null from each creating an instance.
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


    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads url as an animated GIF straight into imageView, with no placeholder or size
        // options.
        c_2.B(context)
                .asGif()
                .load_5(url)
                .into(imageView);
    }


    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        c_2.B(context)
                .asBitmap()
                .load_5(url)
                .apply(new h_2()
                        .placeholder(com.meijvd.meijianjie.R.drawable.picture_image_placeholder)
                        .override(180, 180)
                        .centerCrop()
                        .sizeMultiplier(0.5f))
                .into(new b(imageView) {
                    // The rounding is done here on the delivered bitmap, not by the request
                    // options. The radius of 8 is in pixels.
                    @Override
                    public void o(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads with no options at all, unlike the thumbnail path in e.
        c_2.B(context).load_4(url).into(imageView);
    }

    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                  final SubsamplingScaleImageView longImageView, final e_2 imageListener) {
        // When a bitmap arrives, exactly one of imageView and longImageView ends up visible.
        // longImageView is used without a null check, so it must be non-null; only imageListener
        // may be null.
        c_2.B(context)
                .asBitmap()
                .load_5(url)
                .into(new f_2<Bitmap>(imageView) {
                    @Override
                    public void e(@Nullable Drawable placeholder) {
                        super.e(placeholder);
                        // imageListener.b() fires from both e and o, while a() fires only from g.
                        if (imageListener != null) {
                            imageListener.b();
                        }
                    }

                    @Override
                    public void g(@Nullable Drawable errorDrawable) {
                        super.g(errorDrawable);
                        if (imageListener != null) {
                            imageListener.a();
                        }
                    }

                    @Override
                    public void o(@Nullable Bitmap resource) {
                        if (imageListener != null) {
                            imageListener.b();
                        }
                        // A null bitmap leaves the visibility of both views unchanged.
                        if (resource != null) {
                            final boolean eqLongImg = e.i.a.a.g1.h_2.s(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // Quick scale, zoom and pan are enabled only on the long-image
                                // path. The plain ImageView gets just the bitmap.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.D0(e.i.a.a.h1.g.e_2.b(resource), new e.i.a.a.h1.g.f_2(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void e(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        c_2.B(context)
                .load_4(url)
                .apply(new h_2()
                        .placeholder(com.meijvd.meijianjie.R.drawable.picture_image_placeholder)
                        .override(180, 180)
                        .centerCrop()
                        .sizeMultiplier(0.5f))
                .into(imageView);
    }

}
