/*
 * Wraps an ExoPlayer2 SimpleExoPlayer behind the AbstractPlayerController contract, guarding
 * control calls with the inherited PlayerState and turning player callbacks into state changes and
 * notifications. The constructor builds the player and registers this object as its listener.
 * setDataSource moves CREATED to PREPARING and prepares the media. The first video format moves
 * PREPARING to PREPARED. updatePlaybackState then signals ready, and playing if play was already
 * requested. Callback failures are logged and reported instead of being rethrown into the player.
 */
package app.ads.sdk.player.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.sdk.model.format.AdFormat;
import ads.video.player.AbstractPlayerController;
import ads.video.player.PlaybackError;
import ads.video.player.PlayerState;

import java.lang.reflect.InvocationTargetException;

/**
 * Acts as the player's event listener and video renderer listener, so all playback feedback
 * arrives through the override methods below.
 */
public final class ExoPlayer2PlayerController extends AbstractPlayerController implements Player.EventListener, VideoRendererEventListener, PlayerViewListener {

	/**
	 * Created once in the constructor and released in release(); some calls go to its inner player
	 * field and others to the wrapper itself.
	 */
	public SimpleExoPlayer playerWrapper = null;
	/**
	 * Stays null until setDataSource runs, so errors raised before then carry a null URI.
	 */
	public Uri mediaUri = null;

	public ExoPlayer2PlayerController(Context context) {
		super(context);

		TrackSelector trackSelector = null;

		// Prefer an instance bound to the main looper; fall back to one without a handler
		try {
			// Any reflective failure is swallowed and leaves trackSelector null, which the check
			// below turns into the handler-less fallback.
			trackSelector = DefaultTrackSelector.class
					.getDeclaredConstructor(Handler.class)
					.newInstance(new Handler(Looper.getMainLooper()));
		}
		catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException ex) {
		}
		if (trackSelector == null) {
			trackSelector = new DefaultTrackSelector(null);
		}

