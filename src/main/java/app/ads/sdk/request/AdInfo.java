package app.ads.sdk.request;

import ads.markup.Creative;
import ads.request.BaseAdRequest;
import app.ads.core.AdProcessUtils;
import app.ads.core.Logger;
import app.ads.core.SdkContext;
import cache.executor.ExecutorRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Downloads one creative into the app's private files, under AdProcessUtils.getFileName, making
 * up to maxAttempts attempts on the low-priority pool; the handler hears the result on that pool.
 */
public final class AdInfo {

    public interface Listener {
        void onLoaded(AdInfo request);

        void onError(AdInfo request, Exception error);
    }

    public Creative creative;
    public String adUnit;
    public Listener handler;
    public BaseAdRequest.RequestListener requestListener;
    public int timeoutMs;
    public long loadTimeoutMs;
    public int maxAttempts = 1;

    public void execute() {
        ExecutorRegistry.getInstance().getExecutor(BaseAdRequest.Priority.LOW).execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                for (int attempt = 1; attempt <= maxAttempts; attempt++) {
                    try {
                        download();
                        handler.onLoaded(AdInfo.this);
                        return;
                    } catch (IOException e) {
                        Logger.log(Logger.LogLevel.WARNING, "Download of " + creative.getName() + " for " + adUnit
                                + " failed, attempt " + attempt, e);
                        error = e;
                    }
                }
                handler.onError(AdInfo.this, error);
            }
        });
    }

    /** Writes to a part file first, so a broken download never counts as cached. */
    public void download() throws IOException {
        File file = SdkContext.appContext.getFileStreamPath(AdProcessUtils.getFileName(creative));
        File part = new File(file.getPath() + ".part");
        URLConnection connection = creative.getUrl().openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout((int) loadTimeoutMs);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("Cannot keep " + file);
        }
    }
}
