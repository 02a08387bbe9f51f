// Stand-in for the video-editing SDK (not served by any registry): file helpers.
package com.vecore.base.lib.utils;

import java.io.File;

public class FileUtils {
    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteAll(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
