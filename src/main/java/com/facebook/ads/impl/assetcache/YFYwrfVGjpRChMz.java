package com.facebook.ads.impl.assetcache;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.facebook.ads.impl.embedded.videocache.e4ShJAO76Y;
import com.facebook.ads.impl.embedded.videocache.ProxyCacheException;
import com.facebook.ads.impl.embedded.videocache.diskcache.Md5FileNameGenerator;

import app.ads.core.AdProcessUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class YFYwrfVGjpRChMz {
    /**
     * One thread orders batch runs: a second batch starts only after the previous batch's results
     * have been read.
     */
    public static final ExecutorService GdkSkJzO81F8 = Executors.newSingleThreadExecutor();
    public static final ExecutorService WzgcZWLSpR = Executors.newFixedThreadPool(5);
    public final com.facebook.ads.impl.assetcache.RGg4GtDf3W8Z9nu217OF0Wiqre FwmIziMH0aaGK5UQmsh1bn;
    public final Handler Wpcsr5rwW4ci79kv = new Handler();
    public final List<Callable<Boolean>> TD6grT2cw3tqxeMm;
    public final OGFTDv4Yr1vD0kF5Op0S mC2aBa23KjupeHjlBuTqvzeyf;
    public final com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo kqQW8JzQ7xED2KA;

    public String FwmIziMH0aaGK5UQmsh1bn(String url) {
        e4ShJAO76Y server = this.mC2aBa23KjupeHjlBuTqvzeyf.Wpcsr5rwW4ci79kv();
        if (server == null) {
            return null;
        }
        // Without a ping this only logs; the null server case above returns null instead of the
        // original URL, so callers must handle both.
        if (!server.Q7XFnivB0D7BKaiGWV9CJy0YZNN) {
            Log.e("ProxyCache", "Proxy server isn't pinged. Caching doesn't work.");
        }
        if (server.Q7XFnivB0D7BKaiGWV9CJy0YZNN) {
            return server.Wpcsr5rwW4ci79kv(url);
        }
        // Without a pinged proxy server the original url is used as is
        return url;
    }

    public YFYwrfVGjpRChMz(Context context) {
        this.FwmIziMH0aaGK5UQmsh1bn = com.facebook.ads.impl.assetcache.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(context);
        this.mC2aBa23KjupeHjlBuTqvzeyf = OGFTDv4Yr1vD0kF5Op0S.Wpcsr5rwW4ci79kv(context);
        this.kqQW8JzQ7xED2KA = com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo.Wpcsr5rwW4ci79kv(context);
        this.TD6grT2cw3tqxeMm = new ArrayList();
    }

    public static String Wpcsr5rwW4ci79kv() {
        return "YFYwrfVGjpRChMz";
    }

    public void Wpcsr5rwW4ci79kv(UX6MPcZKbE4D listener) {
        // The pending list is copied before the batch is handed off and cleared right after, so
        // tasks queued during the run wait for the next call. Clearing before the copy would
        // launch an empty batch.
        final ArrayList<Callable<Boolean>> tasks = new ArrayList(this.TD6grT2cw3tqxeMm);
        // Fan-out and result collection run on the single-thread executor so the caller never
        // blocks on the downloads; only the listener callback comes back through the handler.
        GdkSkJzO81F8.execute(new Runnable() {
            public void run() {
                List<Future<Boolean>> futures = new ArrayList(tasks.size());
                Iterator iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    // All tasks are submitted before any result is read, so up to five downloads
                    // run at once on the fixed pool instead of one after another.
                    futures.add(YFYwrfVGjpRChMz.WzgcZWLSpR.submit((Callable) iterator.next()));
                }
                final AtomicBoolean success = new AtomicBoolean(true);
                try {
                    iterator = futures.iterator();
                    while (iterator.hasNext()) {
                        Future<Boolean> result = (Future) iterator.next();
                        // One false result or one failed future makes the whole batch fail. With
                        // an empty batch nothing is read and success stays true, so the listener
                        // gets a().
                        success.set(success.get() & ((Boolean) result.get()));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    Log.e(YFYwrfVGjpRChMz.Wpcsr5rwW4ci79kv(), "Exception while executing cache downloads.", e);
                    success.set(false);
                }
                final UX6MPcZKbE4D activityLifecycle = listener;
                // The handler was created with the constructing thread's looper, so a() or b()
                // runs on that thread. A null listener is skipped without error.
                YFYwrfVGjpRChMz.this.Wpcsr5rwW4ci79kv.post(new Runnable() {
                    public void run() {
                        if (activityLifecycle != null) {
                            if (success.get()) {
                                activityLifecycle.a();
                            } else {
                                activityLifecycle.b();
                            }
                        }
                    }
                });
            }
        });
        this.TD6grT2cw3tqxeMm.clear();
    }

    public void Wpcsr5rwW4ci79kv(String url) {
        this.TD6grT2cw3tqxeMm.add(new RGg4GtDf3W8Z9nu217OF0Wiqre(url));
    }

    public void Wpcsr5rwW4ci79kv(String url, int offset, int size) {
        this.TD6grT2cw3tqxeMm.add(new JHgTMnyJuBVSmTa8ODo(url, offset, size));
    }

    public class RGg4GtDf3W8Z9nu217OF0Wiqre implements Callable {
        public final String Wpcsr5rwW4ci79kv;

        public RGg4GtDf3W8Z9nu217OF0Wiqre(String url) {
            this.Wpcsr5rwW4ci79kv = url;
        }

        public Object call() {
            boolean result;
            e4ShJAO76Y server = YFYwrfVGjpRChMz.this.mC2aBa23KjupeHjlBuTqvzeyf.Wpcsr5rwW4ci79kv();
            if (server != null) {
                int attempt = 0;
                // Pauses after failed attempts are 300, 600 and 1200 ms, about 2.1 s in all when
                // every attempt returns false.
                int sleepMs = 300;
                result = false;
                // Up to three attempts, doubling the pause after each failed one
                while (attempt < 3) {
                    try {
                        // Each attempt waits on the proxy server's own executor, so this pool
                        // thread blocks until that attempt finishes.
                        if (((Boolean) server.FwmIziMH0aaGK5UQmsh1bn.submit(server.new JHgTMnyJuBVSmTa8ODo(this.Wpcsr5rwW4ci79kv)).get()).booleanValue()) {
                            result = true;
                            break;
                        }
                        // The pause follows only a false result. An exception skips it but still
                        // doubles the delay and counts as an attempt.
                        SystemClock.sleep((long) sleepMs);
                    } catch (InterruptedException | ExecutionException e) {
                        Log.e("ProxyCache", "Error precaching url [attempt: " + attempt + ", url: " + this.Wpcsr5rwW4ci79kv + "]. ", e);
                    }
                    attempt++;
                    sleepMs *= 2;
                }
                // After three failed attempts the server gets the shutdown call, which affects
                // every later URL lookup that uses it.
                if (!result) {
                    Log.e("ProxyCache", "Shutdown server... Error precaching url [attempts: " + attempt + ", url: " + this.Wpcsr5rwW4ci79kv + "].");
                    server.Wpcsr5rwW4ci79kv();
                }
            } else {
                result = false;
            }
            return Boolean.valueOf(result);
        }
    }

    public class JHgTMnyJuBVSmTa8ODo implements Callable {
        public final int mC2aBa23KjupeHjlBuTqvzeyf;
        public final int FwmIziMH0aaGK5UQmsh1bn;
        public final String Wpcsr5rwW4ci79kv;

        public JHgTMnyJuBVSmTa8ODo(String url, int start, int length) {
            this.Wpcsr5rwW4ci79kv = url;
            this.FwmIziMH0aaGK5UQmsh1bn = start;
            this.mC2aBa23KjupeHjlBuTqvzeyf = length;
        }

        public Object call() {
            // Success means the byte range lookup returned non-null; no retry is made here.
            return Boolean.valueOf(YFYwrfVGjpRChMz.this.FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(this.Wpcsr5rwW4ci79kv, this.FwmIziMH0aaGK5UQmsh1bn, this.mC2aBa23KjupeHjlBuTqvzeyf) != null);
        }
    }

    public class YFYwrfVGjpRChMz_2 implements Callable {
        public final String Wpcsr5rwW4ci79kv;

        public YFYwrfVGjpRChMz_2(String url) {
            this.Wpcsr5rwW4ci79kv = url;
        }

        public Object call() {
            com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo.YFYwrfVGjpRChMz root = YFYwrfVGjpRChMz.this.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv();
            if (root == null) {
                return Boolean.valueOf(false);
            }
            boolean success;
            InputStream input = null;
            try {
                // The cache file name comes from the URL alone, so the same URL always maps to the
                // same file in the cache directory.
                File file = new File(AdProcessUtils.getCacheDirectory(root.Wpcsr5rwW4ci79kv), new Md5FileNameGenerator().Wpcsr5rwW4ci79kv(this.Wpcsr5rwW4ci79kv));
                // 67108864 bytes is a 64 MiB limit handed to the cache file object.
                com.facebook.ads.impl.embedded.videocache.diskcache.YFYwrfVGjpRChMz marker = new com.facebook.ads.impl.embedded.videocache.diskcache.YFYwrfVGjpRChMz(file, new com.facebook.ads.impl.embedded.videocache.diskcache.e4ShJAO76Y(67108864L));
                // An existing complete file is registered and the download is skipped. The
                // registration comes before the call on the file object.
                if (marker.kqQW8JzQ7xED2KA()) {
                    com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo.YFYwrfVGjpRChMz.FwmIziMH0aaGK5UQmsh1bn.put(this.Wpcsr5rwW4ci79kv, file);
                    marker.FwmIziMH0aaGK5UQmsh1bn();
                    success = true;
                    return Boolean.valueOf(success);
                }
                URLConnection connection = new URL(this.Wpcsr5rwW4ci79kv).openConnection();
                connection.connect();
                input = new BufferedInputStream(connection.getInputStream());
                try {
                    byte[] data = new byte[8192];
                    boolean notFinished = true;
                    while (notFinished) {
                        int read = input.read(data);
                        if (read == -1) {
                            notFinished = false;
                        } else {
                            // Only the bytes actually read are written, since the last read
                            // usually fills part of the 8192-byte buffer.
                            marker.Wpcsr5rwW4ci79kv(data, read);
                        }
                    }
                    // The file is finished before its URL goes into the shared map, so a URL in
                    // the map never points at a partly written file.
                    marker.mC2aBa23KjupeHjlBuTqvzeyf();
                    com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo.YFYwrfVGjpRChMz.FwmIziMH0aaGK5UQmsh1bn.put(this.Wpcsr5rwW4ci79kv, file);
                    success = true;
                } catch (IOException | ProxyCacheException e2) {
                    Log.e("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ZQOxDFdeIgRO5OjFROSSpTjzk8Eg.JHgTMnyJuBVSmTa8ODo", "Error caching the file", e2);
                    success = false;
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e3) {
                            Log.e("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ZQOxDFdeIgRO5OjFROSSpTjzk8Eg.JHgTMnyJuBVSmTa8ODo", "Error closing the file", e3);
                        }
                    }
                    return Boolean.valueOf(success);
                }
            } catch (IOException | ProxyCacheException e5) {
                Log.e("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ZQOxDFdeIgRO5OjFROSSpTjzk8Eg.JHgTMnyJuBVSmTa8ODo", "Error caching the file", e5);
                success = false;
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e7) {
                        Log.e("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ZQOxDFdeIgRO5OjFROSSpTjzk8Eg.JHgTMnyJuBVSmTa8ODo", "Error closing the file", e7);
                    }
                }
                return Boolean.valueOf(success);
            } catch (Throwable th3) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e8) {
                        Log.e("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ZQOxDFdeIgRO5OjFROSSpTjzk8Eg.JHgTMnyJuBVSmTa8ODo", "Error closing the file", e8);
                    }
                }
                throw th3;
            }
            // The normal path closes the stream here, since the success branch does not close it
            // inside the try.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e6) {
                    Log.e("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ZQOxDFdeIgRO5OjFROSSpTjzk8Eg.JHgTMnyJuBVSmTa8ODo", "Error closing the file", e6);
                }
            }
            return Boolean.valueOf(success);
        }
    }
}
