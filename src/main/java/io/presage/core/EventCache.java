/*
 * Records timestamped events for numbered slots and, depending on each slot's delivery mode,
 * either uploads the prepared bytes at once or writes them to file storage for a later resend. A
 * single static instance is created by init; events recorded before it exists wait in
 * pendingEvents and are sent from the constructor. Each event goes from recordEvent through
 * sendEvent to an Uploader, whose callback calls uploadBytes or saveBytes, and a failed or non-200
 * upload falls back to saveBytes. setListener both installs the completion listener and starts the
 * batch resend of stored files.
 */
package io.presage.core;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;

public final class EventCache {

    public static final String cacheDirName = CoreStrings.Cache.DIR_NAME;

    public static final String cacheFileExt = CoreStrings.Cache.FILE_EXT;

    public static final String cacheKey = CoreStrings.Cache.KEY;

    /**
     * Stays null until the constructor call inside init succeeds; every static entry point checks
     * it and does nothing, or returns false, while it is null.
     */
    public static EventCache instance = null;

    // Events recorded before init() are kept here and sent once the cache exists
    public static LinkedList<CacheEvent> pendingEvents = new LinkedList<>();

    public Listener listener;

    public final CacheConfig config;

    public Context context;


    public int finishedCount;

    public FileStorage storage;

    /**
     * Throws CacheException for a null config or when FileStorage cannot be built from baseDir;
     * once storage exists it drains the events queued before initialisation.
     */
    public EventCache(Context context, CacheConfig config, File baseDir)
            throws CacheException {
        if (config == null) {
            throw new CacheException();
        }

        this.context = context;
        this.config = config;

        try {
            this.storage = new FileStorage(context, baseDir);
        } catch (IOException e) {
            throw new CacheException(e);
        }

        this.flushPending();
    }

    /**
     * Only the first successful call takes effect; a failed construction is swallowed and leaves
     * instance null, so a later call can retry and events keep queueing meanwhile.
     */
    public static void init(Context context, CacheConfig config, File baseDir) {
        if (instance != null) {
            return;
        }

        try {
            instance = new EventCache(context, config, baseDir);
        } catch (CacheException e) {
        }
    }

    public static void recordEvent(int slotId, String data) {
        // The timestamp is taken here, so a queued event keeps the time it was recorded, not the
        // time it is finally sent.
        final CacheEvent event = new CacheEvent(
                System.currentTimeMillis(),
                data,
                slotId
        );
        Object[] logArgs = {event.slotId, event.data};

        if (instance == null) {
            pendingEvents.add(event);
        } else {
            instance.sendEvent(event);
        }
    }


    private void flushPending() {
        for (CacheEvent event : pendingEvents) {
            this.sendEvent(event);
        }
        // The queue is cleared after the loop whether or not each event was actually sent, so
        // events that meet a disabled cache or an unknown slot id are dropped.
        pendingEvents.clear();
    }

    private void sendEvent(final CacheEvent event) {

        // Missing settings, or settings that are not both enabled and active, discard the event
        // silently.
        if (!this.isEnabled()) {
            return;
        }

        final int slotId = event.slotId;

        EventSlot slot = null;
        // The first slot whose id matches wins; a later slot with the same id is never used.
        for (EventSlot eventSlot : this.config.settings.slots) {
            if (eventSlot.id == slotId) {
                slot = eventSlot;
                break;
            }
        }

        if (slot == null) {
            Object[] logArgs = {event.slotId};
            return;
        }

        try {
            RequestParams params = Environment.get().eventParams();
            final EventSlot targetSlot = slot;
            Uploader.UploadCallback callback = new Uploader.UploadCallback() {
                @Override
                public void onReady(byte[] data) {
                    // Mode 1 uploads immediately and mode 0 stores to disk; any other mode drops
                    // the prepared bytes.
                    if (targetSlot.deliveryMode == 1) {
                        uploadBytes(data);
                    } else if (targetSlot.deliveryMode == 0) {
                        saveBytes(data);
                    }
                }
            };
            new Uploader(context, event, callback).start(params, false, new Void[0]);
        } catch (RequestException e) {
            // A RequestException from getting the parameters or starting the Uploader is reported
            // with code 0 and the event is not retried.
            ErrorLogger.report(e, 0);
        }
    }

    private void saveBytes(byte[] bytes) {
        RequestParams params = Environment.get()
                .storageParams();
        // Write failures are reported with the code passed back by storage; success needs no
        // further action.
        this.storage.write(
                params,
                bytes,
                new ReportSender.StatusCallback() {
                    @Override
                    public void onResult(boolean status, Exception exception,
                            int code) {
                        if (!status) {
                            ErrorLogger.report(exception, code);
                        }
                    }
                }
        );
    }

