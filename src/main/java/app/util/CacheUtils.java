/*
 * Measures and clears the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. Sizes are summed recursively over every file and formatted
 * with two decimals as K, M, G or T.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * 清理缓存
     */
    public static void clearCache(Context context) {
        // 清除cache下的文件夹
        deleteDir(context.getCacheDir());
        // External cache is touched only when storage reports mounted; otherwise only the internal
        // cache is cleared.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 清除/storage/emulated/0/Android/data/com.xxx.xxx/cache下所有内容
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 递归删除目录及其中的内容
    public static boolean deleteDir(File dir) {
        // A plain file skips the loop and is deleted directly. A directory is emptied depth-first,
        // and the first child that fails to delete stops the walk with false, leaving the
        // remaining children in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory itself is removed last, so clearing deletes the cache folders as well as
        // their contents.
        return dir != null && dir.delete();
    }

    // 获取文件
    // Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
    // Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    // Context.getFilesDir() --> /data/data/<application package>>/files目录
    //getCacheDir() --> /data/data/<application package>>/cache目录
    public static long getDirSize(File file) throws Exception {
        long size = 0;
        try {
            //目录则递归计算其内容的总大小
            File[] children = file.listFiles();
            // A null file or a non-directory makes this throw inside the try. The trace is printed
            // and the total so far, 0 in that case, is returned.
            for (int i = 0; i < children.length; i++) {
                size += children[i].isDirectory() ? getDirSize(children[i]) : children[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size 字节
     */
    public static String formatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, so megaByte < 1 and the result is 1.50K. 512 bytes gives
        // 0.50K, since sizes under 1 KB still use K. 5242880 bytes gives 5.00M.
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "G";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "T";
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        // The external cache is added only when mounted, mirroring clearCache, before the byte
        // total is formatted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());// 包括/storage/emulated/0/Android/data/com.xxx.xxx/cache
        }
        return formatSize(cacheSize);
    }
}
