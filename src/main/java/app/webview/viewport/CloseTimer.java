package app.webview.viewport;

import android.os.CountDownTimer;

import app.ads.network.markup.rtb.InterstitialResource;
import app.ads.network.view.CloseButton;

/**
 * Counts the ad's close delay down on the close button, second by second, and then lets the user
 * close the ad.
 */
public final class CloseTimer extends CountDownTimer {
    public CloseButton closeButton;
    public EventLog eventLog;
    public boolean finished = false;

    public CloseTimer(InterstitialResource bidResource, CloseButton closeButton, EventLog eventLog) {
        // closeDelay counts as milliseconds until the button appears; ticks come every 1000 ms.
        super(bidResource.closeDelay, 1000L);
        this.closeButton = closeButton;
        this.eventLog = eventLog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 1500 ms left shows 2 and 1000 ms shows 1.
        closeButton.setCountdown((int) ((millisUntilFinished + 999L) / 1000L));
    }

    @Override
    public void onFinish() {
        // Set before the button appears, so finished is already true when the close control shows.
        finished = true;
        closeButton.setVisible(true);
        eventLog.log("close", "enabled");
    }
}
