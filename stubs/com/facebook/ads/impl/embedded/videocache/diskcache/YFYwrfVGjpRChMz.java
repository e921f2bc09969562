// Stand-in for the media cache's file: written to a ".download" file, renamed when complete.
package com.facebook.ads.impl.embedded.videocache.diskcache;

import com.facebook.ads.impl.embedded.videocache.ProxyCacheException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YFYwrfVGjpRChMz {
    public final File file;
    public final File partial;
    public final e4ShJAO76Y limit;

    public YFYwrfVGjpRChMz(File file, e4ShJAO76Y limit) throws ProxyCacheException {
        if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
            throw new ProxyCacheException("No cache folder for " + file, null);
        }
        this.file = file;
        this.partial = new File(file.getPath() + ".download");
        this.limit = limit;
    }

    /** Whether the file is complete. */
    public boolean kqQW8JzQ7xED2KA() {
        return file.exists();
    }

    /** Marks a complete file as used. */
    public void FwmIziMH0aaGK5UQmsh1bn() {
        file.setLastModified(System.currentTimeMillis());
    }

    public void Wpcsr5rwW4ci79kv(byte[] data, int length) throws ProxyCacheException {
        if (limit != null && partial.length() + length > limit.maxBytes) {
            throw new ProxyCacheException("File is over the cache limit: " + file, null);
        }
        try (FileOutputStream out = new FileOutputStream(partial, true)) {
            out.write(data, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + partial, e);
        }
    }

    /** Completes the file. */
    public void mC2aBa23KjupeHjlBuTqvzeyf() throws ProxyCacheException {
        if (!partial.renameTo(file)) {
            throw new ProxyCacheException("Error completing " + file, null);
        }
    }
}
