package ads.request;

import ads.network.exception.ClientException;
import ads.placement.PlacementRef;
import app.ads.core.Logger;
import cache.executor.ExecutorRegistry;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's server requests: runs send() on the pool of its priority, retries a failed
 * attempt later up to maxRetries attempts (a client error is not retried), and tells its listener
 * when it is done.
 */
public abstract class BaseAdRequest {

    /** The priority a request runs at; ExecutorRegistry keeps one pool per priority. */
    public enum Priority {
        LOW, DEFAULT, HIGH
    }

    public interface Listener {
        void onCompleted(BaseAdRequest request);
    }

    public interface RequestListener {
        void onRequest(BaseAdRequest request);
    }

    public static final class RequestSettings {
        public boolean enabled = true;
    }

    /** 0 new, 1 queued, 2 running, 3 waiting to retry, 4 done, 5 failed. */
    public volatile int state = 0;
    public int attemptCount = 0;
    public int maxRetries = 3;
    public long retryDelayMs = 1000L;
    public volatile boolean cancelled = false;
    public PlacementRef placementRef;
    public Listener requestListener;
    public final RequestSettings settings = new RequestSettings();

    public abstract void send() throws Exception;

    public abstract JSONObject toJson(PlacementRef placementRef) throws JSONException;

    public String getRequestName() {
        return getClass().getSimpleName();
    }

    public String describe() {
        return getRequestName();
    }

    public Priority getPriority() {
        return Priority.DEFAULT;
    }

    public RequestSettings getSettings() {
        return settings;
    }

    /** Called once per failed attempt. */
    public void onFailure(Throwable ex) {
    }

    /**
     * Marks the request queued and runs an attempt on the pool of getPriority(); each retry comes
     * back through here, so it is queued again.
     */
    public final void start() {
        state = 1;
        ExecutorRegistry.getInstance().getExecutor(getPriority()).execute(new Runnable() {
            @Override
            public void run() {
                attempt(false);
            }
        });
    }

    /**
     * A cancelled request returns before attemptCount grows, so only real sends are counted.
     */
    public final void attempt(boolean sync) {
        if (cancelled) {
            return;
        }
        attemptCount++;
        request(sync);
    }

    public void request(boolean sync) {
        state = 2;
        try {
            send();
            state = 4;
            // A request cancelled while send() ran still ends in state 4, but its listener is not
            // told.
            if (!cancelled && requestListener != null) {
                requestListener.onCompleted(this);
            }
        } catch (Throwable ex) {
            Logger.log(Logger.LogLevel.WARNING, describe() + " failed", ex);
            onFailure(ex);
            // With maxRetries 3 the request is sent at most three times: attempts 1 and 2 retry,
            // attempt 3 ends in state 5. A ClientException or a cancel ends it at once.
            if (!cancelled && !(ex instanceof ClientException) && attemptCount < maxRetries) {
                retryLater();
            } else {
                state = 5;
            }
        }
    }

    /**
     * The delay is timed on the main looper, then start() hands the retry back to the pool; a
     * cancel during the wait drops it and leaves state at 3.
     */
    public final void retryLater() {
        state = 3;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    start();
                }
            }
        }, retryDelayMs);
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final void cancel() {
        cancelled = true;
    }

    /** POSTs the body as JSON; the caller reads the status and disconnects. */
    public final HttpURLConnection openConnection(URL url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Fifteen seconds each for connecting and for reading the answer.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The stream is closed before returning, so the caller only has the answer left to read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
