package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.meijvd.meijianjie.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.callback.StringCallback;
import app.core.common.util.ToastUtils;

/**
 * File helpers for the home and tools screens: demo assets, the trailer text image, gallery
 * copies and opening a media file.
 */
public class AppUtils {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void copyAsset(AssetManager assets, String assetPath, String destPath) {
        File dest = new File(destPath);
        dest.getParentFile().mkdirs();
        try {
            copy(assets.open(assetPath), new FileOutputStream(dest));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws text centred in white on a transparent width x height PNG and returns its path.
     */
    public static String createTextImage(Activity activity, String text, int width, int height, int textSize) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, paint);
        File file = new File(activity.getFilesDir(), "text_image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        return file.getAbsolutePath();
    }

    public static void saveToGallery(Context context, String path) {
        saveToGallery(context, path, null);
    }

    /**
     * Copies the file into the public gallery folder (see publicCopy) and lets the media scanner
     * index it. The callback gets the copy's path on the main thread.
     */
    public static void saveToGallery(Context context, final String path, final StringCallback callback) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String newPath = publicCopy(path);
                if (newPath == null) {
                    return;
                }
                MediaScannerConnection.scanFile(app, new String[]{newPath}, null, null);
                if (callback != null) {
                    postResult(callback, newPath);
                }
            }
        }).start();
    }

    /**
     * Copies the file into the public gallery folder without scanning it; the callback gets the
     * copy's path on the main thread.
     */
    public static void copyToPublicDir(Activity activity, final String path, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String newPath = publicCopy(path);
                if (newPath != null) {
                    postResult(callback, newPath);
                }
            }
        }).start();
    }

    public static void openMedia(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), getMimeType(path));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, R.string.no_app_to_open);
        }
    }

    /**
     * One rule: videos go to DCIM/video, everything else to Pictures. A file already in that
     * folder is not copied again. Returns the copy's path, or null when copying failed.
     */
    public static String publicCopy(String path) {
        File src = new File(path);
        String dirName = getMimeType(path).startsWith("video/") ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
        File dir = Environment.getExternalStoragePublicDirectory(dirName);
        if (dirName.equals(Environment.DIRECTORY_DCIM)) {
            dir = new File(dir, "video");
        }
        if (dir.equals(src.getParentFile())) {
            return src.getAbsolutePath();
        }
        dir.mkdirs();
        File dest = new File(dir, System.currentTimeMillis() + "_" + src.getName());
        try {
            copy(new FileInputStream(src), new FileOutputStream(dest));
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMimeType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "*/*";
    }

    public static void postResult(final StringCallback callback, final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(path);
            }
        });
    }

    /**
     * Copies and closes both streams.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
