// Stand-in for ironSource's mediation start-up: its countdown, flags and listeners.
package app.ads.mediation.timeout;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public final class MediationController {
    public interface MediationListener {
        void onStillInProgressAfter15Secs();

        void onInitFailed(String reason);
    }

    public final List<MediationListener> listeners = new ArrayList<>();
    public CountDownTimer timer;
    public boolean stillInProgress;
    public boolean timedOut;
}
