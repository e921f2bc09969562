/*
 * Shows a video ad inside an ad fragment, with a VideoSurface view as the content and a mute
 * button over the ad layer. onCreateView builds the surface first, lets the base fragment build
 * its layout, then creates the player and its helpers in initPlayer and points the player at
 * cached or remote media. A player backed by ExoPlayer2 is used when PlayerConfig asks for it and
 * its classes load; otherwise the default player is used. State is kept in a Bundle under the keys
 * "m", "c", "p" and "mp": saveState writes them, and onCreateView and restoreState read them back.
 * A playback error lets the user close the ad and may send a rate-limited error report.
 */
package ads.video.player;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import ads.sdk.ads.player.playback.DefaultPlayerController;
import app.ads.sdk.player.controller.ExoPlayer2PlayerController;
import ads.video.player.PlaybackError;
import ads.request.PlayerErrorReport;
import ad.model.ActionKinds;
import ad.model.ActionKinds.AdEvent;
import ad.banner.show.ConfigStore;
import ads.markup.Creative;
import ads.sdk.ads.model.ads.MediaFile;
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.markup.rtb.InterstitialResource;
import ads.sdk.ads.view.AspectRatioLayout;
import app.ads.core.AdProcessUtils;
import app.ads.core.AdShowLimiter;
import app.ads.core.SdkContext;
import app.ads.core.Logger;
import app.ads.core.ErrorReporter;
import ads.sdk.ads.core.controls.PlayerUiController;

import java.net.MalformedURLException;
import java.util.Objects;

/**
 * Several methods cast this to VideoAdFragment, so every concrete subclass must be one.
 */
