// Stand-in for the Audience Network SDK's link opener (shows the URI in the device's browser).
package com.facebook.ads.impl.THOgGhY0QqW.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkOpener {
    public static void Wpcsr5rwW4ci79kv(LinkOpener opener, Context context, Uri uri, String clientToken) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
