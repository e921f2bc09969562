/*
 * Starts a one-minute countdown for mediation init that reports slow progress and, at expiry,
 * reports failure to every registered listener. The timer is kept on the shared controller, whose
 * timedOut flag stops a second failure report.
 */
package app.ads.mediation.timeout;

import android.os.CountDownTimer;
import app2.AdLogger;
import app.ads.mediation.timeout.logging.LogTags;

public class MediationTimeoutStarter implements Runnable {

    public final MediationController controller;

    public MediationTimeoutStarter(MediationController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // The countdown runs 60000 ms with a tick every 15000 ms, so ticks fall near 60000, 45000,
        // 30000 and 15000 ms remaining.
        controller.timer = new CountDownTimer(60000, 15000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // This skips the tick at start, with about 60000 ms left. From about 45000 ms
                // left, that is 15 s elapsed, each tick sets the flag and notifies the listeners
                // again.
                if (millisUntilFinished <= 45000) {
                    controller.stillInProgress = true;
                    for (MediationController.MediationListener listener : controller.listeners) {
                        listener.onStillInProgressAfter15Secs();
                    }
                }
            }

            @Override
            public void onFinish() {
                // timedOut lives on the controller, so once it is set by anyone, this timer
                // reports nothing.
                if (controller.timedOut) {
                    return;
                }
                controller.timedOut = true;
                for (MediationController.MediationListener listener : controller.listeners) {
                    listener.onInitFailed("noInternetConnection");
                }
                AdLogger.getInstance().log(LogTags.Tag.API, "Mediation availability false reason: No internet connection", 1);
            }
        };
        controller.timer.start();
    }
}
