package com.facebook.ads.impl.adviews;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Reacts to audio focus loss by calling the host's video view with false; focus gains do nothing.
 * Each change posts a new main-thread task, so the handling runs after this callback returns.
 */
public class VideoAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusOwner Wpcsr5rwW4ci79kv;

    public VideoAudioFocusListener(AudioFocusOwner host) {
        this.Wpcsr5rwW4ci79kv = host;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Handles audio focus loss on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loss codes are zero or negative, and gain codes are positive. The focus change
                // is ignored when the host's reference is null.
                if (VideoController.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv.this$0) != null && focusChange <= 0) {
                    Wpcsr5rwW4ci79kv.this$0.getVideoView().Wpcsr5rwW4ci79kv(false);
                }
            }
        });
    }
}
