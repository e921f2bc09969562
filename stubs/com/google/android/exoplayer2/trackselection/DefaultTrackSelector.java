// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

public final class DefaultTrackSelector extends TrackSelector {
    final Handler eventHandler;

    public DefaultTrackSelector(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }
}
