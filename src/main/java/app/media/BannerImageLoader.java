/*
 * Banner image loader that expects each item to be an Integer drawable resource id and stretches
 * it to fill the ImageView.
 */
package app.media;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource((Integer) path);
    }

}
