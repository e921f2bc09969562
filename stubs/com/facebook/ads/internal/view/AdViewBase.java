// Stand-in for the Audience Network SDK's base of full-screen ad views: the event logger, the activity's
// listener, the ad's styles and the activity that shows the view.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D;
import com.facebook.ads.internal.adloader.data.FutureTransforms;

import java.util.Map;

public abstract class AdViewBase extends RelativeLayout implements UX6MPcZKbE4D {
    public final JHgTMnyJuBVSmTa8ODo adConfig;
    public UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener;
    public final StyleHolder adStyleHolder = new StyleHolder();
    public AudienceNetworkActivity activity;
    public FutureTransforms data;

    public AdViewBase(Context context, JHgTMnyJuBVSmTa8ODo adConfig, UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener) {
        super(context);
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public UX6MPcZKbE4D.UX6MPcZKbE4D_2 getAudienceNetworkListener() {
        return listener;
    }

    @Override
    public void setListener(UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener) {
        this.listener = listener;
    }

    public void onCreate2(AudienceNetworkActivity activity, FutureTransforms data) {
        this.activity = activity;
        this.data = data;
    }

    /** The ad's client token. */
    public void addTrackingParams(Map<String, String> params) {
        params.put("token", data.clientToken);
    }

    /** Shows the content in this view, and this view as the activity's screen. */
    public void setContentView(View content, boolean fullScreen, int orientation) {
        removeAllViews();
        addView(content);
        if (getParent() == null) {
            activity.setContentView(this);
        }
    }

    @Override
    public void onDestroy() {
        activity = null;
    }

    /** The ad's colours in each orientation. */
    public static class StyleHolder {
        public final AdColorStyle portraitStyle = new AdColorStyle();
        public final AdColorStyle landscapeStyle = new AdColorStyle();
    }
}