    private void uploadBytes(byte[] bytes) {
        RequestBody body = new RequestBody(
                config.settings.uploadUrl,
                RequestBody.DEFAULT_TYPE,
                new RequestHeaders(
                        this.context,
                        config.getApiKey(),
                        config.getAppId(),
                        config.getAppVersion()
                ),
                new ByteArrayInputStream(bytes)
        );
        HttpClient.send(
                Environment.get().uploadParams(), body,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        // Only status 200 counts as delivered; any other status stores the bytes
                        // for a later resend through setListener, without notifying the listener.
                        if (response.statusCode == 200) {
                            notifyListener();
                        } else {
                            saveBytes(bytes);
                        }
                    }

                    @Override
                    public void onError(Exception exception, int statusCode) {
                        // A transport error also stores the bytes, but unlike a non-200 response
                        // it does notify the listener.
                        saveBytes(bytes);
                        notifyListener();
                    }
                }
        );
    }

    public static boolean hasPendingFiles() {
        if (instance == null) {
            return false;
        }
        // Uses the same listFiles(true) call that setListener resends from, so this tells whether
        // a resend would have anything to upload.
        return instance.storage.listFiles(true).length > 0;
    }

    public static void setSendListener(ReportSender.SendListener sendListener) {
        if (instance == null) {
            return;
        }
        // Ignored before init, so a send listener set too early is lost.
        instance.storage.sendListener = sendListener;
    }

    public static void setListener(Listener listener) {
        if (instance == null) {
            return;
        }
        instance.listener = listener;

        // The listener is stored even when the cache is disabled, offline or has no upload URL;
        // only the resend below is skipped.
        if (!instance.isEnabled()) {
            return;
        }

        final String url = instance.config.settings.uploadUrl;
        if (url == null || url.isEmpty() || !ConnectivityUtils
                .isConnected(instance.context)) {
            return;
        }

        // finishedCount counts finished attempts of this batch, not failures. It is reset so the
        // listener fires once all files.length callbacks have arrived. With zero files nothing
        // fires.
        instance.finishedCount = 0;

        // Get cached files
        final File[] files = instance.storage.listFiles(true);

        // Upload them
        final RequestParams params = Environment.get()
                .uploadParams();
        Object[] countLogArgs = {files.length};
        // Each file gets its own request and its own FileInputStream, all sharing one set of
        // upload parameters.
        for (final File file : files) {
            Object[] fileLogArgs = {file.getAbsolutePath()};
            try {
                HttpClient.send(
                        params,
                        new RequestBody(
                                instance.config.settings.uploadUrl,
                                RequestBody.DEFAULT_TYPE,
                                new RequestHeaders(
                                        instance.context,
                                        instance.config.getApiKey(),
                                        instance.config.getAppId(),
                                        instance.config.getAppVersion()
                                ),
                                new FileInputStream(file)
                        ),
                        new HttpClient.ResponseCallback() {
                            @Override
                            public void onResponse(HttpResponse response) {
                                if (response.statusCode == 200) {
                                    Object[] deleteLogArgs = {file.getAbsolutePath()};
                                    // A file is deleted only after a 200 response; otherwise it
                                    // stays on disk and is tried again by the next setListener
                                    // call.
                                    FileUtils.delete(file);
                                }
                                instance.finishedCount++;
                                // With 3 files, the third completion of any kind (success, error
                                // or missing file) takes the count to 3 and fires the listener.
                                if (instance.finishedCount >= files.length) {
                                    instance.notifyListener();
                                }
                            }

                            @Override
                            public void onError(Exception e, int statusCode) {
                                instance.finishedCount++;
                                if (instance.finishedCount >= files.length) {
                                    instance.notifyListener();
                                }
                            }
                        }
                );

            } catch (FileNotFoundException e) {

                // A file that disappeared between listing and opening still counts as finished, so
                // the batch can still complete.
                instance.finishedCount++;
                if (instance.finishedCount >= files.length) {
                    instance.notifyListener();
                }
            }
        }
    }

    public static void clearStorage() {
        if (instance == null) {
            return;
        }
        // Removes the whole storage directory, including files that were never resent.
        FileUtils.delete(instance.storage.directory);
    }

    private boolean isEnabled() {
        CacheSettings settings = this.config.settings;
        return (settings != null) && settings.enabled && settings
                .active;
    }

    private void notifyListener() {
        if (this.listener != null) {
            this.listener.onCompleted();
        }
    }

    public interface Listener {

        void onCompleted();
    }
}
