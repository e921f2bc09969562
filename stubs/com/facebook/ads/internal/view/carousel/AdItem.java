// Stand-in for the Audience Network SDK's carousel item: one card's data and its place in the carousel.
package com.facebook.ads.internal.view.carousel;

import com.facebook.ads.internal.adloader.data.AdResponseHolder;

import java.util.HashMap;
import java.util.Map;

public class AdItem {
    public final int position;
    public final int count;
    public final AdResponseHolder content;

    public AdItem(int position, int count, AdResponseHolder content) {
        this.position = position;
        this.count = count;
        this.content = content;
    }

    /** The card's event parameters. */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        params.put("count", String.valueOf(count));
        return params;
    }
}
