/*
 * Bridges a TextureView's surface texture to a player and runs a small state machine whose changes
 * are announced to registered listeners. When the view offers a texture, a Surface is built over
 * it and handed to the subclass through setSurface. When the texture is destroyed, both the
 * Surface and the texture are released. The notify methods and handleError move the state only
 * from certain states: READY from PREPARED, PLAYING from READY, and COMPLETED or ERROR from any
 * non-terminal state. Each listener callback is wrapped, so a throwing listener is logged and
 * reported and the remaining listeners still run.
 */
package ads.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.core.Logger.LogLevel;
import app.ads.sdk.model.format.AdFormat;

import java.util.HashSet;
import java.util.Set;

/**
 * Abstract implementation of the player controller.
 */
public abstract class AbstractPlayerController implements TextureView.SurfaceTextureListener, PlayerController {

    /**
     * A HashSet, so a listener added twice is called once, and the order of notification is not
     * fixed.
     */
    public Set<Listener> listeners = new HashSet<>();
    public Context context = null;
    public PlayerState state = PlayerState.CREATED;

    public SurfaceTexture surfaceTexture = null;
    public Surface surface = null;
    /**
     * Becomes true once a Surface is built here from a texture; release and setSurfaceTexture
     * release the surface only when it is true.
     */
    public boolean ownsSurface = false;

    public AbstractPlayerController(Context context) {
        this.context = context;
    }

    /* Player Controller interface */

    @Override
    public void release() {
        Surface surface = this.surface;
        if (surface != null) {
            if (ownsSurface) {
                // The subclass is handed null before the surface is released, so the player stops
                // drawing into it first.
                setSurface(null);
                surface.release();
            }
        }
        // After this, later notify or error calls reach no listeners.
        listeners.clear();
    }

    /* Listener */

    /**
     * Sets the state to ready and notifies every listener, guarding each callback.
     */
    public final void notifyReady() {
        // Acts only from PREPARED; a second call finds READY and does nothing, so onReady fires
        // once per preparation.
        if (state == PlayerState.PREPARED) {
            setState(PlayerState.READY);
            for (Listener listener : listeners) {
                try {
                    listener.onReady(this);
                } catch (Throwable throwable) {
                    Logger.log(LogLevel.ERROR, "AbstractPlayerController.changeStateToReady", new Object[]{throwable});
                    ErrorReporter.report("AbstractPlayerController.changeStateToReady", (AdFormat) null, throwable);
                }
            }
        }
    }

    public final void notifyPlaying() {
        if (state == PlayerState.READY) {
            setState(PlayerState.PLAYING);
            for (Listener listener : listeners) {
                try {
                    listener.onPlaying();
                } catch (Throwable throwable) {
                    Logger.log(LogLevel.ERROR, "AbstractPlayerController.changeStateToPlaying", new Object[]{throwable});
                    ErrorReporter.report("AbstractPlayerController.changeStateToPlaying", (AdFormat) null, throwable);
                }
            }
        }
    }

    public final void notifyCompleted() {
        // Any state not marked terminal may complete, for example READY or PLAYING; calls made
        // once the state is terminal are ignored.
        if (!state.terminal) {
            setState(PlayerState.COMPLETED);
            for (Listener listener : listeners) {
                try {
                    listener.onCompleted(this);
                } catch (Throwable throwable) {
                    Logger.log(LogLevel.ERROR, "AbstractPlayerController.changeStateToCompleted", new Object[]{throwable});
                    ErrorReporter.report("AbstractPlayerController.changeStateToCompleted", (AdFormat) null, throwable);
                }
            }
        }
    }

    /* Surface Setters */

    public final synchronized void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // Repeating the same texture returns early, so the current Surface is not released and
        // rebuilt.
        if (this.surfaceTexture == surfaceTexture) {
            return;
        }

        // The old surface is released before its reference is replaced below.
        if (surface != null && ownsSurface) {
            // call release on the surface only when we own the object
            surface.release();
        }
        if (surfaceTexture != null) {
            this.surfaceTexture = surfaceTexture;
            ownsSurface = true;
            this.surface = new Surface(this.surfaceTexture);
        } else {
            this.surfaceTexture = null;
            this.surface = null;
        }
        // The subclass receives the new Surface, or null when the texture was cleared.
        setSurface(this.surface);
    }

    public abstract void setSurface(Surface surface);

    /* Other setters */

    public final void setState(PlayerState playerState) {
        Object[] args = {this.state.label, playerState.label};
        this.state = playerState;
    }

    public final void handleError(PlaybackError error) {
        if (state.terminal) {
            // ignore error reports if the player is in one of the terminal states
            return;
        }
        Logger.log(LogLevel.ERROR, "Player did fail with error:\n%s", new Object[]{error});

        // The state is set before listeners run, so a listener that reads it sees ERROR.
        setState(PlayerState.ERROR);
        for (Listener listener : listeners) {
            try {
                listener.onError(this, error);
            } catch (Throwable throwable) {
                Logger.log(LogLevel.ERROR, "AbstractPlayerController.changeStateToError", new Object[]{throwable});
                ErrorReporter.report("AbstractPlayerController.changeStateToError", (AdFormat) null, throwable);
            }
        }
    }

    /* Listener */

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The surface made over the texture and the texture itself are released here, so false is
        // returned and the view does not release the texture again.
        setSurfaceTexture(null);
        // This parameter is the SurfaceTexture itself; the Surface built over it was released by
        // the call above.
        surface.release();
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Guarded so an exception from the subclass's setSurface is logged and reported rather
        // than thrown into the view's callback.
        try {
            setSurfaceTexture(surface);
        } catch (Throwable throwable) {
            Logger.log(LogLevel.ERROR, "AbstractPlayerController.onSurfaceTextureAvailable", new Object[]{throwable});
            ErrorReporter.report("AbstractPlayerController.onSurfaceTextureAvailable", (AdFormat) null, throwable);
        }
    }

    /* Ignore */

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Size changes and new frames need no action, since the Surface stays bound to the same
     * texture.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
