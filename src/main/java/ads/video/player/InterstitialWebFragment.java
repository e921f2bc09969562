/*
 * Shows an interstitial ad whose creative renders in a WebView that fills its parent inside a
 * layout kept at the ad's aspect ratio. onCreateView builds the view, registers this fragment as a
 * global layout listener on the activity content, creates the click tracker and may hide the close
 * button behind a close timer. getContentView wires the WebView controller, loads the page and
 * attaches a touch detector. The first layout pass that sees a measured screen sends screen and
 * max sizes to the page and marks the controller ready. Pause and resume hide and show the page
 * and stop and restart the close timer, while saveState records whether closing is already
 * allowed.
 */
package ads.video.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.bribetra.sdk.BribeTraActivity$ErrorHandler;

import ads.video.core.input.touch.gesture.TouchGestureDetector;
import ads.sdk.ads.view.AspectRatioLayout;
import ads.markup.Creative;
import ads.video.core.markup.model.AdSize;
import app.ads.network.markup.rtb.InterstitialResource;
import ads.video.core.tracking.click.impl.ClickTracker;
import app.webview.viewport.CloseTimer;
import ads.video.core.webview.ControllerState;
import app.webview.viewport.EventLog;
import ads.video.core.webview.VisibilityState;
import app.webview.viewport.WebViewController;

import java.io.IOException;

