package ads.sdk.ads.player.playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import ads.video.player.AbstractPlayerController;
import ads.video.player.PlaybackError;
import ads.video.player.PlayerState;

import java.io.IOException;

/**
 * Plays through Android's MediaPlayer, for when ExoPlayer is not there. A seek or play asked for
 * before the media is prepared is applied once it is.
 */
public final class DefaultPlayerController extends AbstractPlayerController implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        SurfaceHolder.Callback {

    public MediaPlayer mediaPlayer = new MediaPlayer();
    public Uri mediaUri = null;
    public boolean playWhenReady = false;
    public long startPosition = 0L;

    public DefaultPlayerController(Context context) {
        super(context);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public String getName() {
        return "MediaPlayer";
    }

    @Override
    public void setVideoView(SurfaceView videoView) {
        videoView.getHolder().addCallback(this);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setDataSource(Uri uri) {
        // Only a call from CREATED takes effect; later calls are ignored, so the source cannot be
        // changed once set.
        if (state != PlayerState.CREATED) {
            return;
        }
        // The state is PREPARING before prepareAsync, so a seek or play in the meantime is stored
        // instead of reaching the MediaPlayer.
        setState(PlayerState.PREPARING);
        mediaUri = uri;
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            handleError(new PlaybackError(this, uri, e));
        }
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void play() {
        // In a terminal state play is ignored and playWhenReady keeps its old value.
        if (state.terminal) {
            return;
        }
        // Set before the state check so onPrepared can start playback later.
        playWhenReady = true;
        if (state == PlayerState.READY || state == PlayerState.PLAYING) {
            mediaPlayer.start();
            notifyPlaying();
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (state == PlayerState.PLAYING) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        super.release();
        // super.release runs first, then the MediaPlayer is freed; it cannot be used again
        // afterwards.
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.PLAYING && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long position) {
        if (state == PlayerState.READY || state == PlayerState.PLAYING) {
            // MediaPlayer takes int milliseconds, so the long position is narrowed by the cast.
            mediaPlayer.seekTo((int) position);
        } else if (!state.terminal) {
            // Stored for onPrepared, which applies it only when above 0.
            startPosition = position;
        }
    }

    @Override
    public long getPosition() {
        // Outside PLAYING and COMPLETED the position reads 0, so a skip check against it cannot
        // pass then.
        if (state == PlayerState.PLAYING) {
            return mediaPlayer.getCurrentPosition();
        } else if (state == PlayerState.COMPLETED) {
            return mediaPlayer.getDuration();
        }
        return 0L;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setState(PlayerState.PREPARED);
        // The stored seek is applied before listeners hear notifyReady, and a pending play runs
        // after that.
        if (startPosition > 0) {
            mp.seekTo((int) startPosition);
        }
        notifyReady();
        if (playWhenReady) {
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handleError(new PlaybackError(this, mediaUri, new IOException("MediaPlayer error " + what + ", " + extra)));
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the surface when the view's surface goes away, so the player does not draw to
        // it.
        setSurface(null);
    }
}
