// Stand-in for the Audience Network SDK's rewarded-data converter (ad data to the markup its player shows).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

import android.text.TextUtils;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.WebAdData;
import com.facebook.ads.impl.adviews.WebAdContainerView;

public class j7fMMpjYq3NrjYPIgenAHLMp {
    public static WebAdData Wpcsr5rwW4ci79kv(yOFIhBOA4YvzFJ9j data) {
        String video = TextUtils.isEmpty(data.Hjl5Psrix5NVj.cq2SaTlhcsNvh9dZaOzucW)
                ? data.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn : data.Hjl5Psrix5NVj.cq2SaTlhcsNvh9dZaOzucW;
        return new WebAdData("<video autoplay src=\"" + video + "\" onended=\""
                + WebAdContainerView.PAGE + ".ended()\"></video>", data.EXAPstx7dZ6OG1WvXGwIskyrk);
    }
}
