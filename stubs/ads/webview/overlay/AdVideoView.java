// Stand-in for AdColony's overlay video view: ready once the media player the container gives it has prepared.
package ads.webview.overlay;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AdVideoView extends View implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public final AdCommand command;
    public final int id;
    public final AdContainer container;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String adSessionId;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public boolean timerEnabled;
    public boolean progressEnabled;
    public String filePath;
    public int videoWidth;
    public int videoHeight;
    public float density;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    public boolean isPrepared;
    public FileInputStream inputStream;
    public boolean isStreaming;
    public Future<?> playbackHandle;
    public volatile boolean stopRequested;

    public AdVideoView(Context context, AdCommand command, int id, AdContainer container) {
        super(context);
        this.command = command;
        this.id = id;
        this.container = container;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        isPrepared = true;
        if (progressBar != null) {
            container.removeView(progressBar);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        onPrepareFailed();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }

    public void onPrepareFailed() {
        isPrepared = false;
        if (progressBar != null) {
            container.removeView(progressBar);
        }
    }

    public void releaseMediaPlayer() {
        isPrepared = false;
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
