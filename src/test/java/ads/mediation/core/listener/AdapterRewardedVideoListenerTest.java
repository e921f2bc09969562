package ads.mediation.core.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import ads.mediation.platform.services.adid.executors.MediationRewardedVideoAdListener;
import ads.mediation.platform.services.sdk.reward.Reward;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterRewardedVideoListenerTest {
    /** Records each event, marked "other" when it names another adapter. */
    static final class Recorder implements MediationRewardedVideoAdListener {
        final AbstractAdViewAdapter adapter;
        final List<String> events = new ArrayList<>();
        /**
         * Holds the last extras received.
         */
        Bundle extras;

        Recorder(AbstractAdViewAdapter adapter) {
            this.adapter = adapter;
        }

        void add(AbstractAdViewAdapter from, String event) {
            // Compared by identity, so only the adapter given to the constructor counts as this
            // listener's own.
            events.add(from == adapter ? event : "other " + event);
        }

        public void onAdLoaded(AbstractAdViewAdapter a) { add(a, "loaded"); }
        public void onAdFailedToLoad(AbstractAdViewAdapter a, int code) { add(a, "failed " + code); }
        public void onAdOpened(AbstractAdViewAdapter a) { add(a, "opened"); }
        public void onVideoStarted(AbstractAdViewAdapter a) { add(a, "started"); }
        public void onVideoCompleted(AbstractAdViewAdapter a) { add(a, "completed"); }
        /**
         * A null reward is recorded apart, so the expected list proves a reward arrived.
         */
        public void onRewarded(AbstractAdViewAdapter a, Reward reward) { add(a, reward != null ? "rewarded" : "no reward"); }
        public void onAdLeftApplication(AbstractAdViewAdapter a) { add(a, "left"); }
        public void onAdClosed(AbstractAdViewAdapter a) { add(a, "closed"); }
        public void onExtras(Bundle extras) { this.extras = extras; }
    }

    @Test
    public void rewardedAdapterEventsReachItsListener() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        Recorder listener = new Recorder(adapter);
        adapter.loadRewardedVideoAd("unit-1", listener);
        Bundle extras = new Bundle();
        // Extras set on the adapter's impl reach the listener through onExtras.
        AbstractAdViewAdapter.zzb(adapter).impl.setExtras(extras);
        // showVideo drives the full sequence; the asserts check each event once and in order.
        adapter.showVideo();

        assertEquals(Arrays.asList("loaded", "opened", "started", "completed", "rewarded", "left", "closed"),
                listener.events);
        assertSame(extras, listener.extras);
        // closing lets go of the listener, so later extras are not forwarded
        assertNull(AbstractAdViewAdapter.zza(adapter));
        AbstractAdViewAdapter.zzb(adapter).impl.setExtras(new Bundle());
        assertSame(extras, listener.extras);
    }

    @Test
    public void failedLoadReachesTheListenerWithItsCode() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        Recorder listener = new Recorder(adapter);
        // An empty unit id fails the load with code 3, and nothing else is reported.
        adapter.loadRewardedVideoAd("", listener);
        assertEquals(Arrays.asList("failed 3"), listener.events);
    }
}
