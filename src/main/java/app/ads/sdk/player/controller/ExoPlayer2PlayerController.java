package app.ads.sdk.player.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Format;

import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.sdk.model.ad.AdInfo;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.AwJ4y8kL2A4YCaOQw1DXM3g.j7fMMpjYq3NrjYPIgenAHLMp;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.F4JnKqXBuhKRPzb.RGg4GtDf3W8Z9nu217OF0Wiqre;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.RbCttzTrdoiuaBhP0vtrkm2S.OGFTDv4Yr1vD0kF5Op0S;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.RbCttzTrdoiuaBhP0vtrkm2S.l0WcJ65vukUZkO;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.THOgGhY0QqW.JHgTMnyJuBVSmTa8ODo;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.THOgGhY0QqW.JuN5VEf9iPtkFWF1IduULSKtL;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.THOgGhY0QqW.e4ShJAO76Y;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.Yt5qpatsok0aqLy1fGKK;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.d7kRQAaVBXNeyvXm7XIkBJJpKZt8;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.hankfhEnJHtmLpLpEldnd.hCtzXGaOigqhCnyPKHB;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.wVWNKy8E2mQIQlirsX7e2U8N2h.UX6MPcZKbE4D;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.wylNMMuQ5CvKvBojL7vaychS1Qwt.PCGaoKwLEYoSZIJ49Vks6wG;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.wylNMMuQ5CvKvBojL7vaychS1Qwt.UnggO9Dfc2kadwM;
import hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;

import java.lang.reflect.InvocationTargetException;

public final class ExoPlayer2PlayerController extends AbstractPlayerController implements UX6MPcZKbE4D, hCtzXGaOigqhCnyPKHB, PlayerViewListener {

	public yOFIhBOA4YvzFJ9j playerWrapper = null;
	public Uri mediaUri = null;

	public ExoPlayer2PlayerController(Context context) {
		super(context);

		JuN5VEf9iPtkFWF1IduULSKtL clock = null;

		// Prefer an instance bound to the main looper; fall back to one without a handler
		try {
			// The reflective call means a missing constructor or a failing one falls through to
			// the null check. It does not abort the controller.
			clock = JHgTMnyJuBVSmTa8ODo.class
					.getDeclaredConstructor(Handler.class)
					.newInstance(new Handler(Looper.getMainLooper()));
		}
		catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException ex) {
		}
		// Reached when the reflective path failed, so the controller always gets an instance.
		if (clock == null) {
			clock = new JHgTMnyJuBVSmTa8ODo(null);
		}

