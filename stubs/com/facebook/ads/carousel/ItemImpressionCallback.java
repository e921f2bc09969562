// Stand-in for the Audience Network SDK's carousel card impression: unless the card's position is logged
// already, marks it as logged and logs the card's impression with its parameters and the touches so far.
package com.facebook.ads.carousel;

import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.ImpressionListener;
import com.facebook.ads.internal.view.carousel.AdItem;

import app.ads.core.AdProcessUtils;

import java.util.Map;

public class ItemImpressionCallback extends ImpressionListener {
    public final CarouselAdapter holder;
    public final String key;
    public final AdItem item;
    public final Map<String, String> params;
    public final yOFIhBOA4YvzFJ9j touchData;
    public final JHgTMnyJuBVSmTa8ODo logger;

    public ItemImpressionCallback(CarouselAdapter holder, String key, AdItem item, Map<String, String> params,
            yOFIhBOA4YvzFJ9j touchData, JHgTMnyJuBVSmTa8ODo logger) {
        this.holder = holder;
        this.key = key;
        this.item = item;
        this.params = params;
        this.touchData = touchData;
        this.logger = logger;
    }

    @Override
    public void Wpcsr5rwW4ci79kv() {
        if (holder.impressionsLogged.get(item.position)) {
            return;
        }
        holder.impressionsLogged.put(item.position, true);
        params.put("touch", AdProcessUtils.formatTouchData(touchData.mC2aBa23KjupeHjlBuTqvzeyf()));
        ((RGg4GtDf3W8Z9nu217OF0Wiqre) logger).Wpcsr5rwW4ci79kv(key, params);
    }
}
