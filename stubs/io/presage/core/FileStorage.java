// Stand-in for the Ogury SDK's file storage: one file per stored report in its directory.
package io.presage.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class FileStorage {
    public final File directory;
    public ReportSender.SendListener sendListener;

    public FileStorage(Context context, File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        this.directory = directory;
    }

    public void write(RequestParams params, byte[] bytes, ReportSender.StatusCallback callback) {
        File file = new File(directory, String.valueOf(System.nanoTime()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            callback.onResult(true, null, 0);
        } catch (IOException e) {
            callback.onResult(false, e, 0);
        }
    }

    /** The stored files, by name when sorted. */
    public File[] listFiles(boolean sorted) {
        File[] files = directory.listFiles(File::isFile);
        if (files == null) {
            return new File[0];
        }
        if (sorted) {
            Arrays.sort(files);
        }
        return files;
    }
}
