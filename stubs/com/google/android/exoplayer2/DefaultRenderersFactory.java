// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2;

import android.content.Context;

public final class DefaultRenderersFactory {
    final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
