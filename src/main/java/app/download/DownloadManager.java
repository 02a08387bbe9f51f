/*
 * Downloads a URL asynchronously with OkHttp and streams the body into a file under a given
 * directory. It reports percent progress, the saved path or failure through a DownloadListener.
 * The directory and file name come from createDirectory and buildFileName through static bridges.
 * getInstance hands out one shared manager, created on the first call.
 */
package app.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载管理
 */
public class DownloadManager {
    public final OkHttpClient client = new OkHttpClient();
    public static DownloadManager instance;
    public static DownloadManager getInstance() {
        if (null == instance) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns at once; results reach the listener later on OkHttp's callback thread, not the main
     * thread.
     */
    public void downloadFile(final String url, final String dir, final DownloadListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 目录在下载前创建，失败时直接抛出
                String dirPath = ensureDirectory(DownloadManager.this, dir);
                long total;
                long sum = 0;
                try {
                    is = response.body().byteStream();
                    // An error status (404, 500...) carries no video: it fails like a lost connection.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length.
                    total = response.body().contentLength();
                    String fileName = resolveFileName(DownloadManager.this, url);
                    File file = new File(dirPath, fileName);
                    // Opens in truncating mode, so an earlier file with the same name is replaced.
                    fos = new FileOutputStream(file);
                    // read returns -1 at end of stream; each chunk holds up to 2048 bytes.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes written so far, e.g. 1024 of 4096 bytes gives 25. With no
                        // length there is no percentage to report.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中更新进度条
                            listener.onProgress(progress);
                        }
                    }
                    fos.flush();
                    //下载完成
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception lands here, including an HTTP error status, a write failure,
                    // or one thrown by the listener's own progress or success callback.
                    listener.onDownloadFailed();
                } finally {
                    // Both streams close whatever happened, and close errors are dropped so they
                    // never change the outcome already reported.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 文件下载监听
     */
    public interface DownloadListener {
        /**
         * Percent of the declared length, sent after each chunk.
         */
        void onProgress(int progress);

        void onDownloadSuccess(String path);

        void onDownloadFailed();
    }

    public static String ensureDirectory(DownloadManager manager, String directory) throws IOException {
        return manager.createDirectory(directory);
    }

    public static String resolveFileName(DownloadManager manager, String urlPath) {
        return manager.buildFileName(urlPath);
    }


    /**
     * Cuts after the last slash, then before the first question mark: a/b/clip.mp4?t=1 gives
     * clip.mp4, and a trailing slash gives an empty string.
     */
    public String getFileNameFromUrl(String url) {
        // 通过 ‘？’ 和 ‘/’ 判断文件名
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.substring(0, fileName.indexOf("?") == -1 ? fileName.length() : fileName.indexOf("?"));
        return fileName;
    }
    /**
     * For a/v?id=7 the segment is v, which becomes v.mp4; an empty segment becomes douying plus
     * the current milliseconds before the suffix is added.
     */
    @NonNull
    public final String buildFileName(String urlPath) {
        // 链接含 .mp4 时直接使用链接中的文件名，否则补全文件名
        if (urlPath.contains(".mp4")) {
            return getFileNameFromUrl(urlPath);
        } else {
            String tmp = getFileNameFromUrl(urlPath);
            if (TextUtils.isEmpty(tmp)) {
                tmp = "douying" + System.currentTimeMillis();
            }
            // Only a name with no dot gets the suffix, so clip.webm is kept as is.
            if (tmp.indexOf(".") == -1) {
                tmp += ".mp4";
            }
            return tmp;
        }
    }

    /**
     * mkdirs also creates missing parents.
     */
    public final String createDirectory(String directory) throws IOException {
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
