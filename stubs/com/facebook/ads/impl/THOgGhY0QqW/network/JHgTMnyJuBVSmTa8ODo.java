// Stand-in for the Audience Network SDK's HTTP client factory.
package com.facebook.ads.impl.THOgGhY0QqW.network;

import android.content.Context;

import com.facebook.ads.impl.embedded.http.UX6MPcZKbE4D;

public class JHgTMnyJuBVSmTa8ODo {
    public static UX6MPcZKbE4D Wpcsr5rwW4ci79kv(Context context) {
        return new UX6MPcZKbE4D();
    }
}
