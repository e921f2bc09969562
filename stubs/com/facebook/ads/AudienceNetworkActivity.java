// Stand-in for the Audience Network SDK's AudienceNetworkActivity: back-press interceptors and the
// listener through which full-screen views report their events as local broadcasts.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.xZPxrOWXsrMGEFZZknO6AE.UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo;

import java.util.ArrayList;
import java.util.List;

public class AudienceNetworkActivity extends Activity {
    public final List<YFYwrfVGjpRChMz> interceptors = new ArrayList<>();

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
            com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.xZPxrOWXsrMGEFZZknO6AE.UX6MPcZKbE4D.UX6MPcZKbE4D_2 {
        public final Activity activity;
        public final String placementId;

        public Listener(Activity activity, String placementId) {
            this.activity = activity;
            this.placementId = placementId;
        }

        @Override
        public void a(String event) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(event + ":" + placementId));
        }

        @Override
        public void Wpcsr5rwW4ci79kv(String event, com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.MyIBR68joUzO.JHgTMnyJuBVSmTa8ODo payload) {
            a(event);
        }

        @Override
        public void Wpcsr5rwW4ci79kv(View view) {
            activity.setContentView(view);
        }

        @Override
        public void Wpcsr5rwW4ci79kv(String reportKey, boolean finishOnClose, UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo flowListener) {
            com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.xZPxrOWXsrMGEFZZknO6AE.UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre flow =
                    com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.xZPxrOWXsrMGEFZZknO6AE.UX6MPcZKbE4D$OGFTDv4Yr1vD0kF5Op0S.Wpcsr5rwW4ci79kv(activity,
                            com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.TE6rBcu36qcqRz.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity), reportKey, null, this);
            flow.setAdReportingFlowListener(flowListener);
            activity.addContentView(flow, new android.view.ViewGroup.LayoutParams(-1, -1));
            flow.Wpcsr5rwW4ci79kv();
        }
    }
}