		playerWrapper = new SimpleExoPlayer(
				new DefaultRenderersFactory(this.context),
				trackSelector,
				new DefaultLoadControl());
		playerWrapper.player.addListener(this);
		// Registering here as well routes video renderer callbacks such as
		// onVideoInputFormatChanged to this controller.
		playerWrapper.videoDebugListener = this;
	}

	@Override
	public String getName() {
		return "ExoPlayer2";
	}

	@Override
	public void setVideoView(SurfaceView videoView) {
		playerWrapper.setVideoSurfaceView(videoView);
	}

	@Override
	public void setSurface(Surface surface) {
		final SimpleExoPlayer wrapper = playerWrapper;

		// Clears callbacks from an earlier view before the raw surface is set directly.
		wrapper.removeSurfaceCallbacks();
		wrapper.setVideoSurfaceInternal(surface, false);
	}

	@Override
	public void setDataSource(Uri uri) {
		final PlayerState state = this.state;

		// Only a fresh controller accepts media, so a second call, or any call after preparing has
		// begun, is silently ignored.
		if (state != PlayerState.CREATED) {
			return;
		}
		if (state == PlayerState.CREATED) {
			setState(PlayerState.PREPARING);
		}

		mediaUri = uri;

		// A "file" scheme reads from local storage; any other scheme, such as http or https, goes
		// through the HTTP factory with an SDK user agent.
		DataSource.Factory dataSourceFactory = uri.getScheme().equals("file") ? new FileDataSourceFactory() : new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "MediaSdk"), null);

		ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), null);
		// Both flags reset position and state, so preparation always starts from the beginning.
		playerWrapper.player.prepare(mediaSource, true, true);
	}

	@Override
	public void setVolume(float volume) {
		playerWrapper.setVolume(volume);
	}

	@Override
	public void play() {
		final PlayerState state = this.state;
		// Terminal states refuse play, pause and seek; any other state, even PREPARING, lets the
		// request through.
		final boolean shouldPlay = !state.terminal;

		if (!shouldPlay) {
			return;
		}

		playerWrapper.player.setPlayWhenReady(true);
		// Playing is announced as soon as playback is requested, without waiting for buffering to
		// finish.
		notifyPlaying();
	}

	@Override
	public void pause() {
		final PlayerState state = this.state;
		final boolean shouldPause = !state.terminal;

		if (!shouldPause) {
			return;
		}

		playerWrapper.player.setPlayWhenReady(false);
	}

	@Override
	public void release() {
		super.release();

		playerWrapper.removeListener(this);
		playerWrapper.release();
	}

	@Override
	public boolean isPlaying() {
		// Both conditions must hold, so a paused controller still in PLAYING state reports false.
		return state == PlayerState.PLAYING && playerWrapper.getPlayWhenReady();
	}

	@Override
	public void seekTo(long position) {
		final PlayerState state = this.state;

		if (state.terminal) {
			return;
		}

		playerWrapper.player.seekTo(position);
	}

	@Override
	public long getPosition() {
		PlayerState state = this.state;

		// Only PLAYING reads the live position. COMPLETED reports the duration, so a 30000 ms clip
		// reads 30000 at the end, and every other state reads 0.
		if (state == PlayerState.PLAYING) {
			return playerWrapper.getCurrentPosition();
		} else if (state == PlayerState.COMPLETED) {
			return playerWrapper.getDuration();
		} else {
			return 0L;
		}
	}

	// Player and video renderer callbacks that need no handling here

	@Override
	public void onVideoDisabled(DecoderCounters counters) {}

	@Override
	public void onPositionDiscontinuity() {}

	@Override
	public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

	@Override
	public void onDroppedFrames(int count, long elapsedMs) {}

	@Override
	public void onRenderedFirstFrame(Surface surface) {}

	@Override
	public void onVideoEnabled(DecoderCounters counters) {}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

	@Override
	public void onTimelineChanged(Timeline timeline, Object manifest) {}

	@Override
	public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

	@Override
	public void onLoadingChanged(boolean isLoading) {}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		try {
			// 3 and 4 are ExoPlayer's ready and ended playback states.
			if (playbackState == 3) {
				this.updatePlaybackState();
			}
			if (playbackState == 4) {
				this.notifyCompleted();
			}
		} catch (Throwable err) {
			// The exception is logged and reported with no ad format and goes no further, so the
			// player's callback thread never sees it.
			Logger.log(Logger.LogLevel.ERROR, "ExoPlayer2PlayerController.onPlayerStateChanged", err);
			ErrorReporter.report("ExoPlayer2PlayerController.onPlayerStateChanged", (AdFormat) null, err);
		}
	}

	@Override
	public void onPlayerError(ExoPlaybackException playbackException) {
		try {
			this.handleError(new PlaybackError(this, mediaUri, playbackException));
		}
		catch (Throwable err) {
			Logger.log(Logger.LogLevel.ERROR, "ExoPlayer2PlayerController.onPlayerError", err);
			ErrorReporter.report("ExoPlayer2PlayerController.onPlayerError", (AdFormat) null, err);
		}
	}

	@Override
	public void onVideoInputFormatChanged(Format formatInfo) {
		try {
			// Only the first format seen while PREPARING advances the state; later format changes
			// are ignored. A null format leaves the state at PREPARING.
			if (state != PlayerState.PREPARING) {
				return;
			}
			if (formatInfo != null) {
				if (state == PlayerState.PREPARING) {
					setState(PlayerState.PREPARED);
				}
				this.updatePlaybackState();
			}
		} catch (Throwable err) {
			Logger.log(Logger.LogLevel.ERROR, "ExoPlayer2PlayerController.onVideoInputFormatChanged", err);
			ErrorReporter.report("ExoPlayer2PlayerController.onVideoInputFormatChanged", (AdFormat) null, err);
			// Unlike the other callbacks, a failure here also fails playback through handleError.
			this.handleError(new PlaybackError(this, mediaUri, err));
		}
	}

	/**
	 * Called from both the READY callback and the first-format callback. It needs state PREPARED
	 * and player state 3 together, so whichever of the two events arrives second fires
	 * notifyReady.
	 */
	public void updatePlaybackState() {
		if (state != PlayerState.PREPARED) {
			return;
		}

		if (playerWrapper.getPlaybackState() == 3) {
			notifyReady();

			// Covers play() having been called before the player became ready.
			if (playerWrapper.getPlayWhenReady()) {
				notifyPlaying();
			}
		}
	}
}