public final class InterstitialWebFragment extends BaseAdFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static, so it is shared by every instance; onCreateView cancels one left running so it
     * cannot report readiness after a new fragment starts.
     */
    public static CountDownTimer layoutTimer;

    public CloseTimer closeTimer;

    public WebViewController webViewController;

    public ClickTracker clickTracker = null;

    public TouchGestureDetector touchDetector = null;

    public EventLog eventLog = null;

    /**
     * Page messages go into the event log that startLayoutTimer builds into the ready report.
     */
    public WebViewController.JsMessageListener jsListener = new WebViewController.JsMessageListener() {
        @Override
        public void onMessage(String tag, String message) {
            eventLog.log(tag, message);
        }
    };
    /**
     * Page actions are routed here: opened URLs and unique clicks go to the click tracker, and a
     * close request allows closing.
     */
    public WebViewController.Listener webViewControllerListener = new WebViewController.Listener() {
        @Override
        public void onOpenUrl(Uri destinationUri) {
            clickTracker.open(destinationUri);
        }

        @Override
        public void onClose() {
            setCanClose(true);
        }

        @Override
        public void onClick(Uri uniqueClickUri) {
            clickTracker.track(uniqueClickUri);
        }
    };

    @Override
    public final AspectRatioLayout createMediaLayout() {
        AspectRatioLayout holder = super.createMediaLayout();

        // With width 320 and height 480 the ratio is 0.666…; the holder is laid out again only
        // when this differs from its current ratio, and a missing dimension keeps the base ratio.
        if (adSize.width != null && adSize.height != null) {
            Double aspectRatio = adSize.width.doubleValue() / adSize.height.doubleValue();
            if (!aspectRatio.equals(holder.aspectRatio)) {
                holder.aspectRatio = aspectRatio;
                holder.requestLayout();
                holder.invalidate();
            }
        }
        return holder;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onDestroyView() {
        if (hostActivity != null) {
            // Removes the listener added in onCreateView.
            hostActivity.findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public final View onCreateView(final Activity activity,
                             Bundle savedInstanceState,
                             Creative creative,
                             InterstitialResource bidResource) {
        if (layoutTimer != null) {
            layoutTimer.cancel();
            layoutTimer = null;
        }

        this.eventLog = new EventLog();
        View content = super.onCreateView(activity, savedInstanceState, creative, bidResource);

        // Listening on the content view's observer makes onGlobalLayout run on every layout pass
        // of the activity.
        activity.findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Created after super.onCreateView, which sets this.creative used here.
        clickTracker = new ClickTracker(activity, bidResource, this.creative, this.touchDetector);

        // Visible by default; it is hidden only when the bid sets a close delay and no restored
        // state says closing is already allowed, so after a restart once the timer had finished
        // the button stays visible and no new timer starts.
        this.closeButton.setVisible(true);

        if (this.bidResource.closeDelay != null && (savedInstanceState == null || !savedInstanceState.getBoolean("canClose", false))) {
            this.closeButton.setVisible(false);
            closeTimer = new CloseTimer(this.bidResource, this.closeButton, this.eventLog);
            closeTimer.start();
        }

        return content;
    }

    @Override
    public final View getContentView() {
        // Attach:
        WebView webView = new WebView(hostActivity);
        webViewController = new WebViewController(hostActivity, adSize, bidResource);
        // Listeners are set before attach and load so callbacks raised during loading already
        // reach this fragment.
        webViewController.listener = webViewControllerListener;
        webViewController.jsListener = jsListener;
        webViewController.attach(webView);

        // Load:
        try {
            webViewController.load();
        } catch (IOException e) {
            ((BribeTraActivity$ErrorHandler) this.errorHandler).onError(e);
        }

        touchDetector = new TouchGestureDetector(adSize, bidResource, adLayer);
        webView.setOnTouchListener(touchDetector);
        touchDetector.start();

        return webView;
    }

    @Override
    public final void startLayoutTimer() {
        // Runs 500 ms in total with ticks every 250 ms that do nothing; on finishing it reports
        // the ad size and the built event log.
        layoutTimer = new CountDownTimer(500, 250) {
            @Override
            public void onFinish() {
                adListener.onReady(adSize, eventLog.build(true));
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        webViewController.setVisibilityState(VisibilityState.HIDDEN);

        // WebView.onPause is only called on API 11 and above.
        if (webViewController.webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webViewController.webView.onPause();
        }

        if (closeTimer != null) {
            closeTimer.cancel();
        }

        // Holds the task list's lock while each pending task is cancelled and the list emptied.
        synchronized (touchDetector.pendingTasks) {
            for (TouchGestureDetector.PendingTask task : touchDetector.pendingTasks) {
                touchDetector.cancel(task);
            }
            touchDetector.pendingTasks.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // What onPause hid and paused is shown and resumed again; before the first layout the
        // page is not ready, and onGlobalLayout tells it its state.
        if (webViewController.webView != null) {
            webViewController.webView.onResume();
        }
        if (webViewController.ready) {
            webViewController.setVisibilityState(VisibilityState.DEFAULT);
        }
        // A close delay cancelled by onPause counts down again in full; cancelling first keeps a
        // timer that is still running from counting down twice.
        if (closeTimer != null && !closeTimer.finished) {
            closeTimer.cancel();
            closeTimer.start();
        }
    }

    @Override
    public final void onGlobalLayout() {
        // Both axes being 0 means the screen was not yet measured; this is read before refreshSize
        // so it reflects the state before this pass, making the block below run on the first
        // measuring pass only.
        boolean screenSizeIsKnown = (webViewController.screenSize.x != 0 || webViewController.screenSize.y != 0);

        webViewController.refreshSize();
        webViewController.setVisible(webViewController.webView.getVisibility() == View.VISIBLE);

        // The first layout pass that measures the screen completes the controller setup
        if (!screenSizeIsKnown) {
            webViewController.jsBridge.updateScreenSize();
            webViewController.jsBridge.updateMaxSize();
            webViewController.setVisibilityState(VisibilityState.DEFAULT);
            if (!webViewController.ready) {
                webViewController.ready = true;
                webViewController.stateListener.onStateChanged(ControllerState.READY);
            }
        }
    }

    @Override
    public final void saveState(Bundle outState) {
        // Closing counts as allowed when no close timer was created or it has finished;
        // onCreateView reads this back to skip the timer.
        outState.putBoolean("canClose", (closeTimer == null || closeTimer.finished));
    }
}
