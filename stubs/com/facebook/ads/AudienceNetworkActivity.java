// Stand-in for the Audience Network SDK's AudienceNetworkActivity: hosts a full-screen view through its
// lifecycle, with back-press interceptors and the listener through which the view reports its events as
// local broadcasts; when it finishes (not when it is recreated), it reports its placement's ad closed and itself destroyed.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.impl.adviews.EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class AudienceNetworkActivity extends Activity {
    /** Builds the view the next start of this activity shows; whoever starts the activity sets it. */
    public static Function<AudienceNetworkActivity, com.facebook.ads.impl.adviews.UX6MPcZKbE4D> next;

    public final List<YFYwrfVGjpRChMz> interceptors = new ArrayList<>();
    public com.facebook.ads.impl.adviews.UX6MPcZKbE4D view;
    public Listener listener;

    /** The view's events name the placement of the intent's "placementId". */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = new Listener(this, getIntent().getStringExtra("placementId"));
        if (next != null) {
            view = next.apply(this);
            next = null;
            view.setListener(listener);
            view.Wpcsr5rwW4ci79kv(getIntent(), savedInstanceState, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (view != null) {
            view.Wpcsr5rwW4ci79kv(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (view != null) {
            view.FwmIziMH0aaGK5UQmsh1bn(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (view != null) {
            view.Wpcsr5rwW4ci79kv(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (view != null) {
            view.onDestroy();
        }
        if (isFinishing() && listener != null && listener.placementId != null) {
            listener.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_CLOSED.FwmIziMH0aaGK5UQmsh1bn);
            listener.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_ACTIVITY_DESTROYED.FwmIziMH0aaGK5UQmsh1bn);
        }
    }

    public void Wpcsr5rwW4ci79kv(YFYwrfVGjpRChMz interceptor) {
        interceptors.add(interceptor);
    }

    public void FwmIziMH0aaGK5UQmsh1bn(YFYwrfVGjpRChMz interceptor) {
        interceptors.remove(interceptor);
    }

    /** An interceptor that answers true keeps the activity open. */
    @Override
    public void onBackPressed() {
        for (YFYwrfVGjpRChMz interceptor : new ArrayList<>(interceptors)) {
            if (interceptor.Wpcsr5rwW4ci79kv()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /** Back-press interceptor. */
    public interface YFYwrfVGjpRChMz {
        boolean Wpcsr5rwW4ci79kv();
    }

    /** What a full-screen view may ask of its activity. */
    public interface JHgTMnyJuBVSmTa8ODo {
        void Wpcsr5rwW4ci79kv(View view);

        void Wpcsr5rwW4ci79kv(String reportKey, boolean finishOnClose, UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo flowListener);
    }

    /** The activity's listener: events go out as local broadcasts "event:placementId". */
    public static class Listener implements JHgTMnyJuBVSmTa8ODo,
            com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 {
        public final Activity activity;
        public final String placementId;

        public Listener(Activity activity, String placementId) {
            this.activity = activity;
            this.placementId = placementId;
        }

        /** The view asking to end the activity finishes it. */
        @Override
        public void a(String event) {
            if (com.facebook.ads.impl.adviews.EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
                    .REWARDED_VIDEO_END_ACTIVITY.FwmIziMH0aaGK5UQmsh1bn.equals(event)) {
                activity.finish();
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(event + ":" + placementId));
        }

        @Override
        public void Wpcsr5rwW4ci79kv(String event, com.facebook.ads.impl.eventbus.BusEvent payload) {
            a(event);
        }

        @Override
        public void Wpcsr5rwW4ci79kv(View view) {
            activity.setContentView(view);
        }

        @Override
        public void Wpcsr5rwW4ci79kv(String reportKey, boolean finishOnClose, UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo flowListener) {
            com.facebook.ads.impl.adviews.UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre flow =
                    com.facebook.ads.impl.adviews.UX6MPcZKbE4D$OGFTDv4Yr1vD0kF5Op0S.Wpcsr5rwW4ci79kv(activity,
                            com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity), reportKey, null, this);
            flow.setAdReportingFlowListener(flowListener);
            activity.addContentView(flow, new android.view.ViewGroup.LayoutParams(-1, -1));
            flow.Wpcsr5rwW4ci79kv();
        }
    }
}
