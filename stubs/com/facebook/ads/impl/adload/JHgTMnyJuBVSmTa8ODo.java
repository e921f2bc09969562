// Stand-in for the Audience Network SDK's web-ad loader base (current and previous adapter, timeout handler).
package com.facebook.ads.impl.adload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.Map;

public abstract class JHgTMnyJuBVSmTa8ODo {
    public static final Handler gJ7jNV8Eq = new Handler(Looper.getMainLooper());

    public final Context kqQW8JzQ7xED2KA;
    public final UX6MPcZKbE4D Hjl5Psrix5NVj;
    public com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo uHun6sn7NkZfKSHsaNwT;
    public Listener TD6grT2cw3tqxeMm;
    public View GdkSkJzO81F8;
    public com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D WzgcZWLSpR;
    public com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    /** Whether the loaded view, not the adapter, goes to the listener. */
    public boolean mC2aBa23KjupeHjlBuTqvzeyf;

    public JHgTMnyJuBVSmTa8ODo(Context context, UX6MPcZKbE4D requestConfig) {
        this.kqQW8JzQ7xED2KA = context;
        this.Hjl5Psrix5NVj = requestConfig;
        this.uHun6sn7NkZfKSHsaNwT = com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(context);
    }

    /** Passes the loaded ad on. */
    public abstract void Wpcsr5rwW4ci79kv();

    public abstract void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D adapter,
            com.facebook.ads.impl.placement.JHgTMnyJuBVSmTa8ODo request,
            com.facebook.ads.impl.placement.UX6MPcZKbE4D placement, Map<String, Object> data);

    /** Releases an adapter. */
    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D adapter) {
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    /** The current ad failed: nothing else is left to try. */
    public void GdkSkJzO81F8() {
        WzgcZWLSpR = null;
        if (TD6grT2cw3tqxeMm != null) {
            TD6grT2cw3tqxeMm.onError(com.facebook.ads.YFYwrfVGjpRChMz.Wpcsr5rwW4ci79kv(1001));
        }
    }

    public void Wpcsr5rwW4ci79kv(String message) {
        Log.w("AudienceNetwork", "Web ad error: " + message);
        GdkSkJzO81F8();
    }

    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adtypes.JHgTMnyJuBVSmTa8ODo error) {
        Wpcsr5rwW4ci79kv(error.FwmIziMH0aaGK5UQmsh1bn);
    }

    public interface Listener {
        void Wpcsr5rwW4ci79kv(View loaded);

        void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D adapter);

        void onError(com.facebook.ads.YFYwrfVGjpRChMz error);
    }
}
