package com.facebook.ads.impl.clickaction;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;

public class l0WcJ65vukUZkO extends YFYwrfVGjpRChMz {

    public final Uri kqQW8JzQ7xED2KA;

    public l0WcJ65vukUZkO(Context context, JHgTMnyJuBVSmTa8ODo config, String placementId, Uri uri) {
        super(context, config, placementId);
        this.kqQW8JzQ7xED2KA = uri;
    }

    @Override
    public void Wpcsr5rwW4ci79kv() {
        try {
            // Logs the full URI at warning level; throws NullPointerException if the URI is null,
            // which the catch below absorbs.
            Log.w("REDIRECTACTION: ", kqQW8JzQ7xED2KA.toString());
            // Any exception from opening the link is caught and logged at debug level, so this
            // method never throws to its caller.
            com.facebook.ads.impl.THOgGhY0QqW.network.LinkOpener.Wpcsr5rwW4ci79kv(
                    new com.facebook.ads.impl.THOgGhY0QqW.network.LinkOpener(),
                    Wpcsr5rwW4ci79kv, kqQW8JzQ7xED2KA, mC2aBa23KjupeHjlBuTqvzeyf);
        } catch (Exception e) {
            // The failure message calls toString on the URI again, so a null URI would throw out
            // of the catch block.
            Log.d("com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.hgMXwljYyrvX3aRiugqSwYq.l0WcJ65vukUZkO",
                    new StringBuilder("Failed to open link url: ").append(kqQW8JzQ7xED2KA.toString()).toString(), e);
        }
    }
}
