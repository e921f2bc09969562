// Stand-in for the Ogury SDK's file helper: deletes a file or a directory with its contents.
package io.presage.core;

import java.io.File;

public final class FileUtils {
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
