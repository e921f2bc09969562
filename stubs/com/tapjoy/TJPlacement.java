// Stand-in for Tapjoy's placement: a named placement has content, an unnamed one none; content shows in TJAdUnitActivity.
// Its video is kept in the app's cache: gone from there when shown, the video reports an error and the content does not show.
package com.tapjoy;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public final class TJPlacement {
    static TJPlacement showing;

    final String name;
    final TJPlacementListener listener;
    TJPlacementVideoListener videoListener;
    String mediationName;
    String adapterVersion;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Tapjoy.connected) {
                listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
                return;
            }
            contentReady = isContentAvailable() && cacheVideo();
            listener.onRequestSuccess(this);
            if (contentReady) {
                listener.onContentReady(this);
            }
        });
    }

    public boolean isContentAvailable() {
        return name != null && !name.isEmpty();
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        if (!video().exists()) {
            if (videoListener != null) {
                videoListener.onVideoError(this, "the video is no longer cached");
            }
            return;
        }
        showing = this;
        Tapjoy.context.startActivity(new Intent(Tapjoy.context, TJAdUnitActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        listener.onContentShow(this);
    }

    private File video() {
        return new File(Tapjoy.context.getCacheDir(), "tapjoy-" + name + ".mp4");
    }

    private boolean cacheVideo() {
        try {
            return video().exists() || video().createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