		playerWrapper = new yOFIhBOA4YvzFJ9j(
				new hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.RGg4GtDf3W8Z9nu217OF0Wiqre(this.context),
				clock,
				new hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.JHgTMnyJuBVSmTa8ODo());
		// Both registrations point back at this controller, so the overridden callbacks below are
		// the ones that receive events.
		playerWrapper.FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(this);
		playerWrapper.gjrtEoeYtlZ84BG9k = this;
	}

	@Override
	public String getName() {
		return "ExoPlayer2";
	}

	@Override
	public void setVideoView(SurfaceView videoView) {
		playerWrapper.Wpcsr5rwW4ci79kv(videoView);
	}

	@Override
	public void setSurface(Surface surface) {
		final yOFIhBOA4YvzFJ9j wrapper = playerWrapper;

		wrapper.FwmIziMH0aaGK5UQmsh1bn();
		wrapper.Wpcsr5rwW4ci79kv(surface, false);
	}

	@Override
	public void setDataSource(Uri uri) {
		// Read into a local once, so every check below tests the same value even if the state
		// changes during the call.
		final PlayerStateHolder state = this.state;

		// Only a controller still in CREATED takes a source. Any later call returns without
		// touching the player, so a second setDataSource never reloads.
		if (state != PlayerStateHolder.CREATED) {
			return;
		}
		if (state == PlayerStateHolder.CREATED) {
			setState(PlayerStateHolder.PREPARING);
		}

		// Kept so that playback errors raised later can be reported along with the URI that
		// failed.
		mediaUri = uri;

		// A "file" scheme uses the local source type. Every other scheme gets the source built
		// with the "MediaSdk" string. A URI with no scheme makes getScheme() return null, so this
		// line throws.
		hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.wylNMMuQ5CvKvBojL7vaychS1Qwt.wVWNKy8E2mQIQlirsX7e2U8N2h.UX6MPcZKbE4D sourceSet = uri.getScheme().equals("file") ? new UnggO9Dfc2kadwM() : new PCGaoKwLEYoSZIJ49Vks6wG(j7fMMpjYq3NrjYPIgenAHLMp.Wpcsr5rwW4ci79kv(context, "MediaSdk"), null);

		OGFTDv4Yr1vD0kF5Op0S mediaSource = new OGFTDv4Yr1vD0kF5Op0S(uri, sourceSet, new hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.TE6rBcu36qcqRz.JHgTMnyJuBVSmTa8ODo(), null);
		playerWrapper.FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(mediaSource, true, true);
	}

	@Override
	public void setVolume(float volume) {
		playerWrapper.Wpcsr5rwW4ci79kv(volume);
	}

	@Override
	public void play() {
		final PlayerStateHolder state = this.state;
		// While the state has controls disabled, play, pause and seekTo do nothing.
		final boolean shouldPlay = !state.controlsDisabled;

		if (!shouldPlay) {
			return;
		}

		playerWrapper.FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(true);
		// Only play notifies listeners at once. Pause relies on later player callbacks.
		notifyStateChanged();
	}

	@Override
	public void pause() {
		final PlayerStateHolder state = this.state;
		final boolean shouldPause = !state.controlsDisabled;

		if (!shouldPause) {
			return;
		}

		playerWrapper.FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(false);
	}

	@Override
	public void release() {
		// The shared release logic runs first. This listener is then removed before the player is
		// released, so no callback reaches a released controller.
		super.release();

		playerWrapper.FwmIziMH0aaGK5UQmsh1bn(this);
		playerWrapper.Wpcsr5rwW4ci79kv();
	}

	@Override
	public boolean isPlaying() {
		// Both conditions are needed: the state must be PLAYING and the player must report true.
		// Either one alone returns false.
		return state == PlayerStateHolder.PLAYING && playerWrapper.jjBh1PTYsSq();
	}

	@Override
	public void seekTo(long position) {
		final PlayerStateHolder state = this.state;

		if (state.controlsDisabled) {
			return;
		}

		playerWrapper.FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(position);
	}

	@Override
	public long getPosition() {
		PlayerStateHolder state = this.state;

		// Only PLAYING reads the live position. COMPLETED reports the full duration, so a finished
		// ad shows as played to the end. Every other state reports 0.
		if (state == PlayerStateHolder.PLAYING) {
			return playerWrapper.getCurrentPosition();
		} else if (state == PlayerStateHolder.COMPLETED) {
			return playerWrapper.getDuration();
		} else {
			return 0L;
		}
	}

	// Player and video renderer callbacks that need no handling here

	@Override
	public void FwmIziMH0aaGK5UQmsh1bn(RGg4GtDf3W8Z9nu217OF0Wiqre counters) {}

	@Override
	public void Wpcsr5rwW4ci79kv() {}

	@Override
	public void Wpcsr5rwW4ci79kv(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

	@Override
	public void Wpcsr5rwW4ci79kv(int count, long elapsedMs) {}

	@Override
	public void Wpcsr5rwW4ci79kv(Surface surface) {}

	@Override
	public void Wpcsr5rwW4ci79kv(RGg4GtDf3W8Z9nu217OF0Wiqre counters) {}

	@Override
	public void Wpcsr5rwW4ci79kv(l0WcJ65vukUZkO mediaPeriodInfo, e4ShJAO76Y loadEventInfo) {}

	@Override
	public void Wpcsr5rwW4ci79kv(Yt5qpatsok0aqLy1fGKK metadata) {}

	@Override
	public void Wpcsr5rwW4ci79kv(d7kRQAaVBXNeyvXm7XIkBJJpKZt8 timeline, Object manifest) {}

	@Override
	public void Wpcsr5rwW4ci79kv(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

	@Override
	public void Wpcsr5rwW4ci79kv(boolean isLoading) {}

	@Override
	public void Wpcsr5rwW4ci79kv(boolean playWhenReady, int playbackState) {
		try {
			// State 3 may finish preparation, while state 4 ends playback. Errors thrown here are
			// logged and reported, and they never propagate back into the player.
			if (playbackState == 3) {
				this.updatePlaybackState();
			}
			if (playbackState == 4) {
				this.onPlaybackEnded();
			}
		} catch (Throwable err) {
			Logger.log(Logger.LogLevel.ERROR, "ExoPlayer2PlayerController.onPlayerStateChanged", err);
			ErrorReporter.report("ExoPlayer2PlayerController.onPlayerStateChanged", (AdInfo) null, err);
		}
	}

	@Override
	public void Wpcsr5rwW4ci79kv(hgMXwljYyrvX3aRiugqSwYq.xwWNoHYrS7USiRK.pHAl2bsBqc1xrFvWG.pHAl2bsBqc1xrFvWG.OGFTDv4Yr1vD0kF5Op0S playbackException) {
		try {
			// A failure while handling the error is only logged and reported. It is not raised a
			// second time.
			this.onError(new PlaybackError(this, mediaUri, playbackException));
		}
		catch (Throwable err) {
			Logger.log(Logger.LogLevel.ERROR, "ExoPlayer2PlayerController.onPlayerError", err);
			ErrorReporter.report("ExoPlayer2PlayerController.onPlayerError", (AdInfo) null, err);
		}
	}

	@Override
	public void Wpcsr5rwW4ci79kv(Format formatInfo) {
		try {
			// Only the first non-null format seen during PREPARING moves the state to PREPARED.
			// Later format changes are ignored.
			if (state != PlayerStateHolder.PREPARING) {
				return;
			}
			if (formatInfo != null) {
				if (state == PlayerStateHolder.PREPARING) {
					setState(PlayerStateHolder.PREPARED);
				}
				this.updatePlaybackState();
			}
		} catch (Throwable err) {
			Logger.log(Logger.LogLevel.ERROR, "ExoPlayer2PlayerController.onVideoInputFormatChanged", err);
			ErrorReporter.report("ExoPlayer2PlayerController.onVideoInputFormatChanged", (AdInfo) null, err);
			// Unlike the other callbacks, a failure here also surfaces as a playback error,
			// because otherwise the controller could stay stuck in PREPARING.
			this.onError(new PlaybackError(this, mediaUri, err));
		}
	}

	/**
	 * Runs in two places: when the format arrives and when the player reports state 3. Whichever
	 * comes second finds both PREPARED and state 3, and then calls notifyReady.
	 */
	public void updatePlaybackState() {
		if (state != PlayerStateHolder.PREPARED) {
			return;
		}

		if (playerWrapper.BxCjryhW4EkLOVkv6f5rp() == 3) {
			notifyReady();

			// Notifies again only if playback is already set to run, for example when play was
			// called before preparation finished.
			if (playerWrapper.jjBh1PTYsSq()) {
				notifyStateChanged();
			}
		}
	}
}