public abstract class VideoAdBase extends BaseAdFragment
    implements BaseAdFragment.PlaybackListener,
        PlayerController.Listener, PlayerUiController.Listener {

    /**
     * These fields stay null until initContainer and initPlayer have run. releaseResources, the
     * playback callbacks and saveState dereference them, so they are valid only after
     * onCreateView.
     */
    public VideoSurface videoSurface = null;
    public PlayerController player = null;
    public PlayerControls controls = null;
    public PlayerUiController controller = null;
    public PlaybackTracker playbackTracker = null;
    public AdOverlay overlay = null;
    /**
     * Furthest playback position reached, in the player's position units. It is restored from "mp"
     * and handed to PlaybackTracker when that is built.
     */
    public long playbackPosition = 0L;

    @Override
    public final void releaseResources() {
        this.playbackTracker.release();
        this.player.release();
        this.controller.release();
        this.videoSurface.release();
    }

    @Override
    public final void setAdVisible(boolean visible) {
        this.adVisible = visible;
    }

    /**
     * Passed to PlayerUiController when initPlayer builds it.
     */
    public abstract long skipOffset();

    /**
     * May return null; createMediaLayout then clears the aspect ratio.
     */
    public abstract MediaFile getMediaFile();

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // "mp" holds the furthest position; "c" is true when the player had completed, and then
        // the ad is finished at once.
        this.playbackPosition = savedInstanceState.getLong("mp");
        if (savedInstanceState.getBoolean("c")) {
            this.finish(false);
        }
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public final View onCreateView(
        Activity activity,
        Bundle savedInstanceState,
        Creative creative,
        InterstitialResource request
    ) {
        // The container must exist before super.onCreateView, because getContentView reads
        // videoSurface.
        this.initContainer(activity, creative);
        final View contentView = super.onCreateView(
            activity, savedInstanceState, creative, request
        );

        // As shown, initPlayer always returns true, so this block runs unless a subclass overrides
        // it.
        if (this.initPlayer(activity, savedInstanceState)) {
            boolean closed = false;
            // With no saved state the ad starts not closed, with no seek, and with the muted
            // flag from PlayerConfig.defaultMuted.
            boolean muted = PlayerConfig.defaultMuted;
            Long mediaPosition = null;

            if (savedInstanceState != null) {
                closed = savedInstanceState.getBoolean("c");
                muted = savedInstanceState.getBoolean("m");
                // getLong is autoboxed, so with any saved state a seek happens; if "p" is absent
                // the seek goes to 0.
                mediaPosition = savedInstanceState.getLong("p");
            }

            // A completed ad gets no data source and no seek, so playback does not restart after
            // restore.
            if (!closed) {
                final MediaFile mediaFile = ((VideoAdFragment) this).getMediaFile();
                // cached media is played from the app's private files
                this.player.setDataSource(mediaFile.isCached()
                    ? Uri.parse("file://"
                        + SdkContext.appContext.getFileStreamPath(AdProcessUtils.getFileName(mediaFile.creative))
                            .getAbsolutePath())
                    : Uri.parse(mediaFile.getUrl()));
                if (mediaPosition != null) {
                    this.player.seekTo(mediaPosition.longValue());
                }
            }
            // The restored or default mute flag is handed to the controls here, after the data
            // source is set.
            this.controls.setAdVisible(muted, true);
        }

        final ViewGroup view = super.adLayer;
        final VideoSurface container = this.videoSurface;
        final PlayerControls playerControls = this.controls;

        // The mute button goes in the top-right corner of a RelativeLayout that fills no set size
        // (default params).
        RelativeLayout parentLayout = new RelativeLayout(container.appContext);
        ImageButton muteButton = playerControls.getMuteButton();

        if (muteButton != null) {
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parentLayout.addView(muteButton, params);
        }

        // Index 1 puts this layer just above the adLayer's first child, so the button draws over
        // the content at index 0.
        view.addView(parentLayout, 1);
        return contentView;
    }

    /**
     * Reaching the close path only enables closing; it does not finish the ad here.
     */
    @Override
    public void handleClose(PlayerController playerController) {
        setCanClose(true);
    }

    public void initContainer(Context context, Creative creative) {
        this.videoSurface = new VideoSurface(context, creative);
    }

    @Override
    public final View getContentView() {
        return this.videoSurface.getView();
    }

    public boolean initPlayer(Context context, Bundle savedInstanceState) {
        PlayerController playerController = null;

        // A NoClassDefFoundError from the ExoPlayer2 classes leaves playerController null, so the
        // default player is used below.
        if (PlayerConfig.useExoPlayer) {
            try {
                playerController = new ExoPlayer2PlayerController(context);
            } catch (NoClassDefFoundError ex) {
                // Exoplayer2 library is missing
            }
        }

        if (playerController == null) {
            playerController = new DefaultPlayerController(context);
        }

        Logger.log(Logger.LogLevel.INFO, "Will display video content using player: %s",
            new Object[]{playerController.getName()});
        this.player = playerController;
        // Controls, UI controller, overlay and tracker all share this one player instance; the UI
        // controller and overlay also attach to super.adLayer.
        this.controls = new PlayerControls(context, this.player);
        this.controller = new PlayerUiController(this.player, super.adLayer, this.skipOffset());
        this.overlay = new AdOverlay(this.player, super.adLayer, PlayerConfig.overlayColor);
        final VideoAdFragment videoAd = (VideoAdFragment) this;
        // The tracker starts from the current playbackPosition, so restoreState must run before
        // this to pass the restored value.
        this.playbackTracker = new PlaybackTracker(
            this.player,
            this.controller,
            this.bidResource,
            videoAd.bidResource.id,
            videoAd.bidResource.adUnit,
            this.playbackPosition,
            this
        );
        ((AbstractPlayerController) this.player).listeners.add(this);
        final PlayerUiController uiController = this.controller;
        uiController.listener = this;
        boolean enabled = uiController.enabled;
        // The player renders into the surface built by initContainer, so initContainer must have
        // run first.
        this.player.setVideoView(this.videoSurface.getView());
        return true;
    }

    @Override
    public final void resumePlayback() {
        this.player.play();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.player.pause();
    }

    @Override
    public void saveState(Bundle outState) {
        // Example: if playbackPosition is 12000 and the user has rewound to 8000, "p" is saved as
        // 8000 and "mp" stays 12000.
        final long position = this.player.getPosition();
        // keep the furthest position reached so far
        if (position > this.playbackPosition) {
            this.playbackPosition = position;
        }
        outState.putBoolean("m", this.controls.muted);
        // True only in the COMPLETED state; restore then skips loading media and finishes the ad.
        outState.putBoolean("c",
            ((AbstractPlayerController) this.player).state == PlayerState.COMPLETED);
        outState.putLong("p", position);
        outState.putLong("mp", this.playbackPosition);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onReady(final PlayerController playerController) {
    }

    @Override
    public void onError(PlayerController playerController, PlaybackError error) {
        // Closing is allowed first, so the user can leave even if reporting fails or is skipped.
        setCanClose(true);
        // A report is built only when both ReportConfig.enabled and the reporting settings allow
        // it. Closing is allowed above whether or not a report is sent.
        if (ReportConfig.enabled) {
            MediaFile mediaFile = ((VideoAdFragment) this).getMediaFile();
            Uri mediaUrl;
            // For cached media the report carries the source URL, not the local file; if that URL
            // is malformed, mediaUrl stays null.
            if (mediaFile.isCached()) {
                mediaUrl = null;
                try {
                    mediaUrl = Uri.parse(mediaFile.getSourceUrl().toString());
                } catch (MalformedURLException ex) {
                }
            } else {
                mediaUrl = Uri.parse(mediaFile.getUrl());
            }

            AdFormat format = AdFormat.INTERSTITIAL;
            if (!ErrorReporter.disabled) {
                try {
                    AdShowLimiter limiter = AdShowLimiter.getInstance();
                    // The report is sent only when the limiter allows the PlayerError action under
                    // the current config.
                    if (limiter.canShow(ConfigStore.getInstance().getValue(true, true),
                            ActionKinds.PlayerError, AdEvent.SHOW)) {
                        PlayerErrorReport report = new PlayerErrorReport();
                        report.cachedFormat = format;
                        report.creative = null;
                        report.sessionId = null;
                        report.playbackError = error;
                        report.mediaUrl = mediaUrl;
                        report.send();
                    }
                    // This runs whether or not a report was sent. Any Throwable from building or
                    // sending the report is caught and logged, so onError itself does not throw.
                    limiter.markShown(ActionKinds.Event, AdEvent.SHOW);
                } catch (Throwable ex) {
                    Logger.log(Logger.LogLevel.ERROR, "ErrorReportingHelper.report", new Object[]{ex});
                }
            }
        }
    }

    @Override
    public void onAdStateChanged(Creative ad, Boolean clickable) {
        adListener.setAdVisible(ad, clickable);
    }

    @Override
    public final AspectRatioLayout createMediaLayout() {
        final AspectRatioLayout layout = super.createMediaLayout();
        MediaFile mediaFile = this.getMediaFile();
        Double mediaRatio = null;
        if (mediaFile != null) {
            // The "w" and "h" params must be present and numeric, or parseInt throws. Example:
            // w=1280, h=720 gives a ratio of about 1.778. The division is done in double, so h=0
            // gives Infinity instead of an exception.
            int w = Integer.parseInt(mediaFile.params.get("w"));
            int h = Integer.parseInt(mediaFile.params.get("h"));
            mediaRatio = (double) w / h;
        }
        // Objects.equals treats two nulls as equal, so a missing media file with no existing ratio
        // leaves the layout untouched.
        if (!Objects.equals(layout.aspectRatio, mediaRatio)) {
            layout.aspectRatio = mediaRatio;
            // The layout and redraw are requested only when the ratio changes.
            layout.requestLayout();
            layout.invalidate();
        }
        return layout;
    }
}
